/*
 * Declares a link url and the UrlType values, whose @Json names map app, link, browser and file to
 * the constants. LinkMessage uses LINK when no type is given.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.squareup.moshi.Json

interface ILinkMessage {
    enum class UrlType {
        @Json(name = "app")
        APP,
        @Json(name = "link")
        LINK,
        @Json(name = "browser")
        BROWSER,
        @Json(name = "file")
        FILE,
    }

    val url: String
}
