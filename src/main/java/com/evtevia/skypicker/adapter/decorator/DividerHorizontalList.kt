package com.evtevia.skypicker.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.helper.ResourcesHelper

/**
 * Spacing of a horizontal list: horizontalSpacing dp between neighbouring items and verticalSpacing dp
 * above and below them, each split in halves around every item (so the list's edge padding loses half a gap).
 */
class DividerHorizontalList(resourcesHelper: ResourcesHelper, horizontalSpacing: Int, verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    private val horizontalHalf = resourcesHelper.dpToPxRounded(horizontalSpacing) / 2
    private val verticalHalf = resourcesHelper.dpToPxRounded(verticalSpacing) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalHalf, verticalHalf, horizontalHalf, verticalHalf)
    }
}
