package com.draviria.android.feature.webview.api.domain

/**
 * Contract for retrieving and setting cookies.
 */
interface IKiwiCookieManager {
    /**
     * Sets a cookie.
     *
     * @param cookie Cookie representation
     */
    fun setCookie(cookie: Cookie)

    /**
     * Finds a single cookie based on a cookie name.
     *
     * @param name Name of the cookie to find
     * @return the cookie if found, null otherwise
     */
    fun findCookie(name: String): Cookie?
}
