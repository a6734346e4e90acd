/*
 * Top-level forwards to CommonUtils' emptiness check and error display.
 */
package app.common.lib.base.core.ext.util

import com.selrevik.video.util.CommonUtils

fun isEmpty(items: Collection<*>?): Boolean = CommonUtils.isEmpty(items)

fun showError(error: Throwable) = CommonUtils.showError(error)
