/*
 * Holds one ticket's summary row: route cities, a description with an optional color, and its
 * carrier.
 */
package com.draviria.android.managemybooking.model.checkin.ui

import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.mobile.util.model.JsonObject

/**
 * Every property has a default, so TicketOverview() builds an empty row.
 */
data class TicketOverview(
    var id: String = "",
    var departureCity: String = "",
    var arrivalCity: String = "",
    val description: String = "",
    val descriptionColor: Int? = null,
    val carrierCode: String = "",
    val carrierType: CarrierType? = null,
    var showSelectedPointer: Boolean = false,
) : JsonObject()
