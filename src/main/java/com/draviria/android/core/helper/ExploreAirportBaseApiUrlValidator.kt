/*
 * Returns whether a string passes URLUtil.isValidUrl, which inspects only its scheme prefix.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object ExploreAirportBaseApiUrlValidator : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
