/*
 * Names each endpoint of the video service by its path, its HTTP method and the class that the
 * envelope's data field decodes into. It hands its arguments to Api as name-value pairs, which Api
 * sends as query parameters for get or as form fields for post. No state is kept, and calls may
 * come in any order.
 */
package com.selrevik.video.http

import app.result.Result
import com.selrevik.video.http.response.PlayDetailResponse
import com.selrevik.video.http.response.PlayListResponse
import com.selrevik.video.http.response.ShowListResponse
import com.selrevik.video.http.response.VersionResponse
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.http.response.home.AcceleratorResponse
import com.selrevik.video.http.response.home.ChannelListResponse
import com.selrevik.video.http.response.home.ShowFavoriteCheck
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.model.GlobalConfig
import com.selrevik.video.model.Identity
import com.selrevik.video.model.RecommendResource

/** The video service's endpoints (stubs/server/README.md); each answers a Result. */
object ApiService {
    /**
     * Sends deviceId as a query parameter; the data decodes into Identity with its token and
     * expiry.
     */
    suspend fun identity(deviceId: String): Result = Api.get("api/device/identity", Identity::class.java, "deviceId" to deviceId)
    suspend fun version(): Result = Api.get("api/app/version", VersionResponse::class.java)
    suspend fun channels(): Result = Api.get("api/channel/list", ChannelListResponse::class.java)
    /**
     * Both ints go as query text; for example, channelId 3 and page 2 give ?channelId=3&page=2.
     */
    suspend fun recommend(channelId: Int, page: Int): Result =
        Api.get("api/recommend", RecommendResource::class.java, "channelId" to channelId, "page" to page)
    /**
     * page and size select one slice of the results, and ShowListResponse.hasMore tells whether
     * another page follows.
     */
    suspend fun search(keyword: String, page: Int, size: Int): Result =
        Api.get("api/search", ShowListResponse::class.java, "keyword" to keyword, "page" to page, "size" to size)
    suspend fun filterCondition(): Result = Api.get("api/filter/condition", FilterConditionResponse::class.java)
    /**
     * All eight filter values are always sent, in this order, as query parameters; year is passed
     * through as the given text.
     */
    suspend fun filterShows(channelId: Int, sort: Int, regionId: Int, typeId: Int, langId: Int, year: String, page: Int, size: Int): Result =
        Api.get(
            "api/filter/shows", ShowListResponse::class.java, "channelId" to channelId, "sort" to sort, "regionId" to regionId,
            "typeId" to typeId, "langId" to langId, "year" to year, "page" to page, "size" to size
        )
    /**
     * Decoding data as Any makes Gson return plain maps, lists, strings, numbers or null rather
     * than a typed object.
     */
    suspend fun sendEmailCode(email: String): Result = Api.post("api/user/email/code", Any::class.java, "email" to email)
    /**
     * Register and login both post form fields and decode data into LoginResponse, whose entity
     * holds the user.
     */
    suspend fun register(email: String, password: String, code: String): Result =
        Api.post("api/user/email/register", LoginResponse::class.java, "email" to email, "password" to password, "code" to code)
    suspend fun login(email: String, password: String): Result =
        Api.post("api/user/email/login", LoginResponse::class.java, "email" to email, "password" to password)
    /**
     * Sends no parameters; the request carries only the token header that Api adds when a user is
     * signed in.
     */
    suspend fun userInfo(): Result = Api.get("api/user/info", LoginResponse::class.java)
    suspend fun globalConfig(): Result = Api.get("api/config/global", GlobalConfig::class.java)
    suspend fun acceleratorState(): Result = Api.get("api/activity/accelerator", AcceleratorResponse::class.java)
    /**
     * Pages work as in search: page and size go as query parameters.
     */
    suspend fun favorites(page: Int, size: Int): Result = Api.get("api/favorite/list", ShowListResponse::class.java, "page" to page, "size" to size)
    /**
     * Add and remove post the same single field and decode data as Any.
     */
    suspend fun addFavorite(showIdCode: String): Result = Api.post("api/favorite/add", Any::class.java, "showIdCode" to showIdCode)
    suspend fun removeFavorite(showIdCode: String): Result = Api.post("api/favorite/remove", Any::class.java, "showIdCode" to showIdCode)
    suspend fun checkFavorite(showIdCode: String): Result = Api.get("api/favorite/check", ShowFavoriteCheck::class.java, "showIdCode" to showIdCode)
    suspend fun histories(page: Int, size: Int): Result = Api.get("api/history/list", ShowListResponse::class.java, "page" to page, "size" to size)
    /**
     * Posts both ids as form fields; playIdCode matches a PlayItem's playIdCode.
     */
    suspend fun recordHistory(showIdCode: String, playIdCode: String): Result =
        Api.post("api/history/record", Any::class.java, "showIdCode" to showIdCode, "playIdCode" to playIdCode)
    /**
     * Detail and plays are both keyed by showIdCode but decode into different wrappers: one show,
     * or its list of play items.
     */
    suspend fun showDetail(showIdCode: String): Result = Api.get("api/show/detail", PlayDetailResponse::class.java, "showIdCode" to showIdCode)
    suspend fun plays(showIdCode: String): Result = Api.get("api/show/plays", PlayListResponse::class.java, "showIdCode" to showIdCode)
}
