/*
 * Builds and caches the phone code list for pickers. It drops countries whose localized name is
 * empty and sorts the rest by the helper's locale.
 */
package com.evtevia.skypicker.utils

import com.draviria.android.booking.model.bookflight.PhoneCode
import com.draviria.android.core.helper.LocalesHelper

private val phoneCodes: MutableList<PhoneCode> = mutableListOf()

fun LocalesHelper.generatePhoneCodes(): List<PhoneCode> {
    // The cache is shared across all LocalesHelper instances. Later calls reuse the first call's
    // names and ordering, even under another locale.
    if (phoneCodes.isEmpty()) {
        phoneCodes.addAll(countryPhoneMap
            .mapNotNull { (countryCode, code) ->
                getCountryName(countryCode)
                    .takeIf { it.isNotEmpty() }
                    ?.let { countryName ->
                        PhoneCode(
                            code = code,
                            country = countryCode,
                            countryName = countryName
                        )
                    }
            }
        )
        phoneCodes.sortWith(SortComparators.PhoneCodeComparator(locale))
    }
    // Returns a copy, so callers cannot change the cache.
    return phoneCodes.toList()
}
