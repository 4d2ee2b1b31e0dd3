/*
 * A postal address as its lines plus coordinates, serialized by AddressJsonAdapter.
 */
package com.evtevia.skypicker.model.affils

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val addressLines: List<String> = emptyList(),
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : JsonObject() {

    /**
     * Android reports maxAddressLineIndex as -1 when there are no lines, which makes 0..-1 an
     * empty range and addressLines an empty list.
     */
    constructor(address: android.location.Address) : this(
        addressLines = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) },
        latitude = address.latitude,
        longitude = address.longitude
    )

    /**
     * Joined once on first access and not serialized. For example, ["A", "B"] gives "A, B".
     */
    val address: String by lazy {
        addressLines.joinToString(", ")
    }
}
