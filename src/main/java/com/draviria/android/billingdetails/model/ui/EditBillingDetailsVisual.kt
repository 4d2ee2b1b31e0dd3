/*
 * Mutable, Moshi-serializable form state for editing one billing entry. It holds company and
 * personal fields side by side with the address, plus a shared all-empty PERSONAL default.
 */
package com.draviria.android.billingdetails.model.ui

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.helper.CountryStates

@JsonClass(generateAdapter = true)
data class EditBillingDetailsVisual(
    val id: String,
    var type: Type,
    var companyName: String,
    var companyId: String,
    var taxId: String,
    var firstName: String,
    var lastName: String,
    var countryCode: String,
    var countryState: CountryStates.State?,
    var streetAddress: String,
    var city: String,
    var postalCode: String
) : JsonObject() {

    /**
     * Data-class equality compares every constructor field, so any non-empty field, a non-null
     * state or the COMPANY type makes this false.
     */
    val isEmpty: Boolean
        get() = this == emptyInstance

    companion object {
        val emptyInstance = EditBillingDetailsVisual("", Type.PERSONAL, "", "", "", "", "", "", null, "", "", "")
    }

    enum class Type {
        COMPANY,
        PERSONAL
    }
}
