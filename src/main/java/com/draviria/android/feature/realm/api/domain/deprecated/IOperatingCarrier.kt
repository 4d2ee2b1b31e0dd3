/*
 * Works like ICarrier without the card copy flag, holding only an IATA code and a name.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IOperatingCarrier {
    val iata: String?
    val name: String?
}
