/*
 * Enumerates the five provider constants available to request code.
 */
package com.draviria.android.search.travelform.network.request

enum class Provider {
    KIWI,
    KAYAK,
    NDC,
    AMADEUS,
    FLIXBUS_DIRECTS
}
