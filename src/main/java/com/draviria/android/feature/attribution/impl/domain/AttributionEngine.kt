/*
 * Keeps three state flows in memory: general affil, marketing and booking affil. Every change is
 * copied to AttributionRepository in appScope without waiting for the write. Changes to the
 * general and marketing groups go through setGeneral and setMarketing, which also send a tracking
 * event with the old and new value; booking changes are stored but never tracked. onAccountChanged
 * keeps isLoggedIn current, and commitGeneralAffilParameters reads it.
 */
package com.draviria.android.feature.attribution.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.attribution.impl.domain.tracking.AttributionEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds the parameters of the links the app was opened from. They are read from the store once,
 * when the engine is built, dropping those past their expiry; each commit is kept in the store.
 * A signed-in user has no general affil: it is cleared on sign-in and not taken while signed in.
 */
internal class AttributionEngine(
    private val attributionRepository: AttributionRepository,
    private val affiliateRepository: AffiliateRepository,
    private val eventTracker: AttributionEventTracker,
    private val appScope: CoroutineScope,
) : IAttributionEngine, IAccountStateListener {

    private val _generalAffilParameters = MutableStateFlow(AffilParameters())
    private val _marketingParameters = MutableStateFlow(MarketingParameters())
    private val _bookingAffilParameters = MutableStateFlow(AffilParameters())
    /**
     * Starts false and is set only by onAccountChanged, so a commit made before the first account
     * event counts as signed out.
     */
    private var isLoggedIn = false

    override val deviceMarket: String?
        get() = affiliateRepository.deviceMarket

    override val generalAffilParameters: StateFlow<AffilParameters> = _generalAffilParameters.asStateFlow()
    override val marketingParameters: StateFlow<MarketingParameters> = _marketingParameters.asStateFlow()
    override val bookingAffilParameters: StateFlow<AffilParameters> = _bookingAffilParameters.asStateFlow()

    init {
        // runBlocking holds the constructing thread until all three groups are read, so the flows
        // carry the stored values before anyone can read them.
        runBlocking {
            val general = attributionRepository.getGeneralAffilParameters()
            val marketing = attributionRepository.getMarketingParameters()
            val booking = attributionRepository.getBookingAffilParameters()
            // The values are set before the expiry checks, so setGeneral and setMarketing report
            // the stored value as the original when they clear it.
            _generalAffilParameters.value = general
            _marketingParameters.value = marketing
            _bookingAffilParameters.value = booking
            // Expiry is checked only for non-empty values. An expired group is replaced by an
            // empty one, and an event from the expired value to empty is sent.
            if (!general.isEmpty && affiliateRepository.isExpired(general)) setGeneral(AffilParameters())
            if (!marketing.isEmpty && affiliateRepository.isExpired(marketing)) setMarketing(MarketingParameters())
            // The booking group is cleared directly rather than through a setter, so no tracking
            // event is sent for it.
            if (!booking.isEmpty && affiliateRepository.isExpired(booking)) {
                _bookingAffilParameters.value = AffilParameters()
                appScope.launch { attributionRepository.setBookingAffilParameters(AffilParameters()) }
            }
        }
    }

    override fun commitGeneralAffilParameters(affilParameters: AffilParameters) {
        // Empty values and values given while signed in are dropped.
        if (affilParameters.isEmpty || isLoggedIn) return
        setGeneral(affilParameters)
    }

    override fun commitMarketingParameters(marketingParameters: MarketingParameters) {
        // Marketing parameters are taken whether or not the user is signed in. An empty value is
        // ignored, so a commit never clears this group.
        if (marketingParameters.isEmpty) return
        setMarketing(marketingParameters)
    }

    override fun commitBookingAffilParameters(bookingAffilParameters: AffilParameters) {
        if (bookingAffilParameters.isEmpty) return
        _bookingAffilParameters.value = bookingAffilParameters
        // The flow already shows the new value before this write completes.
        appScope.launch { attributionRepository.setBookingAffilParameters(bookingAffilParameters) }
    }

    override suspend fun onAccountChanged(account: Account?) {
        // Any account other than Account.User, including null, counts as signed out.
        isLoggedIn = account is Account.User
        // The group is cleared only when it holds something, so repeated sign-in events send no
        // further change events.
        if (isLoggedIn && !_generalAffilParameters.value.isEmpty) setGeneral(AffilParameters())
    }

    /**
     * The flow is updated before the write is launched and before the event is sent. A commit
     * equal to the held value still sends an event, although the flow does not emit again.
     */
    private fun setGeneral(parameters: AffilParameters) {
        val original = _generalAffilParameters.value
        _generalAffilParameters.value = parameters
        appScope.launch { attributionRepository.setGeneralAffilParameters(parameters) }
        eventTracker.onAffilParametersChanged(original, parameters)
    }

    private fun setMarketing(parameters: MarketingParameters) {
        val original = _marketingParameters.value
        _marketingParameters.value = parameters
        appScope.launch { attributionRepository.setMarketingParameters(parameters) }
        eventTracker.onMarketingParametersChanged(original, parameters)
    }
}
