/*
 * Moshi maps each JSON category string to one of these constants through its @Json name, so
 * constant names may differ.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.Json

enum class AncillaryCategory {
    @Json(name = "airhelp_plus")
    AIRHELP_PLUS,

    @Json(name = "blueribbon_bags")
    BLUE_RIBBON_BAGS,

    @Json(name = "baggage")
    BAGGAGE,

    @Json(name = "fare_type")
    FARE_TYPE,

    @Json(name = "service_package")
    SERVICE_PACKAGE,

    @Json(name = "axa_insurance")
    INSURANCE
}
