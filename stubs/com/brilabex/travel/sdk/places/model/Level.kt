// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.Level (not served here).
package com.brilabex.travel.sdk.places.model

enum class Level {
    CONTINENT, COUNTRY, STATE, REGION, COUNTY, CITY, TOWN, VILLAGE, SETTLEMENT, LOCALITY, NEIGHBOURHOOD, ARCHIPELAGO, ISLAND, POI
}
