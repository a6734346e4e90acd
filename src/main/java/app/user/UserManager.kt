package app.user

import app.result.Success
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.model.session.UserInfo
import lib.app.core.util.settings.Prefs

/** The logged-in user, kept in preferences; login and logout are posted on the event bus. */
object UserManager {
    private val prefs = Prefs("user")
    private val gson = Gson()

    fun saveUser(user: UserInfo) {
        prefs.putString("user", gson.toJson(user))
        LiveEventBus.get<UserInfo>("UserLogin").post(user)
    }

    fun currentUser(): UserInfo? = prefs.getString("user", null)?.let { gson.fromJson(it, UserInfo::class.java) }

    fun isLoggedIn(): Boolean = currentUser() != null

    fun logout() {
        prefs.putString("user", null)
        LiveEventBus.get<Boolean>("UserLogout").post(true)
    }

    /** Refreshes the logged-in user from the service; answers the user as now stored. */
    suspend fun getUser(): UserInfo? {
        if (!isLoggedIn()) return null
        val result = ApiService.userInfo()
        if (result is Success<*> && isLoggedIn()) (result.data as LoginResponse).entity?.let { saveUser(it) }
        return currentUser()
    }
}
