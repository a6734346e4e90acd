package app.media.video.listener

import android.text.Editable
import android.text.TextWatcher
import com.selrevik.video.activity.SearchActivity

/** An emptied search box shows the history again, and the next keyword searches anew. */
class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            activity.keyword = null
            activity.binding.loading = true
        }
    }
}
