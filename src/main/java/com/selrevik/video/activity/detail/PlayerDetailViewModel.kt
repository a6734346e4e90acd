package com.selrevik.video.activity.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.result.Success
import app.user.UserManager
import com.selrevik.video.http.ApiService
import kotlinx.coroutines.launch

/** The detail screen's service calls; each answer lands in its LiveData. */
class PlayerDetailViewModel : ViewModel() {
    val detail = MutableLiveData<Result>()
    val plays = MutableLiveData<Result>()
    val favoriteCheck = MutableLiveData<Result>()
    val favorite = MutableLiveData<Result>()
    val unfavorite = MutableLiveData<Result>()

    /** The detail, then, for a show the service knows, its plays and whether it is a favourite. */
    fun load(showIdCode: String) = viewModelScope.launch {
        val result = ApiService.showDetail(showIdCode)
        detail.value = result
        if (result !is Success<*>) return@launch
        plays.value = ApiService.plays(showIdCode)
        if (UserManager.isLoggedIn()) favoriteCheck.value = ApiService.checkFavorite(showIdCode)
    }

    fun favorite(showIdCode: String) = viewModelScope.launch { favorite.value = ApiService.addFavorite(showIdCode) }

    fun unfavorite(showIdCode: String) = viewModelScope.launch { unfavorite.value = ApiService.removeFavorite(showIdCode) }

    fun recordHistory(showIdCode: String, playIdCode: String) {
        if (UserManager.isLoggedIn()) viewModelScope.launch { ApiService.recordHistory(showIdCode, playIdCode) }
    }
}
