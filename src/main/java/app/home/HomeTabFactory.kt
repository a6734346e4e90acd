/*
 * Builds the custom FSTabItem view for each home tab, taking its title and icon from
 * HomeActivity's arrays by tab position and its sizes and colors from app resources. Sizes and
 * colors are read through ContextProvider.contextGetter(), while the title string comes from the
 * activity and the drawables from the item's own context. Each icon drawable is wrapped and tinted
 * with the text color of its state so that icon and label share a color.
 */
package app.home

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.view.button.FSTabItem
import lib.ui.kit.ContextProvider

/**
 * Supplies each tab's custom view for a TabLayoutMediator. The position indexes both
 * HomeActivity.tabTitles and HomeActivity.tabIcons, so each must have an entry for every tab.
 */
class HomeTabFactory(private val activity: HomeActivity) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val item = FSTabItem(activity)
        val text = activity.getString(HomeActivity.tabTitles[position])
        item.text = text
        item.setTextSize(
            ContextProvider.contextGetter().resources.getDimensionPixelSize(R.dimen.home_tab_text_size))
        item.spaceBetween =
            ContextProvider.contextGetter().resources.getDimensionPixelSize(R.dimen.home_tab_space_between)
        item.setIconSize(
            ContextProvider.contextGetter().resources.getDimensionPixelSize(R.dimen.home_tab_icon_size))

        val textTintColor: Int
        val selTextColor: Int
        // From API 23 (M) on, Context.getColor is used; older versions fall back to the
        // Resources.getColor call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textTintColor = ContextProvider.contextGetter().getColor(R.color.home_tab_text_color)
            selTextColor = ContextProvider.contextGetter().getColor(R.color.home_tab_text_color_selected)
        } else {
            textTintColor = ContextProvider.contextGetter().resources.getColor(R.color.home_tab_text_color)
            selTextColor = ContextProvider.contextGetter().resources.getColor(R.color.home_tab_text_color_selected)
        }
        item.normalTextColor = textTintColor
        item.selectedTextColor = selTextColor

        val normalIcon = HomeActivity.tabIcons[position]
        val selIcon = HomeActivity.tabIcons[position]
        // Both values read the same tabIcons entry, so iconRes is the same resource whether or not
        // the item is selected.
        val iconRes = if (item.isSelected) selIcon else normalIcon
        item.iconView.setImageResource(iconRes)

        // The same icon is tinted once per selection state
        item.normalIcon = ContextCompat.getDrawable(item.context, normalIcon)
        // The tints use the colors assigned just above, so normalTextColor and selectedTextColor
        // must be set before these lines run.
        DrawableCompat.wrap(item.normalIcon!!).setTint(item.normalTextColor)
        item.selectedIcon = item.context.getDrawable(selIcon)
        DrawableCompat.wrap(item.selectedIcon!!).setTint(item.selectedTextColor)

        tab.customView = item
    }
}
