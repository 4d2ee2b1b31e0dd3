/*
 * Flat summary of one traveler, with selection, selectability and owner flags plus an optional
 * integer icon.
 */
package com.draviria.android.savedtravelers.model.ui

data class TravelerSummaryVisual(
    val id: String,
    val name: String,
    val nationality: String,
    val flagUrl: String,
    val dateOfBirth: String,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val isOwner: Boolean,
    val selectIcon: Int?,
)
