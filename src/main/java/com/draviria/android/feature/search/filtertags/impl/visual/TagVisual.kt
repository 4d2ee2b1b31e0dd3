/*
 * Models the tag bar's items as a closed set of variants that all carry a position. Loading
 * placeholders hold nothing else. The other variants add selection state, and filter and sort tags
 * also add a text.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import com.draviria.android.shared.utils.StringValue

sealed interface TagVisual {

    val position: Int

    data class Loading(override val position: Int) : TagVisual

    data class Filter(
        override val position: Int,
        val selected: Boolean,
        val text: StringValue,
    ) : TagVisual

    data class Sort(
        override val position: Int,
        val selected: Boolean,
        val text: StringValue,
    ) : TagVisual

    data class PriceAlert(
        override val position: Int,
        val selected: Boolean,
    ) : TagVisual
}
