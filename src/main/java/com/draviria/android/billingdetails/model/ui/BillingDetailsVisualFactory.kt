/*
 * Turns a BillingDetails logic model into a BillingDetailsSummaryVisual. It picks the display name
 * and icon by subtype, builds a one-line address with a localized country name, and decides the
 * selection state and which callback a click runs.
 */
package com.draviria.android.billingdetails.model.ui

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.CompanyBillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.PersonalBillingDetails
import com.draviria.android.core.helper.LocalesHelper
import com.skypicker.main.R
import java.util.Locale

class BillingDetailsVisualFactory(private val localesHelper: LocalesHelper) {

    fun from(
        billingDetails: BillingDetails,
        selectedId: String?,
        isSelectable: Boolean,
        isChangeable: Boolean,
        onSelectClick: (billingDetailsId: String) -> Unit,
        onClick: (billingDetailsId: String) -> Unit
    ): BillingDetailsSummaryVisual {
        val id = billingDetails.id
        val name: String
        val type: Int

        when (billingDetails) {
            is CompanyBillingDetails -> {
                name = billingDetails.companyName
                type = R.drawable.orbit_icon_suitcase_medium_primary
            }
            is PersonalBillingDetails -> {
                name = "${billingDetails.firstName} ${billingDetails.lastName}"
                type = R.drawable.orbit_icon_email_medium_primary
            }
        }

        // A selection only counts on a selectable row: with selectedId "a" and id "a", this is
        // still false when isSelectable is false.
        val isSelected = (isSelectable && selectedId == id)
        val addressInfo = getAddressInfo(billingDetails.address)
        // On a selectable row a click goes to onSelectClick; otherwise it goes to onClick, which
        // is also passed as the edit callback in both cases.
        val clickAction = if (isSelectable) onSelectClick else onClick
        return BillingDetailsSummaryVisual(id, name, type, addressInfo, isSelected, isSelectable, isChangeable, clickAction, onClick)
    }

    private fun getAddressInfo(address: BillingDetails.Address): String {
        // Upper-casing with Locale.ROOT keeps the country lookup independent of the device locale.
        val country = localesHelper.getCountryName(address.countryCode.uppercase(Locale.ROOT))
        // Parts are joined with the default ", " separator, so street "Main 1", city
        // "Springfield", postal "12345" and country "Canada" give "Main 1, Springfield, 12345,
        // Canada". Empty parts still keep their separators.
        return listOf(address.streetAddress, address.city, address.postalCode, country).joinToString()
    }
}
