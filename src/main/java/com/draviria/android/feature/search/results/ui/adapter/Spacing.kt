/*
 * Applies the recycler_padding dimension as left and right spacing on list rows, as inner padding
 * on a ComposeView or as margins on any other View.
 */
package com.draviria.android.feature.search.results.ui.adapter

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.draviria.android.feature.search.results.ui.R
import com.evtevia.skypicker.extension.setViewMargins

fun ComposeView.setHorizontalPaddingInRecycler() {
    val padding = resources.getDimensionPixelSize(R.dimen.recycler_padding)
    // Top and bottom padding are reset to zero.
    setPadding(padding, 0, padding, 0)
}

fun View.setHorizontalMarginsInRecycler() {
    val margin = resources.getDimensionPixelSize(R.dimen.recycler_padding)
    setViewMargins(right = margin, left = margin)
}
