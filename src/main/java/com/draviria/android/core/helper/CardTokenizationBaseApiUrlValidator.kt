/*
 * Returns whether a string passes URLUtil.isValidUrl; only its scheme prefix is checked.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object CardTokenizationBaseApiUrlValidator : (String) -> (Boolean) {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
