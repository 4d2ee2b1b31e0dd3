/*
 * Describes the currency picker as a serializable navigation destination carrying its source and
 * an optional currency restriction.
 */
package com.draviria.android.feature.currency.api.navigation

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * The restriction defaults to null, so callers may omit it.
 */
@Serializable
data class CurrencyPickerDestination(private val source: Source, private val restriction: Restriction? = null) : Destination {

    @Serializable
    data class Restriction(val message: String, val allowedCurrencies: List<CurrencyCode>)
}
