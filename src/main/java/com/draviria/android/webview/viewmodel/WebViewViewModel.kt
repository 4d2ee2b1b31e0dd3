/*
 * Drives a web view screen chosen by the WebViewPage argument: it works out the start URL, title,
 * cookies and storage setting, and tracks loading state from page callbacks. URL decisions branch
 * by page. Payment pages watch for a return host, report a WebViewResult through the emitter and
 * finish the screen. Other pages download PDF-like links or reload scheme-adjusted URLs. Backing
 * out of a payment page reports a cancelled result instead.
 */
package com.draviria.android.webview.viewmodel

import android.net.Uri

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.core.helper.DownloadHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.webview.connector.PaymentResultConnector.WebViewResult
import com.draviria.android.webview.connector.PaymentResultEmitter
import com.draviria.android.webview.viewmodel.WebViewPage.ALIPAY
import com.draviria.android.webview.viewmodel.WebViewPage.INSURANCE
import com.draviria.android.webview.viewmodel.WebViewPage.PAGE_3D_SECURE
import com.draviria.android.webview.viewmodel.WebViewPage.PAYPAL
import com.evtevia.skypicker.extension.removeHtml
import com.evtevia.skypicker.utils.WebUtils

import java.util.UUID

class WebViewViewModel(
    state: SavedStateHandle,
    loginEngine: LoginEngine,
    preferencesHelper: PreferencesHelper,
    private val downloadHelper: DownloadHelper,
    private val localesHelper: LocalesHelper,
    private val networkHelper: NetworkHelper,
    private val resources: ResourcesHelper,
    private val paymentResultEmitter: PaymentResultEmitter
) : BaseViewModel<WebViewViewModel.Arguments>(state), IBackable {

    /**
     * Arguments must come from the caller, because createDefaultArguments throws.
     */
    private val webViewPage: WebViewPage = arguments.page

    /**
     * Pairs of cookie domain and cookie string; the session token entry exists only when logged
     * in, and listOfNotNull drops the null otherwise, so the list holds two or three entries.
     */
    val cookies =
        listOfNotNull(
            COOKIE_DOMAIN to "$VISITOR_ID_COOKIE_NAME=${preferencesHelper.visitorId}",
            COOKIE_DOMAIN to "$COOKIE_CONSENT_COOKIE_NAME = $COOKIE_CONSENT_COOKIE_VALUE",
            if (loginEngine.isLoggedIn) {
                COOKIE_DOMAIN to "$UA_SESSION_TOKEN_COOKIE_NAME = ${loginEngine.token}"
            } else {
                null
            }
        )

    /**
     * DOM storage is enabled only for the RESET_PASSWORD page.
     */
    val isDomStorageEnabled = webViewPage == WebViewPage.RESET_PASSWORD

    val shouldShowCloseConfirmationDialog = arguments.page.showCloseWarning

    /**
     * Starts true so the screen counts as loading before the first page callback; canGoBack relies
     * on this value never being null.
     */
    val isLoading by liveData(true)

    val urlLoadEvent by liveEvent<String>()

    /**
     * Maps each network connect event to Unit so the view can reload when connectivity returns;
     * the mapped stream is built on first access.
     */
    val urlReloadEvent by lazy {
        networkHelper.connectEvents.map { }
    }

    /**
     * An explicit title argument wins; otherwise the page's title resource is used, or an empty
     * string when there is none.
     */
    val pageTitle: String by lazy { arguments.title ?: getDefaultTitle(webViewPage) }

    /**
     * Must stay below the urlLoadEvent declaration, since property initializers and init blocks
     * run in source order and initUrl writes to that event.
     */
    init {
        // the url of the pages may vary based on the arguments passed => that's why we need to init it here
        initUrl()
    }

    override fun createDefaultArguments(): Nothing = throw IllegalStateException()

    /**
     * For the 3D secure, PAYPAL and ALIPAY pages, leaving by back reports a cancelled result with
     * a null status, so a subscriber waiting on the payment still gets an outcome; the method
     * always returns false.
     */
    override fun onBack(): Boolean {
        if (webViewPage in arrayOf(PAGE_3D_SECURE, PAYPAL, ALIPAY)) {
            paymentResultEmitter.emit(WebViewResult(null, true))
        }
        return false
    }

    /**
     * Picks the URL rule by page type; true means one of the rules below claimed the URL.
     */
    fun shouldHandleUrl(url: String): Boolean = when (webViewPage) {
        PAYPAL, ALIPAY -> shouldHandlePayPalOrAlipayUrl(url)
        PAGE_3D_SECURE -> shouldHandle3dSecureUrl(url)
        else -> shouldHandleDefaultUrl(url)
    }

    /**
     * Back is blocked only while a PAYPAL or ALIPAY page is loading: ALIPAY with isLoading true
     * gives false || false = false, while any other page gives true.
     */
    fun canGoBack() = !isLoading.value!! || webViewPage !in arrayOf(PAYPAL, ALIPAY)

    fun onPageStarted() {
        isLoading.value = true
    }

    fun onPageFinished() {
        isLoading.value = false
    }

    /**
     * An explicit url argument takes precedence over the page default; common parameters are added
     * either way, and the result is posted on urlLoadEvent for the view to load.
     */
    private fun initUrl() {
        urlLoadEvent.value = WebUtils.addCommonParametersToUrl(arguments.url ?: getDefaultUrl(webViewPage))
    }

    /**
     * For INSURANCE the page url is followed by one of two PDF addresses, chosen by whether the
     * language code is cs, ignoring case; other pages use their url or an empty string.
     */
    private fun getDefaultUrl(webViewPage: WebViewPage) = when (webViewPage) {
        INSURANCE -> webViewPage.url + if (localesHelper.languageCode.equals("cs", true)) {
            "https://s3-eu-west-1.amazonaws.com/skypicker-pdf/insurance/VPPCP-Kiwi.com_CZE-ENG.pdf"
        } else {
            "https://s3-eu-west-1.amazonaws.com/skypicker-pdf/insurance/VPPCP-Kiwi.com_ENG-CZE.pdf"
        }
        else -> webViewPage.url.orEmpty()
    }

    /**
     * Resolves the title resource and strips HTML, falling back to an empty string when the page
     * has no resource or the lookup gives null.
     */
    private fun getDefaultTitle(webViewPage: WebViewPage) = webViewPage.titleResourceId?.let { resources.getString(it)?.removeHtml() }.orEmpty()

    private fun shouldHandlePayPalOrAlipayUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Any kiwi.com host or subdomain, such as pay.draviria.com, ends the flow. The status
        // parameter may be null.
        if ("""(.+\.)?kiwi\.com""".toRegex().matches(uri.host ?: "").not()) return false
        // Reports the status query value as a non-cancelled result, then sets the view state to
        // Finished.
        paymentResultEmitter.emit(WebViewResult(uri.getQueryParameter("status"), false))
        setViewState(ViewState.Finished)
        return true
    }

    /**
     * Follows the same pattern as the PAYPAL/ALIPAY rule, but only one exact host matches, with no
     * subdomains, and the status comes from the statusCode query parameter.
     */
    private fun shouldHandle3dSecureUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if ("api.paymentsos.com" != uri.host) return false
        paymentResultEmitter.emit(WebViewResult(uri.getQueryParameter("statusCode"), false))
        setViewState(ViewState.Finished)
        return true
    }

    /**
     * A hierarchical URL counts as a download when its last path segment ends in .pdf, it has a
     * file_id parameter, or its text contains get_file.
     */
    private fun shouldHandleDefaultUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.isHierarchical) {
            val lastSegment = uri.lastPathSegment
            // A blank file_id is turned into null, so it neither triggers a download nor names the
            // file.
            val fileId = uri.getQueryParameter(FILE_ID_QUERY_PARAM).takeUnless { it.isNullOrBlank() }
            if (lastSegment?.endsWith(".pdf") == true || fileId != null || url.contains("get_file")) {
                // The name prefers the last path segment, then file_id, then a random UUID, and
                // .pdf is appended when missing; for example, a URL with no path and file_id=abc
                // gives abc.pdf.
                val downloadedFileName = (lastSegment ?: fileId ?: UUID.randomUUID().toString()).let { if (!it.endsWith(".pdf")) "$it.pdf" else it }
                // A separate random UUID is passed with each call, and the download is forced into
                // a public directory with a notification on completion.
                downloadHelper.downloadDocumentInBackground(url, UUID.randomUUID().toString(), downloadedFileName, com.draviria.android.shared.base.helper.DownloadHelper.NotificationVisibility.NotifyCompleted, isPublicDirectory = true, forceDownload = true)
                return true
            }
        }

        // An adjusted scheme is reloaded through urlLoadEvent and returns true. Otherwise only
        // main Kiwi links return true.
        val adjustedUri = WebUtils.adjustSchemeForPie(uri)
        return if (adjustedUri != uri) {
            urlLoadEvent.value = adjustedUri.toString()
            true
        } else WebUtils.isMainKiwiLink(url)
    }

    data class Arguments(
        val page: WebViewPage,
        val title: String? = null,
        val url: String? = null
    ) : PersistentData()

    companion object {

        private const val FILE_ID_QUERY_PARAM = "file_id"

        private const val COOKIE_DOMAIN = ".draviria.com"
        private const val VISITOR_ID_COOKIE_NAME = "SKYPICKER_VISITOR_UNIQID"
        private const val COOKIE_CONSENT_COOKIE_NAME = "cookie_consent"
        private const val COOKIE_CONSENT_COOKIE_VALUE = "agreed"
        private const val UA_SESSION_TOKEN_COOKIE_NAME = "ua_session_token"
    }
}
