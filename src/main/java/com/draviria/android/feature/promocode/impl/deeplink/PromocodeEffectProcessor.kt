/*
 * Turns a deep-link URL's promocode query parameters into a PendingPromoCode and stores it in the
 * preferences, filling absent or unparseable fields with defaults. The processing and saving steps
 * below run only when at least one of the five parameter names is present, and the store happens
 * only when the built code is not empty.
 */
package com.draviria.android.feature.promocode.impl.deeplink

import com.draviria.android.feature.deeplink.api.domain.EffectProcessor
import com.draviria.android.feature.promocode.api.IPromoCodePreferences
import com.draviria.android.feature.promocode.api.PendingPromoCode
import okhttp3.HttpUrl
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class PromocodeEffectProcessor(private val promoCodePreferences: IPromoCodePreferences) :
    EffectProcessor {

    override fun process(url: HttpUrl) {
        val promocodeIntentParams = setOf(
            "promocode",
            "promocodeValue",
            "promocodeThreshold",
            "promocodeExpiration",
            "promocodeCurrencyCode"
        )

        // Only handle URLs that carry at least one promocode parameter
        if (promocodeIntentParams.none { it in url.queryParameterNames }) return

        val code = url.queryParameter("promocode") ?: ""
        // A missing or non-numeric value such as "10abc" becomes 0.0 rather than failing, and the
        // threshold below follows the same rule.
        val value =
            url.queryParameter("promocodeValue")?.toDoubleOrNull()
                ?: .0
        val threshold =
            url.queryParameter("promocodeThreshold")?.toDoubleOrNull()
                ?: .0
        val expirationStr = url.queryParameter("promocodeExpiration")
        // Absent or unparseable dates fall back to a LocalDate built from instant 0, so expiration
        // is never null.
        val expiration = if (expirationStr != null) expirationStr.toLocalDateOrNull()
            ?: LocalDate(0L) else LocalDate(0L)
        val currencyStr = url.queryParameter("promocodeCurrencyCode")
        val currency = if (currencyStr != null) currencyStr else null

        savePendingPromocode(PendingPromoCode(code, value, threshold, expiration, currency))
    }

    /**
     * Parses ISO calendar dates in yyyy-MM-dd form, and the IllegalArgumentException that the
     * parser throws on bad input is mapped to null.
     */
    private fun String.toLocalDateOrNull(): LocalDate? = try {
        ISODateTimeFormat.date().parseLocalDate(this)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun savePendingPromocode(pendingPromocode: PendingPromoCode) {
        // Whether a code counts as empty is decided by PendingPromoCode.isEmpty, and an empty one
        // leaves any previously stored pending code untouched.
        if (!pendingPromocode.isEmpty) {
            promoCodePreferences.pendingPromoCode = pendingPromocode
        }
    }
}
