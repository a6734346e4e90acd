/*
 * Null-safe emptiness checks whose contracts let the compiler smart-cast the receiver to non-null
 * after a check.
 */
@file:OptIn(ExperimentalContracts::class)

package com.selrevik.video.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun Collection<*>?.isEmptyList(): Boolean {
    // Only a false answer proves non-null; true covers both null and empty.
    contract { returns(false) implies (this@isEmptyList != null) }
    return CommonUtils.isEmpty(this)
}

fun Collection<*>?.isNotEmptyList(): Boolean {
    contract { returns(true) implies (this@isNotEmptyList != null) }
    return !CommonUtils.isEmpty(this)
}

/** A short toast of this string resource. */
fun Int.showToast() = CommonUtils.showToast(this)
