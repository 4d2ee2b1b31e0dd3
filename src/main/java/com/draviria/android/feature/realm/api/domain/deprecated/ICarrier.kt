/*
 * Exposes a carrier's IATA code and name, and whether a card copy e-ticket is required.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface ICarrier {
    val cardCopyEticketRequired: Boolean
    val iata: String?
    val name: String?
}
