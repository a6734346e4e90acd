package lib.app.core.util.settings

/** The user's settings; "language" is 0 for the system's language, else a localeOf code. */
object SettingsStore {
    val prefs = Prefs("settings")

    fun language(): Int = prefs.getInt("language", 0)

    fun getLanguage(): Int = language()
}
