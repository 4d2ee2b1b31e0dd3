/*
 * Models a hotel detail response as immutable data classes that Moshi decodes from JSON through
 * generated adapters. The root holds the hotel, the room offers that can be booked and an overall
 * price. Nested types follow the nesting of the JSON. One Price type is shared by the overall
 * total, each room's minimal cost and each incremental total.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.squareup.moshi.JsonClass

/**
 * A property typed as non-null makes the generated adapter throw when that key is missing or null,
 * so any of these three being absent fails the whole decode.
 */
@JsonClass(generateAdapter = true)
data class HotelDetailData(
    val availableRooms: List<HotelData.AvailableRoom>,
    val hotel: HotelData,
    @Alias(name = "total") val price: Price
) {
    @JsonClass(generateAdapter = true)
    data class Price(
        val amount: Double,
        @Alias(name = "currencyId") val currency: String
    )

    /**
     * Only the properties marked with ? may be missing or null; all others are required and stop
     * the decode if absent.
     */
    @JsonClass(generateAdapter = true)
    data class HotelData(
        val address: Address,
        val amenities: List<Amenity>?,
        val coordinates: Coordinates,
        val cityName: String,
        val distanceFromCenter: Float?,
        val id: String,
        val mainPhoto: Photo,
        val name: String,
        val photos: Photos?,
        val rating: Rating?,
        val review: Review?,
        val rooms: Rooms,
        val summary: String,
        val whitelabelUrl: String
    ) {
        /**
         * Each photo arrives wrapped in an edge object whose "node" alias holds the Photo, so
         * callers unwrap edges to reach the list of photos.
         */
        @JsonClass(generateAdapter = true)
        data class Photos(
            val edges: List<PhotoEdge>
        ) {
            @JsonClass(generateAdapter = true)
            data class PhotoEdge(
                @Alias(name = "node") val photo: Photo
            )
        }

        @JsonClass(generateAdapter = true)
        data class Amenity(
            val id: String,
            val name: String
        )
    
        @JsonClass(generateAdapter = true)
        data class Address(
            val city: String,
            val street: String,
            val zip: String
        )

        @JsonClass(generateAdapter = true)
        data class Review(
            val count: Int?,
            val score: Float?
        )

        @JsonClass(generateAdapter = true)
        data class Rating(
            val categoryName: String?,
            val stars: Int?
        )

        /**
         * Price and IncrementalPriceWithExtraCharges here resolve to the outer HotelDetailData
         * types, because nested classes see the names of their enclosing class.
         */
        @JsonClass(generateAdapter = true)
        data class AvailableRoom(
            val id: String,
            val isRefundable: Boolean,
            val isBreakfastIncluded: Boolean,
            val minimalCost: Price,
            val availableRoomsCount: Int,
            val maxOccupancy: Int,
            val name: String,
            val room: Room,
            val incrementalPriceWithExtraCharges: List<IncrementalPriceWithExtraCharges>
        )

        @JsonClass(generateAdapter = true)
        data class Room(
            val id: String,
            val bedding: List<Bedding>?,
            val description: Description,
            val maxPersons: Int,
            val roomPhotos: List<Photo>,
            val type: String
        ) {
            @JsonClass(generateAdapter = true)
            data class Description(
                val title: String,
                val text: String
            )

            @JsonClass(generateAdapter = true)
            data class Bedding(
                val amount: Int,
                val type: String
            )
        }

        /**
         * Rooms uses the same edge and node wrapping as Photos, while Room.roomPhotos is a plain
         * list.
         */
        @JsonClass(generateAdapter = true)
        data class Rooms(
            val edges: List<RoomEdge>
        ) {
            @JsonClass(generateAdapter = true)
            data class RoomEdge(
                @Alias(name = "node") val room: Room
            )
        }

        /**
         * Only thumbnailUrl is required, so code that picks an image size must fall back to it
         * when a higher resolution URL is null.
         */
        @JsonClass(generateAdapter = true)
        data class Photo(
            val highResUrl: String?,
            val lowResUrl: String?,
            val thumbnailUrl: String
        )
        
        /**
         * Both values are nullable, so a hotel can decode without a position and a map view must
         * handle the missing case.
         */
        @JsonClass(generateAdapter = true)
        data class Coordinates(
            val lat: Double?,
            val lng: Double?
        )
    }

    /**
     * Pairs a total price with the extra charges that belong to it.
     */
    @JsonClass(generateAdapter = true)
    data class IncrementalPriceWithExtraCharges(
        val total: Price,
        val extraCharges: List<ExtraCharge>
    )

    @JsonClass(generateAdapter = true)
    data class ExtraCharge(
        val type: String,
        val name: String,
        val amount: Double,
        val excluded: Boolean,
        val chargeAmount: Double,
        val chargePriceMode: ChargePriceMode
    )

    /**
     * Moshi's default enum adapter matches these constant names exactly, so a chargePriceMode
     * value outside this set makes decoding fail.
     */
    enum class ChargePriceMode {
        PER_STAY,
        PER_PERSON_PER_STAY,
        PER_NIGHT,
        PER_PERSON_PER_NIGHT,
        PERCENTAGE,
        VARIABLE
    }
}
