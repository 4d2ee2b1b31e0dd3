/*
 * Display values for one carrier row in the carrier tag picker list.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

data class CarrierItemVisual(
    val id: String,
    val isSelected: Boolean,
    val placeholderId: Int,
    val carrierUrl: String?,
    val labelText: String,
    val isDividerVisible: Boolean,
)
