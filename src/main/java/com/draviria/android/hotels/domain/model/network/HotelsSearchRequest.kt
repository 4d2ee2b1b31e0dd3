/*
 * Describes the arguments of a hotel search as nested serializable value objects. The outer
 * request wraps the paging arguments, which hold the search criteria and the ordering options, and
 * the criteria hold one rooms configuration with a list of children. All properties are private
 * and set only through constructors, and every nested class is marked @IgnoreNulls.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.retrograph.annotation.StringEnum
import java.io.Serializable

class HotelsSearchRequest(
    private val allAvailableBookingComHotels: HotelsSearchArguments
) : Serializable {

    @IgnoreNulls
    data class HotelsSearchArguments(
        private val after: String? = null,
        private val first: Int = 50,
        private val search: SearchArguments,
        private val options: OptionsArguments
    ) : Serializable

    @IgnoreNulls
    data class SearchArguments(
        @field:Alias(name = "checkin") private val checkInDate: String,
        @field:Alias(name = "checkout") private val checkOutDate: String,
        private val cityId: String? = null,
        private val latitude: Double? = null,
        @field:StringEnum @field:Alias(name = "language") private val locale: String? = null,
        private val longitude: Double? = null,
        private val radius: Float? = null,
        private val roomsConfiguration: RoomsConfiguration
    ) : Serializable {

        @IgnoreNulls
        data class RoomsConfiguration(
            private val adultsCount: Int,
            private val children: List<Children>
        ) : Serializable {

            @IgnoreNulls
            data class Children(private val age: Int) : Serializable
        }
    }

    @IgnoreNulls
    data class OptionsArguments(private val orderBy: OrderBy? = null) : Serializable {

        enum class OrderBy {
            DISTANCE,
            POPULARITY,
            PRICE,
            RANKING,
            REVIEW_SCORE,
            STARS
        }
    }
}
