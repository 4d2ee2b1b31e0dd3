/*
 * Display values for one stopover country row; id and isSelected implement the tag search item
 * contract, and flagImage may be null.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import android.graphics.Bitmap
import com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter

data class CountryItemVisual(
    override val id: String,
    override val isSelected: Boolean,
    val flagImage: Bitmap?,
    val labelText: String,
    val subLabelVisibility: Boolean,
    val subLabelText: String,
    val isDividerVisible: Boolean,
) : TagHeaderAdapter.ITagSearchItemVisual
