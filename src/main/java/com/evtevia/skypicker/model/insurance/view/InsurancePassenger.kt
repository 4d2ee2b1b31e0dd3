/*
 * Holds a passenger's icon, name and optional insurance text, all mutable.
 */
package com.evtevia.skypicker.model.insurance.view

import com.draviria.mobile.util.model.JsonObject

data class InsurancePassenger(
    var passengerIcon: String,
    var passengerName: String,
    var insurance: String?
) : JsonObject()
