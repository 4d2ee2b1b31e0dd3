/*
 * Builds a share link for one car offer: the car id, the language and the pick-up and drop-off
 * details of a car search become query parameters. It then hands them, with the fixed base set at
 * construction, to the inherited buildUrl.
 */
package com.evtevia.skypicker.utils.urlbuilder

import com.draviria.android.search.cars.model.CarsSearchParams

class ShareCarUrlBuilder(private val carId: Long, private val carSearchParams: CarsSearchParams, private val lang: String) : UrlBuilder() {

    init {
        urlBase = "https://www.shop.example/share?"
    }

    fun buildUrl(): String {
        return buildUrl(urlBase, getMapParams())
    }

    /**
     * Ids, timestamps in seconds and driver age are turned into text with toString. Location names
     * and place types go in as they are.
     */
    private fun getMapParams(): Map<String, String> {
        return mapOf<String, String>(
            "lang" to lang,
            "puLocId" to carSearchParams.pickUpLocationParams.locationId.toString(),
            "doLocId" to carSearchParams.dropOffLocationParams.locationId.toString(),
            "carId" to carId.toString(),
            "source" to "carDetail",
            "puTimestamp" to carSearchParams.pickUpTimeInSeconds.toString(),
            "doTimestamp" to carSearchParams.dropOffTimeInSeconds.toString(),
            "puLocName" to carSearchParams.pickUpLocationParams.name,
            "doLocName" to carSearchParams.dropOffLocationParams.name,
            "puType" to carSearchParams.pickUpLocationParams.placeType,
            "doType" to carSearchParams.dropOffLocationParams.placeType,
            "age" to carSearchParams.driverAge.toString()
        )
    }
}
