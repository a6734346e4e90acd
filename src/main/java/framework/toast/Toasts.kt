/*
 * Toast helpers; both functions pass the string resource straight to CommonUtils.showToast.
 */
package framework.toast

import androidx.annotation.StringRes
import com.selrevik.video.util.CommonUtils

fun showToast(@StringRes resId: Int) = CommonUtils.showToast(resId)

/** Safe from any thread. */
fun postToast(@StringRes resId: Int) = CommonUtils.showToast(resId)
