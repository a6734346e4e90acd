/*
 * Renders a recommendation feed in which each RecommendBlockItem's type picks both the layout
 * inflated in onCreateViewHolder and the branch of onBindViewHolder that fills it. Type 1 and any
 * unknown type get the big-image cover, 2 up to three vertical covers, 3 up to two horizontal
 * covers, 4 a title and 5 a banner. Each branch gets the data binding back from the item view and
 * returns silently if the item or the expected binding class is missing. Cover taps in
 * bindGameCover reach the host through onShowClick, while the slot and banner branches hand this
 * adapter to separate listener classes.
 */
package app.adapter.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDiffListAdapter
import app.util.BindingUtils
import app.binding.BannerBase
import app.binding.CoverItemBindingBase
import app.binding.VerticalCoverItemBindingBase
import app.binding.GameCardBinding
import app.binding.HorizontalImagePairBase
import app.binding.ThreeSmallImagesBinding
import app.binding.TitleBase
import com.selrevik.video.ifun.R
import com.selrevik.video.model.RecommendBlockItem
import com.selrevik.video.model.RecommendResource
import com.selrevik.video.model.ShowItem
import kotlin.jvm.internal.Ref

class RecommendAdapter : BaseDiffListAdapter<RecommendBlockItem, RecyclerView.ViewHolder>(RecommendResource.diffCallback) {
    var onShowClick: ((ShowItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A null item maps to -1, which both when blocks send to their else branch: the big-image
        // layout is inflated, and bindGameCover then returns at its null check.
        return getItem(position)?.type ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is a hard cast, which holds because onCreateViewHolder below only creates
        // RecommendViewHolder.
        holder as RecommendViewHolder
        when (getItemViewType(position)) {
            1 -> {
                bindGameCover(holder, position)
            }
            2 -> {
                val item = getItem(position) ?: return
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? ThreeSmallImagesBinding ?: return
                // All three slots are cleared first because the view may be recycled from another
                // item, so a slot that gets no cell in this pass stays unselected; for example,
                // two cells leave the third slot unselected.
                binding.firstImage.setSelected(false)
                binding.secondImage.setSelected(false)
                binding.thirdImage.setSelected(false)

                if (BindingUtils.isNullOrEmpty(item.cells)) {
                    binding.root.visibility = View.GONE
                    return
                }
                binding.root.visibility = View.VISIBLE
                // Cells beyond the available slots keep the last slot's binding
                val containerBinding = Ref.ObjectRef<VerticalCoverItemBindingBase?>()
                item.cells!!.forEachIndexed { index, cell ->
                    containerBinding.element = when(index) {
                        0 -> binding.firstImage
                        1 -> binding.secondImage
                        2 -> binding.thirdImage
                        else -> containerBinding.element
                    }

                    // With five cells, cells 3 and 4 are written into the third slot in turn, so
                    // it ends up showing cell 4's image, title and badge.
                    containerBinding.element?.apply {
                        setSelected(true)
                        // The URI is the cell's img plus a size suffix, so img "x" gives
                        // "x_500x700.jpg"; case 3 and bindGameCover append other suffixes.
                        ivCover.setImageURI("${cell.img}_500x700.jpg")
                        tvTitle.text = cell.title
                        // The listener receives the shared holder rather than the current slot, so
                        // when it runs, the holder's element is whatever was assigned last.
                        root.setOnClickListener(RecommendSmallCellClickListener(cell, this@RecommendAdapter, containerBinding, binding))

                        // Visibility is set on both paths so that a recycled slot does not keep
                        // the previous cell's badge.
                        if (BindingUtils.isNotNullOrEmpty(cell.bottomRightText)) {
                            tvBottomRight.visibility = View.VISIBLE
                            tvBottomRight.text = cell.bottomRightText
                        } else {
                            tvBottomRight.visibility = View.GONE
                        }
                    }
                }
            }
            3 -> {
                val item = getItem(position) ?: return
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? HorizontalImagePairBase ?: return

                binding.firstImage.setSelected(false)
                binding.secondImage.setSelected(false)

                if (BindingUtils.isNullOrEmpty(item.cells)) {
                    binding.root.visibility = View.GONE
                    return
                }
                binding.root.visibility = View.VISIBLE

                // Cells beyond the available slots keep the last slot's binding
                val containerBinding = Ref.ObjectRef<CoverItemBindingBase?>()
                // Slots are filled the same way as in case 2 but with only two slots, so a third
                // or later cell is written into the second slot; each cell's intro also fills
                // tvDesc1.
                item.cells?.forEachIndexed { index, cell ->
                    containerBinding.element = when (index) {
                        0 -> binding.firstImage
                        1 -> binding.secondImage
                        else -> containerBinding.element
                    }

                    containerBinding.element?.apply {
                        setSelected(true)
                        ivCover.setImageURI("${cell.img}_500x300.jpg")
                        tvTitle.text = cell.title
                        tvDesc1.text = cell.intro
                        root.setOnClickListener(RecommendCellClickListener(cell, this@RecommendAdapter, containerBinding, binding))

                        if (BindingUtils.isNotNullOrEmpty(cell.bottomRightText)) {
                            tvBottomRight.visibility = View.VISIBLE
                            tvBottomRight.text = cell.bottomRightText
                        } else {
                            tvBottomRight.visibility = View.GONE
                        }
                    }
                }
            }
            4 -> {
                val item = getItem(position) ?: return
                // A block without a title leaves tvTitle untouched, so on a recycled view it still
                // holds an earlier item's text.
                val title = item.title ?: return
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? TitleBase ?: return
                binding.tvTitle.text = title.title
            }
            5 -> {
                val item = getItem(position) ?: return
                // Banners are passed on as they are, even when null or empty, and the click
                // listener is rebuilt on every bind.
                val banners = item.banners
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? BannerBase ?: return
                binding.banner.setBannerData(R.layout.view_image_fresco, banners)
                binding.banner.loadImage(BannerImageLoader)
                binding.banner.setOnItemClickListener(BannerItemClickListener(this))
            }
            else -> bindGameCover(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This must match the when in onBindViewHolder, because each branch there casts to one
        // binding class and skips the row if this layout produced another.
        val layoutId = when (viewType) {
            1 -> R.layout.item_recommend_big_image
            2 -> R.layout.item_recommend_small_vertical_image
            3 -> R.layout.item_recommend_small_horizontal_image
            4 -> R.layout.item_recommend_title
            5 -> R.layout.item_recommend_banner
            else -> R.layout.item_recommend_big_image
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return RecommendViewHolder(binding.root)
    }

    /**
     * Only the first cell is shown, even when the block holds more.
     */
    fun bindGameCover(holder: RecommendViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? GameCardBinding ?: return
        if (BindingUtils.isNullOrEmpty(item.cells)) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        val cell = item.cells!![0]
        binding.dvGameCover.setImageURI("${cell.img}_1280x720.jpg")
        binding.tvTitle.text = cell.title
        binding.tvDesc.text = cell.intro

        // The listener captures this cell at bind time and calls onShowClick only when the cell
        // has a show, so with no callback set or no show, a tap does nothing.
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (cell.show != null) {
                    onShowClick?.invoke(cell.show!!)
                }
            }
        })

        if (BindingUtils.isNotNullOrEmpty(cell.bottomRightText)) {
            binding.tvBottomRight.visibility = View.VISIBLE
            binding.tvBottomRight.text = cell.bottomRightText
        } else {
            binding.tvBottomRight.visibility = View.GONE
        }
    }

    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
