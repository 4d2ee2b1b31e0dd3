/*
 * Returns whether a string passes URLUtil.isValidUrl, which checks only its scheme prefix.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object BaseApiUrlValidator : (String) -> (Boolean) {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
