/*
 * Routes editor actions from the search box to the activity.
 */
package app.media.video.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.selrevik.video.activity.SearchActivity

/** The keyboard's search key searches. */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false, so the editor's default handling still applies and only
        // the search action is consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.loadSearchContent()
        return true
    }
}
