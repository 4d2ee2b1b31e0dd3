/*
 * Stores affiliate and marketing attribution parameters through PreferencesHelper, each in a
 * general slot and a booking slot. Every getter first removes a stored value whose timestamp plus
 * a remote-configured number of days has passed, and the general affiliate slot is also removed
 * while the user is logged in. Setters ignore empty values. Only the general slots report old and
 * new values to the event tracker when they are set or cleared. The resolve methods serve BOOKING
 * from its own slot and fall back to the general slot.
 */
package com.draviria.android.deeplink.engine

import android.telephony.TelephonyManager
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RemoteConfig
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.android.deeplink.model.Attribution
import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.android.deeplink.tracking.DeeplinkEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.extension.toDateTime

class AttributionEngine(
    private val telephonyManager: TelephonyManager,
    private val remoteConfig: RemoteConfig,
    private val preferencesHelper: PreferencesHelper,
    private val localesHelper: LocalesHelper,
    private val loginEngine: LoginEngine,
    private val accountEngine: AccountEngine,
    private val eventTracker: DeeplinkEventTracker
) : Engine() {

    /**
     * Read once and cached for the engine's lifetime. An empty SIM country becomes null so that
     * deviceMarket's fallback chain moves on to the next source.
     */
    private val simCountryIso by lazy {
        val simCountryIso = telephonyManager.simCountryIso
        if (simCountryIso.isNotEmpty()) simCountryIso else null
    }

    /**
     * Reading can write: the getter may remove the stored value and fire a tracker event before
     * returning. If the stored value equals the default, the device market is appended to affilId.
     * For example, an affilId of a with market cz becomes a_cz.
     */
    var generalAffilParameters: AffilParameters
        get() {
            this.clearGeneralAffilParametersIfExpiredOrUserLoggedIn()
            return appendDeviceMarketIfDefault(preferencesHelper.generalAffilParameters)
        }
        set(parameters) {
            // A value set while logged in is dropped silently, in line with the getter, which
            // clears this slot whenever the user is logged in.
            if (parameters.isEmpty || loginEngine.isLoggedIn) {
                return
            }
            val oldParameters = preferencesHelper.generalAffilParameters
            preferencesHelper.generalAffilParameters = parameters
            eventTracker.onAffilParametersChanged(oldParameters, parameters)
        }

    /**
     * Unlike the general slot, this getter and setter never check login. That check happens only
     * in resolveAffilParameters.
     */
    var bookingAffilParameters: AffilParameters
        get() {
            this.clearBookingAffilParametersIfExpired()
            return preferencesHelper.bookingAffilParameters
        }
        set(parameters) {
            if (parameters.isEmpty) {
                return
            }
            preferencesHelper.bookingAffilParameters = parameters
        }

    /**
     * Same expiry and empty-value rules as the general affiliate slot, but with no login condition
     * and no device-market suffix.
     */
    var generalMarketingParameters: MarketingParameters
        get() {
            this.clearGeneralMarketingParametersIfExpired()
            return preferencesHelper.generalMarketingParameters
        }
        set(parameters) {
            if (parameters.isEmpty) {
                return
            }
            val oldParameters = preferencesHelper.generalMarketingParameters
            preferencesHelper.generalMarketingParameters = parameters
            eventTracker.onMarketingParametersChanged(oldParameters, parameters)
        }

    /**
     * Expired values are removed without a tracker event, as with the booking affiliate slot.
     */
    var bookingMarketingParameters: MarketingParameters
        get() {
            this.clearBookingMarketingParametersIfExpired()
            return preferencesHelper.bookingMarketingParameters
        }
        set(parameters) {
            if (parameters.isEmpty) {
                return
            }
            preferencesHelper.bookingMarketingParameters = parameters
        }

    /**
     * The SIM country is returned exactly as the telephony manager gives it. The account home
     * country and the locale country are lowercased.
     */
    val deviceMarket: String
        get() = simCountryIso ?: accountEngine.homeLocationCountryId?.lowercase()
        ?: localesHelper.countryCode.lowercase()

    /**
     * BOOKING falls back to general when the booking value is empty or the user is logged in. That
     * fallback runs the general getter, with its possible clearing and tracker event.
     */
    fun resolveAffilParameters(attribution: Attribution): AffilParameters = when (attribution) {
        Attribution.GENERAL -> generalAffilParameters
        Attribution.BOOKING -> bookingAffilParameters
            .takeIf { !it.isEmpty && !loginEngine.isLoggedIn }
            ?: generalAffilParameters
    }

    /**
     * Returning early for the default value avoids an expiry check and a tracker event when
     * nothing is stored.
     */
    private fun clearGeneralAffilParametersIfExpiredOrUserLoggedIn() {
        val parameters = preferencesHelper.generalAffilParameters
        if (parameters == PreferencesHelper.Default.GENERAL_AFFIL_PARAMETERS) {
            return
        }
        if (isExpired(parameters) || loginEngine.isLoggedIn) {
            this.clearGeneralAffilParameters()
        }
    }

    private fun clearGeneralAffilParameters() {
        val oldParameters = preferencesHelper.generalAffilParameters
        preferencesHelper.removeGeneralAffilParameters()
        // This re-reads preferences after removal, so the tracker receives whatever value
        // preferences now returns as the new value.
        val newParameters = preferencesHelper.generalAffilParameters
        eventTracker.onAffilParametersChanged(oldParameters, newParameters)
    }

    private fun clearBookingAffilParametersIfExpired() {
        val parameters = preferencesHelper.bookingAffilParameters
        if (parameters == PreferencesHelper.Default.BOOKING_AFFIL_PARAMETERS) {
            return
        }
        // Booking removals are not reported to the event tracker.
        if (isExpired(parameters)) {
            preferencesHelper.removeBookingAffilParameters()
        }
    }

    /**
     * A null timestamp never expires. A timestamp from day D with 30 configured days counts as
     * expired once now is after D plus 30 days.
     */
    private fun isExpired(parameters: AffilParameters): Boolean {
        val expirationDays = remoteConfig.getAffilParametersExpirationDays()
        return parameters.timestamp
            ?.toDateTime()
            ?.plusDays(expirationDays)
            ?.isBeforeNow ?: false
    }

    /**
     * Unlike affiliate resolution, the booking fallback here depends only on emptiness, not on
     * login state.
     */
    fun resolveMarketingParameters(attribution: Attribution): MarketingParameters = when (attribution) {
        Attribution.GENERAL -> generalMarketingParameters
        Attribution.BOOKING -> bookingMarketingParameters
            .takeIf { !it.isEmpty }
            ?: generalMarketingParameters
    }

    private fun clearGeneralMarketingParametersIfExpired() {
        val parameters = preferencesHelper.generalMarketingParameters
        if (parameters == PreferencesHelper.Default.GENERAL_MARKETING_PARAMETERS) {
            return
        }
        if (isExpired(parameters)) {
            this.clearGeneralMarketingParameters()
        }
    }

    private fun clearGeneralMarketingParameters() {
        val oldParameters = preferencesHelper.generalMarketingParameters
        preferencesHelper.removeGeneralMarketingParameters()
        val newParameters = preferencesHelper.generalMarketingParameters
        eventTracker.onMarketingParametersChanged(oldParameters, newParameters)
    }

    private fun clearBookingMarketingParametersIfExpired() {
        val parameters = preferencesHelper.bookingMarketingParameters
        if (parameters == PreferencesHelper.Default.BOOKING_MARKETING_PARAMETERS) {
            return
        }
        if (isExpired(parameters)) {
            preferencesHelper.removeBookingMarketingParameters()
        }
    }

    /**
     * Same rule as the affiliate overload, except that the day count comes from the marketing
     * expiration setting.
     */
    private fun isExpired(parameters: MarketingParameters): Boolean {
        val expirationDays = remoteConfig.getMarketingParametersExpirationDays()
        return parameters.timestamp
            ?.toDateTime()
            ?.plusDays(expirationDays)
            ?.isBeforeNow ?: false
    }

    /**
     * The match is by equality with the default, so a stored value equal to the default also gets
     * the suffix.
     */
    private fun appendDeviceMarketIfDefault(parameters: AffilParameters): AffilParameters {
        return if (parameters == PreferencesHelper.Default.GENERAL_AFFIL_PARAMETERS) {
            val affilId = "${parameters.affilId}_${this.deviceMarket}"
            parameters.copy(affilId = affilId)
        } else {
            parameters
        }
    }
}
