/*
 * Robolectric test that feeds one paged list of recommend blocks through RecommendAdapter and
 * creates and binds a view for each position by hand. It checks each block's bindings: slot
 * visibility, titles, score badges and hidden blocks. Clicks on items that carry a show append its
 * id to opened, and the last assertion checks their order.
 */
package app.adapter.recommend

import android.os.Looper
import android.view.View.*
import android.view.View.MeasureSpec.EXACTLY
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.viewpager.widget.ViewPager
import app.binding.*
import com.selrevik.video.model.RecommendBlockItem
import com.selrevik.video.model.RecommendBlockItem.*
import com.selrevik.video.model.ShowItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendAdapterTest {
    /**
     * A cell carries a show only when opens is true; text fills the bottom-right badge, and
     * cell("b") with empty text is expected to hide it.
     */
    private fun cell(title: String, text: String = "", opens: Boolean = false) =
        Cell("/img/$title", title, "intro $title", text, if (opens) ShowItem(showIdCode = title) else null)

    @Test fun blockBindingRules() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val opened = mutableListOf<String>()
        val adapter = RecommendAdapter().apply { onShowClick = { opened += it.showIdCode } }
        // By position: 0 three slots with two cells, 1 three slots with none, 2 a pair with one
        // cell, 3 a type-1 block with no data, 4 a title, 5 banners, 6 a game card.
        val blocks = listOf(
            RecommendBlockItem(2, cells = listOf(cell("a", "9.1", true), cell("b"))),
            RecommendBlockItem(2, cells = emptyList()),
            RecommendBlockItem(3, cells = listOf(cell("c", opens = true))),
            RecommendBlockItem(1),
            RecommendBlockItem(4, title = BlockTitle("Hot")),
            RecommendBlockItem(5, banners = listOf(Banner("/img/x"), Banner("/img/e", ShowItem(showIdCode = "e")))),
            RecommendBlockItem(9, cells = listOf(cell("d", "7.0", true))),
        )
        adapter.submitData(activity.lifecycle, PagingData.from(blocks))
        // submitData delivers pages through the main looper, so the looper is idled before item
        // types and positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        val parent = FrameLayout(activity)
        // Holders are created and bound directly, without a RecyclerView layout, so every position
        // gets a view.
        val views = blocks.indices.map { i ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }
        fun <T : ViewDataBinding> b(i: Int) = DataBindingUtil.getBinding<T>(views[i])!!

        val trio = b<ThreeSmallImagesBinding>(0)
        val slots = listOf(trio.firstImage, trio.secondImage, trio.thirdImage).onEach { it.executePendingBindings() }
        // Two cells fill two slots; the third is INVISIBLE, so it keeps its space in the row.
        assertEquals(listOf(VISIBLE, VISIBLE, INVISIBLE), slots.map { it.root.visibility })
        assertEquals(listOf("a", "b"), slots.take(2).map { it.tvTitle.text.toString() })
        assertEquals(listOf(VISIBLE, GONE), slots.take(2).map { it.tvBottomRight.visibility })
        // Clicking b, which has no show, must add nothing; clicking a then adds "a".
        trio.secondImage.root.performClick()
        trio.firstImage.root.performClick()
        // The empty three-slot block and the data-less type-1 block both collapse to GONE.
        assertEquals(listOf(GONE, GONE), listOf(views[1], views[3]).map { it.visibility })

        val pair = b<HorizontalImagePairBase>(2).apply { secondImage.executePendingBindings() }
        assertEquals("intro c", pair.firstImage.tvDesc1.text.toString())
        // c has no text, so its badge is GONE; the pair's missing second cell is INVISIBLE, not
        // GONE.
        assertEquals(listOf(GONE, INVISIBLE), listOf(pair.firstImage.tvBottomRight, pair.secondImage.root).map { it.visibility })
        pair.firstImage.root.performClick()
        assertEquals("Hot", b<TitleBase>(4).tvTitle.text.toString())

        // Attached and measured at 360 by 200 px so the banner's ViewPager has page children to
        // click.
        activity.setContentView(views[5])
        views[5].measure(MeasureSpec.makeMeasureSpec(360, EXACTLY), MeasureSpec.makeMeasureSpec(200, EXACTLY))
        val pages = b<BannerBase>(5).banner.getChildAt(0) as ViewPager
        // Of the two pages, only the banner carrying a show adds an id ("e"); x has none.
        pages.getChildAt(0).performClick()
        pages.getChildAt(1).performClick()

        assertEquals("intro d", b<GameCardBinding>(6).tvDesc.text.toString())
        views[6].performClick()
        // a, c, e, d follows the click order; b, x and the hidden blocks add nothing.
        assertEquals(listOf("a", "c", "e", "d"), opened)
    }
}
