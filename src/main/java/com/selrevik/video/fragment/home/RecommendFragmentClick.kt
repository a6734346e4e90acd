package com.selrevik.video.fragment.home

import android.view.View
import com.selrevik.video.activity.SearchActivity

/** The search box's click: opens the search screen. */
object RecommendFragmentClick : View.OnClickListener {
    override fun onClick(view: View) {
        SearchActivity.start()
    }
}
