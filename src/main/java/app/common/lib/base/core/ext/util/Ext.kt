package app.common.lib.base.core.ext.util

import i.f.a.c.d.l.s.a

fun isEmpty(items: Collection<*>?): Boolean = a.B(items)

fun showError(error: Throwable) = a.f1(error)
