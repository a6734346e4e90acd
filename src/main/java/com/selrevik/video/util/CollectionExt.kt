@file:OptIn(ExperimentalContracts::class)

package com.selrevik.video.util

import i.f.a.c.d.l.s.a
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun Collection<*>?.isEmptyList(): Boolean {
    contract { returns(false) implies (this@isEmptyList != null) }
    return a.B(this)
}

fun Collection<*>?.isNotEmptyList(): Boolean {
    contract { returns(true) implies (this@isNotEmptyList != null) }
    return !a.B(this)
}

/** A short toast of this string resource. */
fun Int.showToast() = a.e1(this)
