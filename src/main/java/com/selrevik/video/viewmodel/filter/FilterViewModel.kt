/*
 * Fetches the service's filter conditions for the UI. Each call returns a fresh LiveData that the
 * io request fills once it answers.
 */
package com.selrevik.video.viewmodel.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.AppDispatchers
import app.result.Result
import com.selrevik.video.http.ApiService
import kotlinx.coroutines.launch

class FilterViewModel : ViewModel() {
    /** The service's filter conditions, fetched once per call. */
    fun getFilterCondition(): LiveData<Result> = MutableLiveData<Result>().also {
        // postValue rather than setValue, because this runs on the io dispatcher and not on the
        // main thread.
        viewModelScope.launch(AppDispatchers.io) { it.postValue(ApiService.filterCondition()) }
    }
}
