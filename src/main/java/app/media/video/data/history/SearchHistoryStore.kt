package app.media.video.data.history

import app.toolkit.core.data.json.JsonUtils
import lib.app.core.util.settings.Prefs

/** The search keywords, newest first, kept as JSON under "resource-search-history". */
object SearchHistoryStore {
    val prefs = Prefs("search")
    val history: MutableList<String> = mutableListOf()

    /** Replaces [history] with the stored list. */
    fun load() {
        history.clear()
        JsonUtils.fromJson<Array<String>>(prefs.getString("resource-search-history", null), Array<String>::class.java)
            ?.let { history.addAll(it) }
    }
}
