package app.notification

import Fb.f_2
import app.core.AppContext
import g0.I_2
import g0.Y_2

suspend fun notiPostCoroutine() {
    // The same id goes into the text given to I_2.b and into manager.b, so they match.
    val id = f_2.u.h(1000) + 1000
    val context = AppContext.getApplication()
    val builder = I_2(context, "union")
    builder.f = I_2.b("Notification$id")
    builder.j = -2
    builder.w.icon = 2131755021
    builder.p = AppContext.getApplication().getColor(2131099789)
    builder.d(2, true)
    builder.c(0)
    val notification = builder.a()
    val managerContext = AppContext.getApplication()
    val manager = Y_2(managerContext)
    manager.b(notification, id)
}
