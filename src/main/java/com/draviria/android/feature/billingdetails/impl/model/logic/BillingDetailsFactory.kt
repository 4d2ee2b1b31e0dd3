/*
 * Turns a stored billing-details entity into the domain BillingDetails. It builds one shared
 * address, then picks the company or personal variant from the entity's type. The state code is
 * looked up in the list of states the locale provider gives for the entity's country.
 */
package com.draviria.android.feature.billingdetails.impl.model.logic

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.database.billingdetails.BillingDetailsEntity
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.locale.ILocaleProvider

internal class BillingDetailsFactory(
    private val localeProvider: ILocaleProvider,
) {

    fun from(entity: BillingDetailsEntity): BillingDetails {
        val address = BillingDetails.Address(
            streetAddress = entity.streetAddress,
            city = entity.city,
            postalCode = entity.postalCode,
            countryCode = entity.countryCode,
            countryState = getState(
                countryCode = entity.countryCode,
                countryStateCode = entity.countryStateCode
            )
        )

        // Both branches get the same address. Company entries carry company name and id, personal
        // entries carry first and last name, and the tax id is copied in both cases.
        return when (entity.billingDetailsType) {
            BillingDetailsEntity.Type.COMPANY -> {
                BillingDetails.CompanyBillingDetails(
                    id = entity.id,
                    companyName = entity.companyName,
                    companyId = entity.companyId,
                    taxId = entity.taxId,
                    address = address
                )
            }
            BillingDetailsEntity.Type.PERSONAL -> {
                BillingDetails.PersonalBillingDetails(
                    id = entity.id,
                    firstName = entity.firstName,
                    lastName = entity.lastName,
                    taxId = entity.taxId,
                    address = address
                )
            }
        }
    }

    /**
     * Returns the first state whose code equals countryStateCode exactly. An unknown code, or a
     * country with no listed states, gives null. The match is case-sensitive, so "ny" does not
     * match a state coded "NY".
     */
    private fun getState(countryCode: String, countryStateCode: String?): CountryState? {
        return localeProvider.getStatesOf(countryCode).firstOrNull {
            it.code == countryStateCode
        }
    }
}
