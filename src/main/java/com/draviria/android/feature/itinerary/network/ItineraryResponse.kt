/*
 * Describes the JSON shape of an itinerary reply so Moshi can turn it into Kotlin objects through
 * generated adapters. Data nests from the root's sector lists into segment groups, then segments.
 * Each segment holds its departure and arrival points, duration and vehicle type, plus an optional
 * carrier, layover and extra info. Badge lists recur at several levels, and several types carry an
 * optional original-values object beside their current fields. The @Json annotations map the
 * snake_case keys to the camelCase properties.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only sectors is required: a reply without throwaway_sectors, or with it set to null, still
 * parses and leaves throwAwaySectors null.
 */
@JsonClass(generateAdapter = true)
data class ItineraryResponse(
    val sectors: List<Sector>,
    @Json(name = "throwaway_sectors")
    val throwAwaySectors: List<Sector>?
) {

    @JsonClass(generateAdapter = true)
    data class Sector(
        @Json(name = "segment_groups")
        val segmentGroups: List<SegmentGroup>,
        val stay: Stay?,
        val title: String,
        val duration: Duration?
    )

    /**
     * segmentGroupType is a plain String, so any value the server sends is accepted without
     * checking.
     */
    @JsonClass(generateAdapter = true)
    data class SegmentGroup(
        val segments: List<Segment>,
        @Json(name = "segment_group_type")
        val segmentGroupType: String,
        val badges: List<Badge>?,
        @Json(name = "footer_badges")
        val footerBadges: List<Badge>?,
        val title: String?
    )

    /**
     * The generated adapter fails the whole parse with a JsonDataException if arrival, departure,
     * duration or vehicle_type is absent or null, while every other field may be missing.
     */
    @JsonClass(generateAdapter = true)
    data class Segment(
        @Json(name = "additional_info_groups")
        val additionalInfoGroups: List<AdditionalInfoGroup>?,
        val arrival: Destination,
        @Json(name = "cabin_class")
        val cabinClass: CabinClass?,
        val carrier: Carrier?,
        @Json(name = "connection_number")
        val connectionNumber: ConnectionNumber?,
        val departure: Destination,
        val duration: Duration,
        val layover: Layover?,
        @Json(name = "vehicle_type")
        val vehicleType: VehicleType,
        @Json(name = "hidden_arrival_info")
        val hiddenArrivalInfo: HiddenArrivalInfo?,
        @Json(name = "throw_away_info")
        val throwAwayInfo: ThrowAwayInfo?
    )

    @JsonClass(generateAdapter = true)
    data class Layover(
        val badges: List<Badge>?
    )

    @JsonClass(generateAdapter = true)
    data class Stay(
        val badges: List<Badge>?,
        val title: String
    )

    @JsonClass(generateAdapter = true)
    data class AdditionalInfoGroup(
        val items: List<AdditionalInfoItem>,
        val title: String
    )

    /**
     * The emptyList default for tooltip is used only when the key is absent; an explicit null
     * still yields null.
     */
    @JsonClass(generateAdapter = true)
    data class Badge(
        @Json(name = "badge_type")
        val badgeType: String,
        val icon: String,
        @Json(name = "is_value_highlighted")
        val isValueHighlighted: Boolean?,
        val value: String,
        val tooltip: List<String>? = emptyList(),
        @Json(name = "original_values")
        val originalValues: BadgeOriginalValues?
    )

    @JsonClass(generateAdapter = true)
    data class BadgeOriginalValues(
        val value: String?
    )

    @JsonClass(generateAdapter = true)
    data class CabinClass(
        val value: String
    )

    @JsonClass(generateAdapter = true)
    data class Carrier(
        @Json(name = "carrier_icon_id")
        val carrierIconId: String,
        val id: String,
        val name: String
    )

    /**
     * value is required, but original_values may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class ConnectionNumber(
        val value: String,
        @Json(name = "original_values")
        val originalValues: ConnectionNumberOriginalValues?
    )

    @JsonClass(generateAdapter = true)
    data class ConnectionNumberOriginalValues(
        val value: String?
    )

    /**
     * warning is a non-null Boolean, so the key must be present even when its value is false.
     */
    @JsonClass(generateAdapter = true)
    data class Destination(
        val city: String,
        val code: String?,
        @Json(name = "datetime_local")
        val datetimeLocal: String,
        val station: String?,
        val warning: Boolean,
        @Json(name = "original_values")
        val originalValues: DestinationOriginalValues?
    )

    @JsonClass(generateAdapter = true)
    data class Duration(
        val value: String
    )

    @JsonClass(generateAdapter = true)
    data class VehicleType(
        val value: String
    )

    /**
     * Every field is nullable, so a partial original_values object parses.
     */
    @JsonClass(generateAdapter = true)
    data class DestinationOriginalValues(
        val city: String?,
        val code: String?,
        @Json(name = "datetime_local")
        val datetimeLocal: String?,
        val station: String?,
        val warning: Boolean?
    )

    /**
     * Unlike most badge lists here, badges is required, as are all the other fields.
     */
    @JsonClass(generateAdapter = true)
    data class HiddenArrivalInfo(
        @Json(name = "wizard_id")
        val wizardId: String,
        val city: String,
        val code: String,
        val country: String,
        @Json(name = "flag_country_code")
        val flagCountryCode: String,
        val badges: List<Badge>
    )

    @JsonClass(generateAdapter = true)
    data class AdditionalInfoItem(
        val icon: String,
        val name: String,
        val value: String
    )

    @JsonClass(generateAdapter = true)
    data class ThrowAwayInfo(
        val badges: List<Badge>
    )
}
