/*
 * Turns a channel list into view pager pages, one RecommendListFragment per channel; only the page
 * on screen is resumed, the others stay started.
 */
package app.adapter.recommend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selrevik.video.fragment.home.RecommendListFragment
import com.selrevik.video.model.Channel

/** One RecommendListFragment per channel. */
class ChannelPagerAdapter(fragmentManager: FragmentManager, private val channels: List<Channel>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = channels.size

    /**
     * Builds a new fragment each call; FragmentPagerAdapter reuses one it already added for a
     * position, so this runs only when none exists.
     */
    override fun getItem(position: Int): Fragment = RecommendListFragment(channels[position])
}
