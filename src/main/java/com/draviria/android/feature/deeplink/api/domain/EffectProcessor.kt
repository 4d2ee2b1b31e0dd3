package com.draviria.android.feature.deeplink.api.domain

import okhttp3.HttpUrl

/**
 * A side effect of an opened link (attribution, partner, promo code), run before parsing.
 */
interface EffectProcessor {

    val isAttribution: Boolean
        get() = false

    fun process(url: HttpUrl)
}
