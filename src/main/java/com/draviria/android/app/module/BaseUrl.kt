/*
 * Declares a closed set of keys with no fields or methods, so each constant carries only its name
 * and ordinal; inserting or reordering entries shifts later ordinals.
 */
package com.draviria.android.app.module

enum class BaseUrl {

    API,
    AUTH,
    BOOKING,
    BOOKING_ANCILLARIES,
    BOOKING_COM,
    BOOKING_USERS,
    CARD_TOKENIZATION,
    CARD_TOKENIZATION_SANDBOX,
    CARRIERS,
    CARS,
    CHIRP,
    DISTANCE,
    EXPLORE_AIRPORT,
    FAQ_CHAT,
    GEO_IP,
    GOOGLE_MAPS,
    GRAPHQL,
    HOTELS,
    LAUNCHPAD,
    LIVE_SEARCH,
    LOUNGES,
    PAYMENTS,
    MANAGE_MY_BOOKING,
    PLEXUS,
    PLEXUS_SANDBOX,
    PRICE_ALERTS,
    PROMO_CODES,
    REFERRALS,
    RENTRAL_CARS,
    TRANSPORTATION,
    UMBRELLA,
    UMBRELLA_V2,
    AIRLINE_TERMS,
    /**
     * Appending new constants after this one leaves every existing ordinal unchanged.
     */
    PRE_BOOKING
}
