package com.draviria.android.shared.utils

import com.draviria.android.utils.formatAirlineImageUrl as airlineImageUrl
import com.draviria.android.utils.formatCountryFlagUrl as countryFlagUrl
import com.draviria.android.utils.formatPlaceImageUrl as placeImageUrl

/**
 * The image url of a place, by its city or place id, as the old utils build it.
 */
fun String.formatPlaceImageUrl(rc: Int = 0): String = placeImageUrl(this, rc)

/**
 * The logo url of a carrier, by its code, as the old utils build it.
 */
fun String.formatAirlineImageUrl(rc: Int = 0): String = airlineImageUrl(this, rc)

/**
 * The flag image url of a country, by its code, as the old utils build it; an empty code gives the
 * unknown-country flag with [showUnknownPlaceholder], else an empty url.
 */
fun String.formatCountryFlagUrl(showUnknownPlaceholder: Boolean = false): String =
    if (isEmpty() && !showUnknownPlaceholder) "" else countryFlagUrl(this)
