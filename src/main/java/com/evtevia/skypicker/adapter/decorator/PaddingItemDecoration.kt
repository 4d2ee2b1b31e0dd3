package com.evtevia.skypicker.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Padding in px around the items of a list or grid: left, right and below every item, and above the items of the
 * first row, so the first row keeps the same distance from the list's top as the rows keep from each other.
 */
class PaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val top = if (position in 0 until spanCount) padding else 0
        outRect.set(padding, top, padding, padding)
    }
}
