package com.draviria.android.feature.webview.impl.domain

import android.webkit.CookieManager
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.webview.api.domain.Cookie
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

/**
 * The web views' cookies, kept in the platform's CookieManager under each cookie's site url.
 */
internal class KiwiCookieManager(
    private val cookieManager: CookieManager,
    private val appScope: CoroutineScope,
    private val dispatchers: Dispatchers,
    private val appInstanceRepository: IAppInstanceRepository,
    private val localeProvider: ILocaleProvider,
    private val currencyHelper: ICurrencyHelper,
    private val attributionEngine: IAttributionEngine,
    private val loginEngine: ILoginEngine,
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
     * Before any web view opens, the app's site learns the app's state: the pages are marked as shown in the app,
     * and get the visitor, language and consent; the currency, affiliate and the signed-in user's session follow
     * the app on the main thread (a sign-out clears the session).
     */
    override fun prepareForForeground() {
        setCookie(Cookie.UiCookie())
        setCookie(Cookie.VisitorIdCookie(appInstanceRepository.getVisitorId(), Cookie.DEFAULT_SITE_URL))
        setCookie(Cookie.LanguageCookie(localeProvider.languageCode, Cookie.DEFAULT_SITE_URL))
        setCookie(Cookie.KiwiConsentCookie(Cookie.DEFAULT_SITE_URL))
        merge(
            currencyHelper.selectedCurrencyFlow.map { Cookie.CurrencyCookie(it.code) },
            attributionEngine.generalAffilParameters.map { Cookie.AffilIdCookie(it.affilId) },
            loginEngine.account.map { Cookie.AccountCookie((it as? Account.User)?.token?.secret) },
        ).onEach(::setCookie).launchIn(appScope + dispatchers.main)
    }
}
