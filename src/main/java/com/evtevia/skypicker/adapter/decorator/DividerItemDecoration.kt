/*
 * Adds a bottom gap of padding pixels under every RecyclerView item, or under all but the
 * adapter's final item when isLastItemExcluded is set.
 */
package com.evtevia.skypicker.adapter.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val padding: Int, private val isLastItemExcluded: Boolean = false) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLastItemExcluded) {
            outRect.bottom = padding
        } else {
            val itemCount = parent.adapter?.itemCount ?: 0
            // With five items, only position 4 is left without a gap.
            if (parent.getChildAdapterPosition(view) != itemCount - 1) {
                outRect.bottom = padding
            }
        }
    }
}
