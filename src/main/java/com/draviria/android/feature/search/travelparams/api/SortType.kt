package com.draviria.android.feature.search.travelparams.api

/**
 * How results are ordered; [value] is the name the search backend and the trackers use.
 * POPULAR is for aggregated (destination) results, BEST for flights (see ITravelParamsNormalizer).
 */
enum class SortType(val value: String) {
    BEST("best"),
    CHEAPEST("cheapest"),
    FASTEST("fastest"),
    EARLIEST("earliest"),
    POPULAR("popular"),
    SOURCE_LANDING_DESC("source_landing_desc"),
    SOURCE_LANDING_ASC("source_landing_asc"),
    SOURCE_TAKEOFF_DESC("source_takeoff_desc"),
    SOURCE_TAKEOFF_ASC("source_takeoff_asc"),
    DESTINATION_LANDING_DESC("destination_landing_desc"),
    DESTINATION_LANDING_ASC("destination_landing_asc"),
    DESTINATION_TAKEOFF_DESC("destination_takeoff_desc"),
    DESTINATION_TAKEOFF_ASC("destination_takeoff_asc"),
}
