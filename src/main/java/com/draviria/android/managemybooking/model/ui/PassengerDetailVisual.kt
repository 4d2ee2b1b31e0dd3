/*
 * Display record for one passenger, holding identity, document and insurance text and a mutable
 * luggage list. hasLuggage reads that list on every access, so it reflects items added later.
 */
package com.draviria.android.managemybooking.model.ui

import com.draviria.android.managemybooking.model.passengers.Luggage

data class PassengerDetailVisual(
    val id: Int = 0,
    val fullName: String = "",
    val birthday: String? = "",
    val nationality: String = "",
    val category: String = "",
    val cardno: String = "",
    val hasInsurance: Boolean = false,
    val insurance: String = "",
    val isInfant: Boolean = false,
    val luggages: MutableList<Luggage> = mutableListOf(),
    val hasSelfTransfer: Boolean = false,
    val icon: Int = -1
) {
    val hasLuggage: Boolean
        get() = luggages.isNotEmpty()

}
