/*
 * Returns whether a string passes URLUtil.isValidUrl, a check of its scheme prefix only.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object BookingBaseAncillariesApiUrlValidator : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
