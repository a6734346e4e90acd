/*
 * Shows paged ShowItem covers in item_search rows, diffed with ShowAdapter's callback. Each bound
 * row sets its cover, its title and a click that hands the item to itemClickListener.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.show.ShowAdapter
import app.binding.IncludeVerticalImageBinding
import com.selrevik.video.ifun.R
import com.selrevik.video.model.ShowItem

/** Paged covers of shows (search results, favourites, history). */
class SearchAdapter : PagingDataAdapter<ShowItem, RecyclerView.ViewHolder>(ShowAdapter.diffCallback) {
    /**
     * Set by the owner; a null listener makes row clicks do nothing.
     */
    var itemClickListener: ((ShowItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem answers null for a placeholder not yet loaded, so that row is left unbound.
        val item = getItem(position) ?: return
        // The view was inflated through DataBindingUtil in onCreateViewHolder, which is why its
        // binding can be found here.
        val binding = DataBindingUtil.getBinding<IncludeVerticalImageBinding>(holder.itemView) ?: return
        // The cover URL is the show's image base plus a fixed size suffix, e.g. base "a/b" gives
        // "a/b_500x700.jpg".
        binding.ivCover.setImageURI("${item.showImg}_500x700.jpg")
        binding.tvTitle.text = item.showTitle
        binding.root.setOnClickListener { itemClickListener?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate<IncludeVerticalImageBinding>(
                LayoutInflater.from(parent.context), R.layout.item_search, parent, false
            ).root
        )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
