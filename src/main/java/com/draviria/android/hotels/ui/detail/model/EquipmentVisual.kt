/*
 * Equipment entries to display, an optional show-more label and an expanded flag.
 */
package com.draviria.android.hotels.ui.detail.model

data class EquipmentVisual(
    val visibleEquipment: List<String> = listOf(),
    val showMoreText: String? = null,
    val isExpanded: Boolean = false
)
