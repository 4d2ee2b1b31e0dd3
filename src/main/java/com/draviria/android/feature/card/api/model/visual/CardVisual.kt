/*
 * Display data for one saved card; numberThumbnail is its only field that can be reassigned after
 * construction.
 */
package com.draviria.android.feature.card.api.model.visual

data class CardVisual(

    val id: String,

    val cardTypeVisual: CardTypeVisual,

    val cardHolder: String,

    var numberThumbnail: String,

    val expirationDate: String,

    val isExpired: Boolean,

    val isDefault: Boolean
)
