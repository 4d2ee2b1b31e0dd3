/*
 * Holds the arguments of a hotel detail request as nested Java-serializable data classes: stay
 * dates, hotel id, optional locale and a room setup of adult count and child ages.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.retrograph.annotation.StringEnum
import java.io.Serializable

class HotelDetailRequest(private val availableHotel: HotelDetailArguments) : Serializable {

    data class HotelDetailArguments(
        val search: SearchArguments
    ) : Serializable

    @IgnoreNulls
    data class SearchArguments(
        @Alias(name = "checkin") val checkInDate: String,
        @Alias(name = "checkout") val checkOutDate: String,
        val hotelId: String,
        @StringEnum @Alias(name = "language") val locale: String?,
        val roomsConfiguration: RoomsConfiguration
    ) : Serializable {

        data class RoomsConfiguration(
            val adultsCount: Int,
            val children: List<Children>
        ) : Serializable {

            /**
             * Each nested class implements Serializable because Java serialization of the outer
             * request fails with NotSerializableException on any field that is not serializable.
             */
            data class Children(
                val age: Int
            ) : Serializable
        }
    }
}
