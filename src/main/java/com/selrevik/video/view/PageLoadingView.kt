/*
 * Frame layout that inflates a loading-state layout into itself and hands the current Page to its
 * binding, which decides what shows. Clicks on the retry view go to a listener supplied by the
 * caller.
 */
package com.selrevik.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.LoadingStateBindingBase
import com.selrevik.video.ifun.R

class PageLoadingView : FrameLayout {

    private val binding: LoadingStateBindingBase

    private var loadingView: View? = null

    /**
     * Both constructors need attributes, so the view is built from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
      binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_page_loading, this, true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
      binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_page_loading, this, true
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Keep a reference to the fourth child, if any
        if (this.childCount > 3) {
            // This runs after the children declared in XML have been added behind the inflated
            // ones, so index 3 counts them too. With fewer than four children, loadingView stays
            // null.
            loadingView = getChildAt(3)
        }
    }

    fun setOnRetryListener(listener: () -> Unit) {
        binding.retryView.setOnClickListener { listener() }
    }

    /** Shows the view of [page]; the whole view is gone while the content shows. */
    fun setPage(page: Page?) {
        visibility = if (page == Page.CONTENT) View.GONE else View.VISIBLE
        binding.setPage(page)
        // Applies the new page at once instead of on the next frame.
        binding.executePendingBindings()
    }

}
