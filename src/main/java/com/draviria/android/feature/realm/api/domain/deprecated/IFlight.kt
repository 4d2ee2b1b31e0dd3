/*
 * Holds a flight as a nullable list of routes, and each entry may also be null.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IFlight {
    val routesList: List<IRoute?>?
}
