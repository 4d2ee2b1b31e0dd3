/*
 * Immutable row model for one airport in the tag picker list, holding pre-styled label texts,
 * visibility flags and an icon font, with id and isSelected coming from ITagSearchItemVisual.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import android.graphics.Typeface
import com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter

data class AirportItemVisual(
    override val id: String,
    override val isSelected: Boolean,
    val iconTypeFace: Typeface?,
    val labelTextColor: Int,
    val labelText: CharSequence,
    val subLabelVisibility: Boolean,
    val subLabelText: CharSequence,
    val dividerVisibility: Boolean
) : TagHeaderAdapter.ITagSearchItemVisual
