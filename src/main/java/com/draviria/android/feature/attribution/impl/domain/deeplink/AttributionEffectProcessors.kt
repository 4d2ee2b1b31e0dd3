package com.draviria.android.feature.attribution.impl.domain.deeplink

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.toAffilParameters
import com.draviria.android.feature.attribution.api.domain.toMarketingParameters
import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import okhttp3.HttpUrl

/**
 * Keeps the affil id of an opened link as the general attribution.
 */
internal class AffilAttributionEffectProcessor(
    private val attributionEngine: IAttributionEngine,
) : EffectProcessor {

    override val isAttribution: Boolean = true

    override fun process(url: HttpUrl) {
        attributionEngine.commitGeneralAffilParameters(url.toAffilParameters())
    }
}

/**
 * Keeps the UTM parameters of an opened link as the marketing attribution.
 */
internal class MarketingAttributionEffectProcessor(
    private val attributionEngine: IAttributionEngine,
) : EffectProcessor {

    override val isAttribution: Boolean = true

    override fun process(url: HttpUrl) {
        attributionEngine.commitMarketingParameters(url.toMarketingParameters())
    }
}
