/*
 * Serializable request arguments naming a hotel and a count of rooms for each room id; @Keep stops
 * code shrinking from removing or renaming these classes or their members.
 */
package com.draviria.android.hotels.domain.model.network

import androidx.annotation.Keep

import com.draviria.mobile.retrograph.annotation.IgnoreNulls

import java.io.Serializable

@Keep
class HotelBookRequest(
    val hotelPaymentUrls: HotelBookArguments
) : Serializable {
    @IgnoreNulls
    @Keep
    data class HotelBookArguments(
        val hotelId: String,
        val roomConfig: List<RoomConfiguration>
    ) : Serializable

    @IgnoreNulls
    @Keep
    data class RoomConfiguration(
        val roomId: String,
        val count: Int
    ) : Serializable
}
