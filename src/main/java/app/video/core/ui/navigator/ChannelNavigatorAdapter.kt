/*
 * Supplies a MagicIndicator navigator with one text tab per channel and an accent-coloured line
 * indicator. Tabs use the second text colour normally and the accent colour when selected. A tab
 * click moves the fragment's pager to that tab's index.
 */
package app.video.core.ui.navigator

import android.content.Context
import androidx.core.content.ContextCompat
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.ifun.R
import com.selrevik.video.model.Channel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.SimplePagerTitleView

/** The channels' titles; a click on one shows its page. */
class ChannelNavigatorAdapter(private val fragment: RecommendFragment, private val channels: List<Channel>) :
    CommonNavigatorAdapter() {
    /**
     * One tab per channel; an empty list shows no tabs.
     */
    override fun getCount() = channels.size

    override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
        text = channels[index].channelName
        normalColor = ContextCompat.getColor(context, R.color.textSecond)
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent)
        // The tab index is used directly as the pager position, so the channel list's order must
        // match the pager's pages.
        setOnClickListener { fragment.binding.viewPager.currentItem = index }
    }

    override fun getIndicator(context: Context) =
        LinePagerIndicator(context).apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
}
