/*
 * Pairs a required amount and currency, both non-null strings.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import androidx.annotation.Keep

/**
 * Keep marks the class so that code shrinking keeps it.
 */
@Keep
data class MoneyInput(val amount: String, val currency: String)
