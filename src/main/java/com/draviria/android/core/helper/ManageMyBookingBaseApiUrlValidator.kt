/*
 * Returns whether a string passes URLUtil.isValidUrl; it checks only the scheme prefix.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object ManageMyBookingBaseApiUrlValidator : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
