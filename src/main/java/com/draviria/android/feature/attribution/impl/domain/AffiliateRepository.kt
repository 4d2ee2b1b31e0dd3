package com.draviria.android.feature.attribution.impl.domain

import android.telephony.TelephonyManager
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.attribution.impl.domain.remoteconfig.AffilParametersExpirationDays
import com.draviria.android.feature.attribution.impl.domain.remoteconfig.MarketingParametersExpirationDays
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import java.util.concurrent.TimeUnit

/**
 * What decides whether captured parameters still hold: their age against the remote expiry, and
 * the market of this device.
 */
internal class AffiliateRepository(
    private val telephonyManager: TelephonyManager,
    private val localeProvider: ILocaleProvider,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * The SIM's country, else the locale's country, lower case; null when neither is known.
     */
    val deviceMarket: String?
        get() = telephonyManager.simCountryIso?.takeIf { it.isNotEmpty() }?.lowercase()
            ?: localeProvider.countryCode.takeIf { it.isNotEmpty() }?.lowercase()

    /**
     * A null timestamp never expires.
     */
    fun isExpired(parameters: AffilParameters, now: Long = System.currentTimeMillis()): Boolean =
        isExpired(parameters.timestamp, remoteConfig.getIntValue(AffilParametersExpirationDays), now)

    fun isExpired(parameters: MarketingParameters, now: Long = System.currentTimeMillis()): Boolean =
        isExpired(parameters.timestamp, remoteConfig.getIntValue(MarketingParametersExpirationDays), now)

    private fun isExpired(timestamp: Long?, expirationDays: Int, now: Long): Boolean =
        timestamp != null && timestamp + TimeUnit.DAYS.toMillis(expirationDays.toLong()) < now
}
