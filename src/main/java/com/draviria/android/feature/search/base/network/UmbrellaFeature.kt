package com.draviria.android.feature.search.base.network

/**
 * The name each search request sends as the `featureName` query parameter, so the server can tell
 * the app's features apart.
 */
enum class UmbrellaFeature(val featureName: String) {
    Places("places"),
    OnewayItineraries("onewayItineraries"),
    ReturnItineraries("returnItineraries"),
    MulticityItineraries("multicityItineraries"),
    OnewayOnePerCityItineraries("onewayOnePerCityItineraries"),
    ReturnOnePerCityItineraries("returnOnePerCityItineraries"),
    NomadItineraries("nomadItineraries"),
    NomadExampleTrips("nomadExampleTrips"),
    ItineraryPricesCalendar("itineraryPricesCalendar"),
    UpcomingTrip("upcomingTrip"),
    CreateRecentSearchOneWay("createRecentSearchOneWay"),
    CreateRecentSearchReturn("createRecentSearchReturn"),
    CreateRecentSearchMulticity("createRecentSearchMulticity"),
    CreateRecentSearchNomad("createRecentSearchNomad"),
    CreateRecentSearchOnewayOnePerCity("createRecentSearchOnewayOnePerCity"),
    CreateRecentSearchReturnOnePerCity("createRecentSearchReturnOnePerCity"),
}
