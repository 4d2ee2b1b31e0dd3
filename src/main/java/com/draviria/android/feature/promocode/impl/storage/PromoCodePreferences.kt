/*
 * Persists one pending promo code and a list of already shown promo codes in SharedPreferences,
 * each stored as a Moshi JSON string under its own key.
 */
package com.draviria.android.feature.promocode.impl.storage

import android.content.SharedPreferences
import com.draviria.android.feature.promocode.api.IPromoCodePreferences
import com.draviria.android.feature.promocode.api.PendingPromoCode
import com.draviria.android.shared.datastore.extension.stringPreference
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PromoCodePreferences(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi,
) : IPromoCodePreferences {
    /**
     * A read that decodes to null falls back to an empty PendingPromoCode, so callers always get a
     * non-null value.
     */
    override var pendingPromoCode: PendingPromoCode by sharedPreferences.stringPreference(
        key = "pending_promocode",
        defaultValue = PendingPromoCode(),
        writeTransform = { value -> moshi.adapter(PendingPromoCode::class.java).toJson(value) },
        readTransform = { value -> moshi.adapter(PendingPromoCode::class.java).fromJson(value) ?: PendingPromoCode() }
    )

    /**
     * Uses the parameterized list type so Moshi can decode the elements, and a null decode becomes
     * an empty list.
     */
    override var shownPromoCodes: List<PendingPromoCode> by sharedPreferences.stringPreference(
        key = "shown_promocodes",
        defaultValue = emptyList(),
        writeTransform = { value -> moshi.adapter<List<PendingPromoCode>>(shownListType).toJson(value) },
        readTransform = { value -> moshi.adapter<List<PendingPromoCode>>(shownListType).fromJson(value).orEmpty() }
    )

    private companion object {
        // Builds List<PendingPromoCode> once and shares it between both transforms of
        // shownPromoCodes.
        val shownListType = Types.newParameterizedType(List::class.java, PendingPromoCode::class.java)
    }
}
