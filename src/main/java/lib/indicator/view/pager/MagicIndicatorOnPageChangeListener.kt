/*
 * Adapts a ViewPager to a MagicIndicator. Each of the three page callbacks passes its arguments
 * unchanged to the indicator method of the same name, so the indicator follows swipes and
 * selections.
 */
package lib.indicator.view.pager

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** Hands the pager's scroll and selection on to the indicator. */
class MagicIndicatorOnPageChangeListener(private val indicator: MagicIndicator) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }
}
