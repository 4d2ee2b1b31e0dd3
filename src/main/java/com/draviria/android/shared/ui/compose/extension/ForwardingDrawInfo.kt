package com.draviria.android.shared.ui.compose.extension

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Contains painter and original parameters for [drawing][Painter.draw] the painter into a [DrawScope].
 */
data class ForwardingDrawInfo(
    val painter: Painter,
    val alpha: Float,
    val colorFilter: ColorFilter?,
)
