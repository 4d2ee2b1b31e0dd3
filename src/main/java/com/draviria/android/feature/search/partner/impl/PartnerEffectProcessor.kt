/*
 * Records the partner named by a deep-link URL, stamped with the current time, through the partner
 * engine, so its expiry is counted from this moment.
 */
package com.draviria.android.feature.search.partner.impl

import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.partner.api.Partner
import com.draviria.android.feature.search.partner.api.toPartner
import okhttp3.HttpUrl
import org.joda.time.Instant

internal class PartnerEffectProcessor(private val partnerEngine: IPartnerEngine) : EffectProcessor {
    override fun process(url: HttpUrl) {
        // A null from toPartner skips saving and leaves the stored partner unchanged.
        url.toPartner()?.let(::saveNewPartnerId)
    }

    private fun saveNewPartnerId(newPartnerId: String) {
        val partner = Partner(newPartnerId, Instant.now())
        partnerEngine.setPartner(partner)
    }
}
