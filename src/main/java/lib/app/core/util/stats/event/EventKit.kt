package lib.app.core.util.stats.event

import com.flurry.android.FlurryAgent
import lib.app.core.util.startup.ContextUtil

/** Analytics: events logged before the agent is up wait in the pending queues. */
object EventKit {
    @Volatile
    var initialized = false
    val pendingEvents: MutableList<String> = ArrayList()
    val pendingParamEvents: MutableList<Event> = ArrayList()

    fun initAgent() {
        FlurryAgent.init(ContextUtil.app, "")
    }

    class Event(val eventId: String, val params: Map<String, String>)
}
