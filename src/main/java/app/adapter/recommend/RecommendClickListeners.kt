/*
 * Click handlers and an image loader for the recommend list. Cover clicks and banner clicks each
 * pass their show to the adapter's onShowClick. The loader builds each banner page's image address
 * from the banner's img.
 */
package app.adapter.recommend

import android.view.View
import app.binding.CoverItemBindingBase
import app.binding.VerticalCoverItemBindingBase
import app.binding.HorizontalImagePairBase
import app.binding.ThreeSmallImagesBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.selrevik.video.model.RecommendBlockItem
import com.stx.xhb.xbanner.XBanner
import kotlin.jvm.internal.Ref

/** A vertical cover's click: opens its show. */
class RecommendSmallCellClickListener(
    private val cell: RecommendBlockItem.Cell,
    private val adapter: RecommendAdapter,
    containerBinding: Ref.ObjectRef<VerticalCoverItemBindingBase?>,
    binding: ThreeSmallImagesBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens when the cell has no show or the adapter has no onShowClick set.
        cell.show?.let { adapter.onShowClick?.invoke(it) }
    }
}

/** A horizontal cover's click: opens its show. */
class RecommendCellClickListener(
    private val cell: RecommendBlockItem.Cell,
    private val adapter: RecommendAdapter,
    containerBinding: Ref.ObjectRef<CoverItemBindingBase?>,
    binding: HorizontalImagePairBase,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Same rule as the vertical cover: a null show or a null callback does nothing.
        cell.show?.let { adapter.onShowClick?.invoke(it) }
    }
}

/** Loads a banner's image into its page (view_image_fresco). */
object BannerImageLoader : XBanner.XBannerAdapter {
    /**
     * The banner's img gets the suffix _1280x720.jpg. A model that is not a Banner, or a page view
     * that is not a SimpleDraweeView, makes the cast throw.
     */
    override fun loadBanner(banner: XBanner, model: Any?, view: View, position: Int) {
        (view as SimpleDraweeView).setImageURI("${(model as RecommendBlockItem.Banner).img}_1280x720.jpg")
    }
}

/** A banner page's click: opens its show. */
class BannerItemClickListener(private val adapter: RecommendAdapter) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
        (model as RecommendBlockItem.Banner).show?.let { adapter.onShowClick?.invoke(it) }
    }
}
