/*
 * Holds one billing form's values for both personal and company kinds, and each helper returns an
 * edited copy, leaving the receiver unchanged.
 */
package com.draviria.android.feature.billingdetails.ui.domain

import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.locale.Nationality

/**
 * Personal and company fields sit side by side, and type decides which ones the factory reads. id
 * has no helper, so edits keep its value.
 */
data class BillingDetailsFormData(
    val city: String,
    val companyId: String,
    val companyName: String,
    val givenNames: String,
    val id: String?,
    val nationality: Nationality?,
    val postalCode: String,
    val stateProvince: CountryState?,
    val streetAddress: String,
    val surnames: String,
    val taxId: String,
    val type: BillingDetailsType
) {

    // Copy helpers that replace a single field of the form
    fun city(value: String): BillingDetailsFormData = copy(city = value)

    fun companyId(value: String): BillingDetailsFormData = copy(companyId = value)

    fun companyName(value: String): BillingDetailsFormData = copy(companyName = value)

    fun givenNames(value: String): BillingDetailsFormData = copy(givenNames = value)

    /**
     * The parameter is non-null, so this helper cannot clear a nationality once set, unlike
     * stateProvince's, which accepts null.
     */
    fun nationality(value: Nationality): BillingDetailsFormData = copy(nationality = value)

    fun postalCode(value: String): BillingDetailsFormData = copy(postalCode = value)

    fun stateProvince(value: CountryState?): BillingDetailsFormData = copy(stateProvince = value)

    fun streetAddress(value: String): BillingDetailsFormData = copy(streetAddress = value)

    fun surnames(value: String): BillingDetailsFormData = copy(surnames = value)

    fun taxId(value: String): BillingDetailsFormData = copy(taxId = value)

    fun type(value: BillingDetailsType): BillingDetailsFormData = copy(type = value)
}
