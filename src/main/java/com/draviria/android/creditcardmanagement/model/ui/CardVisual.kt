/*
 * Holds display data for one saved payment card; numberThumbnail alone stays mutable, and
 * isDefault is the only field a JSON object may omit.
 */
package com.draviria.android.creditcardmanagement.model.ui

import com.draviria.android.payment.model.view.CardTypeVisual
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardVisual(
    val id: String,
    val cardTypeVisual: CardTypeVisual,
    val cardHolder: String,
    var numberThumbnail: String,
    val expirationDate: String,
    val isExpired: Boolean,
    val vendor: String,
    val isDefault: Boolean = false
)
