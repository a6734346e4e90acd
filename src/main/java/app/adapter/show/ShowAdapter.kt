/*
 * Shows ShowItem rows as vertical covers, each inflated from include_small_vertical_image and
 * filled with the show's image and title. On bind, the binding is looked up again from the item
 * view, and the row is skipped if the item is null or the binding is of another class.
 */
package app.adapter.show

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDiffListAdapter
import app.diff.DiffItemCallback
import app.util.BindingUtils
import app.binding.VerticalCoverItemBindingBase
import com.selrevik.video.ifun.R
import com.selrevik.video.model.ShowItem

class ShowAdapter : BaseDiffListAdapter<ShowItem, RecyclerView.ViewHolder>(diffCallback) {
    var onItemClick: ((ShowItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? VerticalCoverItemBindingBase ?: return
        // The row is always marked selected, unlike RecommendAdapter's vertical slots, which start
        // unselected and are selected only when they get a cell.
        binding.setSelected(true)
        // The URI is showImg plus a size suffix, so showImg "x" becomes "x_500x700.jpg".
        binding.ivCover.setImageURI("${item.showImg}_500x700.jpg")
        binding.tvTitle.text = item.showTitle
        binding.root.setOnClickListener(ShowClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.include_small_vertical_image, parent, false)
        return ShowViewHolder(binding.root)
    }

    class ShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        val diffCallback = object : DiffItemCallback<ShowItem>() {
            override fun areContentsTheSame(oldItem: ShowItem, newItem: ShowItem): Boolean {
                // Contents are compared by showIdCode only, and showTitle and showImg are not
                // looked at.
                return BindingUtils.isSameString(oldItem.showIdCode, newItem.showIdCode)
            }
        }
    }

}
