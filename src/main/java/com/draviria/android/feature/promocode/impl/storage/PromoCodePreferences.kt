package com.draviria.android.feature.promocode.impl.storage

import android.content.SharedPreferences
import com.draviria.android.feature.promocode.api.IPromoCodePreferences
import com.draviria.android.feature.promocode.api.PendingPromoCode
import com.draviria.android.shared.datastore.extension.stringPreference
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

internal class PromoCodePreferences(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi,
) : IPromoCodePreferences {
    /**
     * Stored as a JSON string; PendingPromoCode() is the default while the key has no value.
     */
    override var pendingPromoCode: PendingPromoCode by stringPreference(
        sharedPreferences = sharedPreferences,
        key = "pending_promocode",
        defaultValue = PendingPromoCode(),
        writeTransformer = { value -> moshi.adapter<PendingPromoCode>().toJson(value) },
        readTransformer = { value -> moshi.adapter<PendingPromoCode>().fromJson(value) }
    )

    /**
     * Kept as one JSON array string under its own key, defaulting to an empty list.
     */
    override var shownPromoCodes: List<PendingPromoCode> by stringPreference(
        sharedPreferences = sharedPreferences,
        key = "shown_promocodes",
        defaultValue = emptyList(),
        writeTransformer = { value -> moshi.adapter<List<PendingPromoCode>>().toJson(value) },
        readTransformer = { value -> moshi.adapter<List<PendingPromoCode>>().fromJson(value) }
    )
}
