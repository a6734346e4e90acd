package app.media.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Success
import com.selrevik.video.http.ApiService
import com.selrevik.video.model.Identity
import com.selrevik.video.util.SystemManager
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {
    val identity = MutableLiveData<Identity>()

    /** Asks the service for this device's identity and keeps it; any failure posts an invalid one. */
    fun getIdentity() {
        viewModelScope.launch {
            val result = ApiService.identity(SystemManager.deviceId)
            val value = (result as? Success<*>)?.data as? Identity ?: Identity()
            if (value.isValid()) SystemManager.saveIdentity(value)
            identity.value = value
        }
    }
}
