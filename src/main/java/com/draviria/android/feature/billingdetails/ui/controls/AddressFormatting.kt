/*
 * Turns a billing address into one comma-separated line for composables, using the Koin locale
 * provider to show the country's national name, or the upper-cased country code when Koin isn't
 * started.
 */
package com.draviria.android.feature.billingdetails.ui.controls

import androidx.compose.runtime.Composable
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.context.GlobalContext

private fun format(address: BillingDetails.Address): String {
    // Koin may not be started (e.g. in previews), then the country code is shown instead of its name
    val localeProvider = GlobalContext.getOrNull()?.get<ILocaleProvider>()

    return if (localeProvider == null) {
        address.formatWithoutKoin()
    } else {
        // A null name from getNationalityByCode drops the country, leaving only street, postal
        // code and city.
        formatAddress(
            address.streetAddress,
            address.postalCode,
            address.city,
            localeProvider.getNationalityByCode(address.countryCode)?.name,
        )
    }
}

@Composable
public fun formatAddress(address: BillingDetails.Address): String = format(address)

/**
 * Null parts are skipped, so no doubled comma appears; empty strings still produce a segment.
 */
private fun formatAddress(vararg lines: String?): String = lines
    .filterNotNull()
    .joinToString(separator = ", ")

private fun BillingDetails.Address.formatWithoutKoin() = formatAddress(
    streetAddress,
    postalCode,
    city,
    countryCode.uppercase(),
)
