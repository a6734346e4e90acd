package app.adapter.show

import android.view.View
import com.selrevik.video.model.ShowItem

/** Hands the clicked show to the adapter's onItemClick. */
class ShowClickListener(private val adapter: ShowAdapter, private val item: ShowItem) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(item)
    }
}
