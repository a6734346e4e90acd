/*
 * Sets each cell's offsets from its span index so that the gaps stay equal across columns.
 */
package com.selrevik.video.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of spacing px between grid cells, and at the edges when includeEdge; full-row items get none. */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items whose layout params are not grid params keep no offsets.
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize == spanCount) return
        val column = params.spanIndex
        if (includeEdge) {
            // For example, spanCount 3 and spacing 30 give lefts 30, 20, 10 and rights 10, 20, 30,
            // so each inner gap adds up to 30 and both edges get 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = spacing
        } else {
            // For example, spacing 30 over 3 columns gives lefts 0, 10, 20 and rights 20, 10, 0:
            // inner gaps of 30 and no edges.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            outRect.top = spacing
        }
    }
}
