/*
 * postValue can be called from any thread, and the observer receives the result later on the main
 * thread; if several values are posted before then, only the last is delivered.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.result.Result
import com.selrevik.video.http.ApiService

// The sheets' service calls; each posts its Result into the given LiveData.

suspend fun loginWithEmail(email: String, password: String, result: MutableLiveData<Result>) =
    result.postValue(ApiService.login(email, password))

suspend fun registerWithEmail(email: String, password: String, code: String, result: MutableLiveData<Result>) =
    result.postValue(ApiService.register(email, password, code))

suspend fun sendEmailVCode(email: String, result: MutableLiveData<Result>) =
    result.postValue(ApiService.sendEmailCode(email))
