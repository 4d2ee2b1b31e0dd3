/*
 * Tells whether a string passes URLUtil.isValidUrl, which looks only at its scheme prefix.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object BookingBaseApiUrlValidator : (String) -> (Boolean) {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
