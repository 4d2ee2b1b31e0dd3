/*
 * Builds BillingDetails domain objects from two sources: a stored realm record and the edit-screen
 * visual. Both paths first assemble an Address and then choose the company or personal variant.
 * The stored record keeps only a state code string, which is looked up in the country's state list
 * from localesHelper. The visual already holds the State object, so it is passed through as is.
 */
package com.draviria.android.billingdetails.model.logic

import com.draviria.android.billingdetails.model.realm.RBillingDetails
import com.draviria.android.billingdetails.model.ui.EditBillingDetailsVisual
import com.draviria.android.core.helper.LocalesHelper
import com.evtevia.skypicker.helper.CountryStates

class BillingDetailsFactory(private val localesHelper: LocalesHelper) {

    fun from(rBillingDetails: RBillingDetails): BillingDetails =
            with (rBillingDetails) {
                // The state is null when the country has no states or none matches the code, which
                // includes a null code.
                val state = getState(countryCode, countryStateCode)
                val address = BillingDetails.Address(streetAddress, city, postalCode, countryCode, state)
                // Any type string other than exactly "COMPANY", including null or "company",
                // yields personal details.
                when (billingDetailsType) {
                    "COMPANY" ->
                        BillingDetails.CompanyBillingDetails(id, companyName, companyId, taxId, address)
                    else ->
                        BillingDetails.PersonalBillingDetails(id, firstName, lastName, taxId, address)
                }
            }

    fun from(editVisual: EditBillingDetailsVisual): BillingDetails =
            with (editVisual) {
                val address = BillingDetails.Address(streetAddress, city, postalCode, countryCode, countryState)
                // This expression `when` on an enum must be exhaustive, so adding a Type value
                // stops compilation here until it is handled.
                when (type) {
                    EditBillingDetailsVisual.Type.COMPANY ->
                        BillingDetails.CompanyBillingDetails(id, companyName, companyId, taxId, address)
                    EditBillingDetailsVisual.Type.PERSONAL ->
                        BillingDetails.PersonalBillingDetails(id, firstName, lastName, taxId, address)
                }
            }

    private fun getState(countryCode: String, countryStateCode: String?): CountryStates.State? =
            countryCode.let(localesHelper::getCountryStates)
                    .find { state -> state.code == countryStateCode }
}
