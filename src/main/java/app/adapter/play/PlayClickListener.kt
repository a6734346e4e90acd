package app.adapter.play

import android.view.View
import com.selrevik.video.model.PlayItem

/** Hands a tapped row's play to the adapter's onItemClick. */
class PlayClickListener(private val adapter: PlayAdapter, private val item: PlayItem) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(item)
    }
}
