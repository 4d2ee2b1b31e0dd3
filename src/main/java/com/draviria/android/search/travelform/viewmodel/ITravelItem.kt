/*
 * Every travel row exposes its type and a string identifier.
 */
package com.draviria.android.search.travelform.viewmodel

interface ITravelItem {

    val itemType: TravelItemType

    val itemId: String
}
