/*
 * An Android Location built from a GeoPoint's latitude and longitude, with an empty provider name.
 */
package com.evtevia.skypicker.model

import com.evtevia.skypicker.model.init.GeoPoint

class Location : android.location.Location {
    constructor(geoPoint: GeoPoint) : super("") {
        latitude = geoPoint.latitude
        longitude = geoPoint.longitude
    }
}
