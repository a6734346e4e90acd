/*
 * Shows a list of PlayItem rows, each with its display name and a selected state that is true only
 * for the row whose playIdCode equals currentPlayId. Rows are inflated from item_play through
 * DataBindingUtil in onCreateViewHolder, and onBindViewHolder looks that binding up again from the
 * item view, so both methods must agree on the layout.
 */
package app.adapter.play

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDiffAdapter
import app.diff.DiffItemCallback
import app.util.BindingUtils
import app.binding.PlayItemBinding
import com.selrevik.video.ifun.R
import com.selrevik.video.model.PlayItem

class PlayAdapter : BaseDiffAdapter<PlayItem, RecyclerView.ViewHolder>(diffCallback) {
    var onItemClick: ((PlayItem) -> Unit)? = null
    /**
     * This is a plain property with no refresh call, so changing it alters the highlight only for
     * rows bound afterwards.
     */
    var currentPlayId: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is a hard cast, so a view not inflated through DataBindingUtil, or bound to another
        // binding class, throws here.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as PlayItemBinding
        val item = getItem(position)
        binding.setSelected(item.playIdCode == currentPlayId)
        binding.label.text = item.displayName
        binding.root.setOnClickListener(PlayClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_play, parent, false)
        return PlayViewHolder(binding.root)
    }

    class PlayViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        val diffCallback = object : DiffItemCallback<PlayItem>() {
            override fun areContentsTheSame(oldItem: PlayItem, newItem: PlayItem): Boolean {
                // Contents are compared only by playIdCode, and displayName is not looked at.
                return BindingUtils.isSameString(oldItem.playIdCode, newItem.playIdCode)
            }
        }
    }

}
