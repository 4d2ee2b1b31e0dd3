package com.draviria.android.shared.money.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An ISO 4217 currency code, e.g. EUR.
 */
@Parcelize
@Serializable
data class CurrencyCode(val code: String) : Parcelable
