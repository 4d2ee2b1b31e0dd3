/*
 * Holds everything one sort-picker row needs to render. The icon is a composable lambda, so its
 * painter is resolved inside composition. The price may be null when none applies.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.money.domain.Money

data class SortVisual(
    val type: SortType,
    val icon: @Composable () -> Painter,
    val title: String,
    val price: Money?,
    val duration: String,
    val isPriceVisible: Boolean,
    val isDurationVisible: Boolean,
    val isDividerVisible: Boolean,
    val isSelected: Boolean,
)
