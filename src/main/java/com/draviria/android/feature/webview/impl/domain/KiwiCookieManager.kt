package com.draviria.android.feature.webview.impl.domain

import android.webkit.CookieManager
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager

/**
 * The web views' cookies, kept in the platform's CookieManager under each cookie's site url.
 */
internal class KiwiCookieManager(
    private val cookieManager: CookieManager,
) : IKiwiCookieManager, ForegroundPrerequisite {

    override fun setCookie(cookie: Cookie) {
        cookieManager.setCookie(cookie.url, cookie.cookieAsString)
    }

    /**
     * Looks among the cookies of the app's site (the default url of a cookie).
     */
    override fun findCookie(name: String): Cookie? {
        val siteUrl = Cookie.CustomCookie(name = name, value = null).url
        return cookieManager.getCookie(siteUrl)
            ?.split(';')
            ?.map { it.trim() }
            ?.firstOrNull { it.substringBefore('=') == name }
            ?.let { Cookie.CustomCookie(name = name, value = it.substringAfter('=', ""), url = siteUrl) }
    }

    /**
     * The app's pages are marked as shown in the app before any web view opens.
     */
    override fun prepareForForeground() {
        setCookie(Cookie.UiCookie())
    }
}
