package framework.toast

import androidx.annotation.StringRes
import i.f.a.c.d.l.s.a

fun showToast(@StringRes resId: Int) = a.e1(resId)

/** Safe from any thread. */
fun postToast(@StringRes resId: Int) = a.e1(resId)
