package app.adapter.show

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.view.filter.ResourceFilterHeader

/** The filter header as the list's first row, whatever the load state. */
class ResourceFilterHeaderAdapter(private val header: ResourceFilterHeader) :
    LoadStateAdapter<ResourceFilterHeaderAdapter.HeaderViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState) = true

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        HeaderViewHolder(FrameLayout(parent.context))

    override fun onBindViewHolder(holder: HeaderViewHolder, loadState: LoadState) {
        // A state change may bind a new holder (change animation): the one header moves into it.
        val row = holder.itemView as FrameLayout
        if (header.parent !== row) {
            (header.parent as? ViewGroup)?.removeView(header)
            row.addView(header)
        }
    }

    class HeaderViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView)
}
