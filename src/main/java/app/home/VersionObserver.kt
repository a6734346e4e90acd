/*
 * Hands each non-null version response observed on a LiveData to the home activity and ignores
 * null values.
 */
package app.home

import androidx.lifecycle.Observer
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.http.response.VersionResponse

class VersionObserver(private val activity: HomeActivity) : Observer<VersionResponse?> {
    override fun onChanged(response: VersionResponse?) {
        if (response != null) activity.onVersionResponse(response)
    }
}
