package com.draviria.android.search.travelform.network.response.traveltip

/**
 * Enum that represents all possible types of travel tips that can be retrieved.
 */
enum class TravelTipType(val rank: Int) {
    /**
     * RankComparator sorts by this rank, so lower values sort first.
     */
    CHEAPER_ORIGIN(1),
    CHEAPER_DATE(2),
    FASTER_ORIGIN(3),
    FASTER_DATE(4),
    SOME_ORIGIN(5),
    SOME_DATE(6);
}
