/*
 * Display values for one room, plus its room-count selection state.
 */
package com.draviria.android.hotels.ui.detail.model

/**
 * Only the count and plus/minus flags are var, changeable in place.
 */
data class RoomVisual(
    val id: String,
    val title: String,
    val thumbnailUrl: String,
    val isRefundable: Boolean,
    val isBreakfastIncluded: Boolean,
    val minimalPrice: String,
    val bedding: String,
    val guests: Int,
    var selectedRoomCount: Int,
    var hasRoomCountMinus: Boolean,
    var hasRoomCountPlus: Boolean
)
