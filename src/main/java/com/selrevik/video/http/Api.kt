/*
 * Builds an OkHttp request for a path relative to the base URL. It form-encodes the params for a
 * POST or adds them as query parameters for a GET, and attaches the current user's token. It then
 * runs the request on the IO dispatcher and decodes the JSON envelope with Gson.
 */
package com.selrevik.video.http

import app.coroutine.AppDispatchers
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import app.user.UserManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrevik.video.http.exception.ErrorResponseException
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The one HTTP layer: calls the video service at [baseUrl] and maps its envelope
 * `{code, msg, data}` to Success(data), Failure(code, msg) or Error(ErrorResponseException).
 */
object Api {
    /**
     * Read on every call, so a change applies to requests made afterwards.
     */
    var baseUrl: String = "http://127.0.0.1:8377/"
    val client: OkHttpClient = OkHttpClient()
    val gson: Gson = Gson()

    suspend fun <T> get(path: String, type: Class<T>, vararg params: Pair<String, Any>): Result =
        call(path, type, false, params)

    suspend fun <T> post(path: String, type: Class<T>, vararg params: Pair<String, Any>): Result =
        call(path, type, true, params)

    private suspend fun <T> call(path: String, type: Class<T>, post: Boolean, params: Array<out Pair<String, Any>>): Result =
        withContext(AppDispatchers.io) {
            try {
                // newBuilder resolves the path against baseUrl, so a path such as
                // "api/app/version" is appended under the base; a path it cannot resolve gives
                // null and the !! throws.
                val url = HttpUrl.get(baseUrl).newBuilder(path)!!
                val builder = Request.Builder()
                if (post) {
                    val form = FormBody.Builder()
                    // Each value is sent as its toString(), so an Int page 2 goes as "2".
                    params.forEach { form.add(it.first, it.second.toString()) }
                    builder.post(form.build())
                } else {
                    params.forEach { url.addQueryParameter(it.first, it.second.toString()) }
                }
                // With no signed-in user, or a user without a token, no token header is sent.
                UserManager.currentUser()?.token?.let { builder.header("token", it) }
                // execute() blocks the thread until the response arrives; use closes the response
                // however the block ends.
                client.newCall(builder.url(url.build()).build()).execute().use { response ->
                    val envelope = gson.fromJson(response.body()!!.string(), JsonObject::class.java)
                    // Code 0 alone means success; a missing msg field gives a null message in the
                    // Failure.
                    val code = envelope.get("code").asInt
                    if (code != 0) Failure(code, envelope.get("msg")?.asString)
                    else Success(gson.fromJson(envelope.get("data"), type))
                }
            } catch (e: IOException) {
                // Only IOException, from the network or from reading the body, becomes Error;
                // other exceptions propagate to the caller.
                Error(ErrorResponseException(e))
            }
        }
}
