package com.draviria.mobile.events.search.banners

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the types of banners which may occur on search screen.
 */
@Serializable
enum class SearchBannerType {

    /**
     * Represents bags promotion banner.
     */
    @SerialName("bags promotion")
    BagsPromotion,

    /**
     * Represents nomad banner.
     */
    @SerialName("nomad")
    Nomad,

    /**
     * Represents date banner about cheaper dates.
     */
    @SerialName("date money")
    DateMoney,

    /**
     * Represents date banner about faster dates.
     */
    @SerialName("date time")
    DateTime,

    /**
     * Represents origin banner about cheaper origins.
     */
    @SerialName("origin money")
    OriginMoney,

    /**
     * Represents origin banner about faster origins.
     */
    @SerialName("origin time")
    OriginTime,

    /**
     * Represents empty result banner.
     */
    @SerialName("empty result")
    EmptyResult,

    /**
     * Represents no banner which is shown
     */
    @SerialName("none")
    None,
}
