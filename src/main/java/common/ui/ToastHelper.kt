package common.ui

import com.selrevik.video.util.CommonUtils

object ToastHelper {
    /** A short toast of a string resource. */
    @JvmStatic
    fun show(resId: Int) = CommonUtils.showToast(resId)
}
