/*
 * Marks a click on the claim promo code button as an Event bound for the Bigquery and Logmole
 * destinations.
 */
package com.draviria.mobile.events.account.referfriend

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class ClaimPromoCodeButtonClickedEvent : Event {
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "refer friend"
    @Transient
    override val action: String = "claim promo code button clicked"
}
