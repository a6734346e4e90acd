package app.home

import androidx.lifecycle.Observer
import com.selrevik.video.ifun.R
import framework.toast.showToast

/** Tells the user when the network goes away ("network-changed" posts Pair(connected before, connected now)). */
object HomeNetworkObserver : Observer<Pair<*, *>> {
    override fun onChanged(value: Pair<*, *>?) {
        if (value?.first == true && value.second == false) showToast(R.string.network_error)
    }
}
