package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

/**
 * A confirmed bag of one passenger on one flight segment; sizes and weight as the booking holds them.
 */
data class Bag(
    val id: Int,
    val flightSegmentId: Int,
    val passengerId: Int,
    val category: Category,
    val height: Int,
    val length: Int,
    val width: Int,
    val weight: Int,
    val isDelivered: Boolean,
) {

    enum class Category {
        CabinBag,
        PersonalItem,
        HoldBag,
        Unknown,
    }
}
