package app.adapter

import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A paging adapter whose rows are diffed by the given callback; it can run a listener when its last
 * row comes into view.
 */
abstract class BaseDiffListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, VH>(diffCallback) {
    private var onLoadMore: (() -> Unit)? = null

    /** This adapter followed by [footer], which shows the append load state. */
    fun withFooter(footer: LoadStateAdapter<*>): ConcatAdapter = withLoadStateFooter(footer)

    fun setOnLoadMore(listener: () -> Unit) {
        onLoadMore = listener
    }

    override fun onViewAttachedToWindow(holder: VH) {
        if (holder.bindingAdapterPosition == itemCount - 1) onLoadMore?.invoke()
    }
}
