/*
 * Declares the two remote integers that AffiliateRepository reads as expiry days, and lists them
 * in provideRemoteValues.
 */
package com.draviria.android.feature.attribution.impl.domain.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

/**
 * How many days captured parameters stay valid, counted from their timestamp.
 */
internal object AffilParametersExpirationDays : IRemoteValue<Int> {
    override val key = "affil_parameters_expiration_days"
}

/**
 * The expiry in days for marketing parameters, counted from their timestamp just like the affil
 * value.
 */
internal object MarketingParametersExpirationDays : IRemoteValue<Int> {
    override val key = "marketing_parameters_expiration_days"
}

internal class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        AffilParametersExpirationDays,
        MarketingParametersExpirationDays,
    )
}
