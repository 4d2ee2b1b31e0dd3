/*
 * Tells whether a string passes URLUtil.isValidUrl, a check limited to its scheme prefix.
 */
package com.draviria.android.core.helper

import android.webkit.URLUtil

internal object LaunchpadBaseApiUrlValidator : (String) -> (Boolean) {

    override fun invoke(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
