/*
 * Shows one ViewPager page per model. Each page is inflated from the stored layout, passed to the
 * loadImage callback, and sends its clicks to the click listener; a null model list gives no
 * pages.
 */
package com.stx.xhb.xbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Stand-in for XBanner (banner library, not served): one page per model, each inflated from the
 * given layout, filled by the image loader and clickable.
 */
class XBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val pager = ViewPager(context).also { addView(it, LayoutParams(-1, -1)) }
    private var layoutRes = 0
    private var models: List<*> = emptyList<Any>()
    private var loader: XBannerAdapter? = null
    private var listener: OnItemClickListener? = null

    fun setBannerData(layoutRes: Int, models: List<*>?) {
        this.layoutRes = layoutRes
        this.models = models ?: emptyList<Any>()
        pager.adapter = Pages()
    }

    fun loadImage(adapter: XBannerAdapter) {
        loader = adapter
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = models.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(layoutRes, container, false)
            loader?.loadBanner(this@XBanner, models[position], view, position)
            view.setOnClickListener { listener?.onItemClick(this@XBanner, models[position], view, position) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /** Fills a page's view with its model. */
    fun interface XBannerAdapter {
        fun loadBanner(banner: XBanner, model: Any?, view: View, position: Int)
    }

    fun interface OnItemClickListener {
        fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int)
    }
}
