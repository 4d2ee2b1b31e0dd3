/*
 * Holds one passenger's insurance edit: newInsurance starts equal to oldInsurance and
 * insurancePaidPrice starts at zero, alongside the price still to pay.
 */
package com.evtevia.skypicker.model.insurance.logic

import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.mobile.util.model.JsonObject

class PassengersInsurance(
        var passengerId: Int,
        var passengerIcon: String,
        var passengerName: String,
        var oldInsurance: InsuranceType,
        var priceToPay: Double
) : JsonObject() {
    var newInsurance: InsuranceType = oldInsurance
    var insurancePaidPrice: Double = 0.0
}
