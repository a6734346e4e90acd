package app.video.common.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.result.Success
import com.selrevik.video.http.ApiService
import com.selrevik.video.model.GlobalConfig
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {
    /** The service's global config; set once it loads. */
    val config = MutableLiveData<GlobalConfig>()

    fun getGlobalConfig() {
        viewModelScope.launch {
            val result = ApiService.globalConfig()
            if (result is Success<*>) config.value = result.data as GlobalConfig
        }
    }

    /** A new LiveData that gets the accelerator activity's state once it arrives. */
    fun getAcceleratorState(): LiveData<Result> {
        val result = MutableLiveData<Result>()
        viewModelScope.launch { result.value = ApiService.acceleratorState() }
        return result
    }
}
