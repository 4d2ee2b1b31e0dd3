/*
 * Serves the stored partner, replacing it with a fixed default once it outlives a lifetime read in
 * hours from remote config. Writes run on the app scope without waiting, so getPartner may still
 * read the old value right after setPartner returns.
 */
package com.draviria.android.feature.search.partner.impl

import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.partner.api.Partner
import com.draviria.android.feature.search.remoteconfig.value.PartnerExpirationHoursRemoteValue
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.Duration
import org.joda.time.Instant
import kotlin.reflect.typeOf

internal class PartnerEngine(
    private val appScope: CoroutineScope,
    private val partnerRepository: PartnerRepository,
    private val remoteConfig: RemoteConfig
) : IPartnerEngine {

    override suspend fun getPartner(): Partner {
        val partner = partnerRepository.partner.first()
        val partnerExpirationHours = remoteConfig.getValue(PartnerExpirationHoursRemoteValue, typeOf<Int>())
        val partnerExpirationDuration = Duration.standardHours(partnerExpirationHours.toLong())
        // For example, a partner created at 10:00 with a 24-hour lifetime expires at 10:00 the
        // next day. A read after that returns the default and queues the reset.
        return if (partner.isExpired(partnerExpirationDuration)) {
            resetToDefaultPartner()
            defaultPartner
        } else {
            partner
        }
    }

    override fun setPartner(partner: Partner) {
        // The save runs after this call returns, so callers get no completion or error signal.
        appScope.launch {
            partnerRepository.setPartner(partner)
        }
    }

    override fun resetToDefaultPartner() {
        setPartner(defaultPartner)
    }

    // A partner without a creation time never expires.
    private fun Partner.isExpired(expiration: Duration, now: Instant = Instant.now()): Boolean {
        val expirationTime = createdAt?.plus(expiration) ?: return false
        return expirationTime.isBefore(now)
    }

    companion object {
        /**
         * This partner has no creation time, so isExpired never resets it.
         */
        private val defaultPartner = Partner("skypicker-android", null)
    }
}
