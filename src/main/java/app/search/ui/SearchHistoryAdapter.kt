/*
 * Lists saved search keywords as plain text rows; clicking a row hands its keyword to
 * itemClickListener.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ValueTextBinding
import com.selrevik.video.ifun.R

/** The search keywords; the caller refreshes after [setList]. */
class SearchHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((String) -> Unit)? = null
    private var list: List<String> = emptyList()

    /**
     * Only swaps the backing list and makes no notify call, so rows change only once the caller
     * notifies the adapter.
     */
    fun setList(list: List<String>) {
        this.list = list
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position comes from getItemCount, so it stays inside list as long as a replaced list is
        // followed by a notify.
        val keyword = list[position]
        val binding = DataBindingUtil.getBinding<ValueTextBinding>(holder.itemView) ?: return
        binding.tvValue.text = keyword
        // The click captures this row's keyword, not the position, so it stays right after the
        // list changes.
        binding.root.setOnClickListener { itemClickListener?.invoke(keyword) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate<ValueTextBinding>(
                LayoutInflater.from(parent.context), R.layout.item_search_history, parent, false
            ).root
        )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
