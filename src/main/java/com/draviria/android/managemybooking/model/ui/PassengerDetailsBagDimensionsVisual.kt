/*
 * Holds two hand-bag text fields; isEmpty is true only when both strings are empty.
 */
package com.draviria.android.managemybooking.model.ui

data class PassengerDetailsBagDimensionsVisual(
    val handBagDimensions: String = "",
    val handBagWeight: String = ""
) {
    val isEmpty
        get() = handBagDimensions.isEmpty() && handBagWeight.isEmpty()

}
