/*
 * Wraps default-location arguments under a setDefaultLocations property that holds location IDs
 * and a locale.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep

@Keep
class UpdateDefaultLocationsArguments(
    val setDefaultLocations: UpdateDefaultLocations
) {

    /**
     * A null locationId yields an empty locationIds list; otherwise the list has one element.
     */
    constructor(locationId: String?, locale: String) : this(
        listOfNotNull(
            locationId
        ).let { ids -> UpdateDefaultLocations(ids, locale) }
    )

    @Keep
    class UpdateDefaultLocations(

        val locationIds: List<String>,

        val locale: String
    )
}
