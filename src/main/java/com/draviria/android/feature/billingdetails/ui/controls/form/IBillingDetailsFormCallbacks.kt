/*
 * Declares the events a billing details form sends: a change handler for each editable field, a
 * nationality picker request, focus loss on a validation Field, and the display, save, delete and
 * leave actions.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.shared.base.domain.model.CountryState

internal interface IBillingDetailsFormCallbacks {
    fun onTypeChange(value: BillingDetailsType)
    fun onCompanyIdChange(value: String)
    fun onCompanyNameChange(value: String)
    fun onTaxIdChange(value: String)
    fun onGivenNamesChange(value: String)
    fun onSurnamesChange(value: String)
    fun onStreetAddressChange(value: String)
    fun onPostalCodeChange(value: String)
    fun onCityChange(value: String)
    fun onShowNationalityPicker()
    /**
     * Takes null, so a caller can report that no state is selected.
     */
    fun onStateChange(value: CountryState?)
    fun onFieldFocusLost(field: Field)
    fun onDisplayed()
    fun onSave()
    fun onDelete()
    fun onLeave()
}
