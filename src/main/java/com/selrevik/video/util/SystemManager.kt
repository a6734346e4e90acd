package com.selrevik.video.util

import com.google.gson.Gson
import com.selrevik.video.model.Identity
import lib.app.core.util.settings.Prefs
import java.util.UUID

/** The device's id and its identity from the service, kept in preferences. */
object SystemManager {
    private val prefs = Prefs("system")
    private var identity = Identity()

    val deviceId: String
        get() = prefs.getString("deviceId", null) ?: UUID.randomUUID().toString().also { prefs.putString("deviceId", it) }

    fun getIdentity(): Identity = identity

    fun saveIdentity(value: Identity) {
        identity = value
        prefs.putString("identity", Gson().toJson(value))
    }

    /** Reads the stored identity (start-up). */
    fun load() {
        identity = prefs.getString("identity", null)?.let { Gson().fromJson(it, Identity::class.java) } ?: Identity()
    }
}
