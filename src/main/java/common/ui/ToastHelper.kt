package common.ui

import i.f.a.c.d.l.s.a

object ToastHelper {
    /** A short toast of a string resource. */
    @JvmStatic
    fun show(resId: Int) = a.e1(resId)
}
