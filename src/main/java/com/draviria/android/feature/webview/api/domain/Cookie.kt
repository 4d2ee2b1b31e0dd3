/*
 * Models the cookies that the web view layer sets, each made of a name, an optional value and the
 * URL it applies to. Each subclass except CustomCookie fixes the name, and some also fix the value
 * or default the URL, so callers supply only what varies. CustomCookie accepts any name.
 * cookieAsString gives "name=value" when a value is present and otherwise a string that removes
 * the cookie.
 */
package com.draviria.android.feature.webview.api.domain

/**
 * name is private, so outside code sees it only through the two string properties.
 */
sealed class Cookie(private val name: String, val value: String?, val url: String) {

    /**
     * LanguageCookie("en", url) yields "preferred_language=en", while AccountCookie(null) yields
     * "ua_session_token=; Max-Age=0".
     */
    val cookieAsString: String
        get() = value?.let { "$name=$it" } ?: asCookieForRemoval

    /**
     * An empty value with Max-Age=0 tells the cookie store to expire the cookie at once.
     */
    val asCookieForRemoval: String
        get() = "$name=; Max-Age=0"

    class VisitorIdCookie(value: String, url: String) :
        Cookie(name = PREF_NAME_VISITOR_UNIQ_ID, value = value, url = url)

    class LanguageCookie(
        value: String,
        url: String
    ) : Cookie(name = PREF_NAME_PREFERRED_LANGUAGE, value = value, url = url)

    class AffilIdCookie(
        value: String?,
        url: String = DEFAULT_SITE_URL
    ) : Cookie(name = PREF_NAME_AFFILIATE_ID, value = value, url = url)

    class AccountCookie(
        value: String?,
        url: String = DEFAULT_SITE_URL
    ) : Cookie(name = PREF_NAME_USER_ACCOUNT_TOKEN, value = value, url = url)

    class UiCookie(
        value: String = "android",
        url: String = DEFAULT_SITE_URL
    ) : Cookie(name = "ui", value = value, url = url)

    class CurrencyCookie(
        value: String,
        url: String = DEFAULT_SITE_URL
    ) : Cookie(name = PREF_NAME_PREFERRED_CURRENCY, value = value, url = url)

    class CustomCookie(
        name: String,
        value: String?,
        url: String = DEFAULT_SITE_URL
    ) : Cookie(name = name, value = value, url = url)

    /**
     * The value is always "true", so only the URL varies.
     */
    class KiwiConsentCookie(url: String) :
        Cookie(name = PREF_NAME_TERMS_AGREED, value = "true", url = url)

    companion object {
        private const val PREF_NAME_USER_ACCOUNT_TOKEN = "ua_session_token"
        private const val PREF_NAME_PREFERRED_CURRENCY = "preferred_currency"
        private const val PREF_NAME_AFFILIATE_ID = "SKYPICKER_AFFILIATE"
        private const val PREF_NAME_VISITOR_UNIQ_ID = "SKYPICKER_VISITOR_UNIQID"
        private const val PREF_NAME_PREFERRED_LANGUAGE = "preferred_language"
        private const val PREF_NAME_TERMS_AGREED = "__kwc_agreed"
        /**
         * This constant is public, so callers can target the same site that the subclasses use by
         * default.
         */
        const val DEFAULT_SITE_URL = "https://www.draviria.com"
    }
}
