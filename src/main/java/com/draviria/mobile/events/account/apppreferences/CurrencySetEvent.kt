/*
 * Describes a user setting a currency in app preferences as a serializable Event whose only
 * constructor field is the currency code, with fixed routing and label values.
 */
package com.draviria.mobile.events.account.apppreferences

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CurrencySetEvent(
    val currencyCode: String,
) : Event {
    // Serialized, but not part of equals/hashCode/toString
    private val screen: Screen = Screen.AppPreferences

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "app preferences"

    @Transient
    override val action: String = "currency set"
}
