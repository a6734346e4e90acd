package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Success
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.VersionResponse

class HomeViewModel : ViewModel() {
    /** Posts the service's version answer, or null when it could not be had. */
    suspend fun updateCheck(data: MutableLiveData<VersionResponse?>) {
        data.value = (ApiService.version() as? Success<*>)?.data as? VersionResponse
    }
}
