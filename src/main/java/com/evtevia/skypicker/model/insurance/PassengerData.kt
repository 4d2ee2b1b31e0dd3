/*
 * Holds one passenger's id, infant flag, display name, birthday text and insurance choice, each
 * mutable with a default, as a JsonObject.
 */
package com.evtevia.skypicker.model.insurance

import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.model.JsonObject

data class PassengerData(
    var id: Int = 0,
    var isInfant: Boolean = false,
    var displayName: String = "",
    var formattedBirthday: String = "",
    var insurance: InsuranceType = InsuranceType.NONE
) : JsonObject()
