/*
 * Opens booking pages under Robolectric through nav contracts taken from the Koin graph. It checks
 * what the web view loads and how its clients handle a phone link, a document link, a camera
 * request and a token cookie. openScreen first loads an IBaseInitEngine that reports
 * initialization as done, then builds the intent and starts the activity its component names.
 * openBookingPage idles the main looper and finds the screen's single WebView. Link taps go
 * straight to the WebViewClient, and started activities are read back from the activity's shadow.
 */
package com.draviria.android.feature.mmb.webview

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.descendants
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.linkTap
import com.draviria.android.feature.login.impl.ui.LoginActivity
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.mmb.detail.impl.domain.ArgumentsToUrlUseCase
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewPage
import com.draviria.android.feature.mmb.webview.api.navigation.IMmbWebViewNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.utils.AppVersion
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The booking's web page on its own screen, opened through the nav contracts of App's Koin graph.
 */
@RunWith(RobolectricTestRunner::class)
class MmbWebViewTest : WithStandInServer() {

    @Test
    fun theBookingPageOpensWithTheAppVersionAndWithoutTheSitesBarAndAPhoneLinkGoesToTheDialer() {
        val (activity, webView) = openBookingPage()

        // The loaded URL must carry ui=hidenavbar and the app version with dots turned into
        // underscores; for example, 1.2.3 becomes 1_2_3.
        val loaded = shadowOf(webView).lastLoadedUrl.toHttpUrl()
        assertEquals("hidenavbar", loaded.queryParameter("ui"))
        assertEquals(getKoin().get<AppVersion>().name.replace(".", "_"), loaded.queryParameter("app_version"))

        // A true result means the client handled the tel: link itself instead of loading it in the
        // page.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("tel:+420123456789")))
        // Runs any work queued on the main looper before the started activity is read.
        idle()
        // The dial intent arrives wrapped in a chooser, so it is taken out of EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+420123456789", dial.data.toString())
    }

    @Test
    fun aDocumentLinkIsDownloadedAndOpensInAViewerOfItsTypeThroughTheAppsProvider() {
        val (activity, webView) = openBookingPage()

        // The link points at booking 1001's e-ticket on the server. The client handles it instead
        // of loading it in the web view.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkTap("https://booking-api.example/api/v0.1/bookings/1001/documents/e-ticket.pdf")))
        // The viewer starts only after the document has been fetched, so the test polls until an
        // activity start appears.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // The viewer gets a content URI under the authority <package>.provider. Its first four
        // bytes read %PDF, which shows the downloaded bytes were stored behind that URI.
        assertEquals("${activity.packageName}.provider", viewer.data!!.authority)
        assertEquals("%PDF", activity.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readNBytes(4)) })
    }

    @Test
    fun theCameraTheAppMayUseIsGrantedToTheBookingPageThatAsksForIt() {
        // The app holds CAMERA before the page opens; the request below is expected to be granted
        // on that basis.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val (_, webView) = openBookingPage()
        val answers = mutableListOf<String>()

        // The request is built by hand with the booking site's origin and one VIDEO_CAPTURE
        // resource. grant and deny only record that they were called.
        shadowOf(webView).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://www.draviria.com")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { answers += "grant" }
            override fun deny() { answers += "deny" }
        })
        // Lets an answer posted to the main looper arrive, so the check expects exactly one grant
        // and no deny.
        idle()
        assertEquals(listOf("grant"), answers)
    }

    @Test
    fun aGuestsBookingOpenedFromTheListIsOnTheSiteThatHoldsItsTokenCookie() {
        // Builds the detail URL through ArgumentsToUrlUseCase, as the list does for booking 1001
        // and its auth token, then opens it with the same simpleToken.
        val url = getKoin().get<ArgumentsToUrlUseCase>()(ManageMyBookingDetailViewModel.Arguments(bookingId = 1001, authToken = "auth-1001"))
        val (_, webView) = openBookingPage(MmbWebViewPage(url, bookingId = 1001, simpleToken = "auth-1001"))

        // The cookie is looked up for the URL the web view last loaded, so the token cookie must
        // belong to that URL's site. orEmpty turns a missing cookie into a failed contains.
        assertTrue(CookieManager.getInstance().getCookie(shadowOf(webView).lastLoadedUrl).orEmpty().contains("simpleToken="))
    }

    @Test
    fun aBookingLinkWithoutItsTokenAsksWhoeverIsNotSignedInToSignIn() {
        val link = "https://www.draviria.com/en/manage/1001"
        // Opens the detail screen from a deep link that carries only the booking id and the link;
        // no account is signed in during this test.
        val activity = openScreen { getKoin().get<IMmbDetailTabNavContracts>().createMmbDetail(MmbDetailArguments(1001, link, Source.DEEPLINK_BID)) }

        // Polls until the screen starts another activity, which the next line expects to be
        // LoginActivity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The [page] (booking 1001's) on its screen, as if the app had started through the splash, and its web view. */
    private fun openBookingPage(page: MmbWebViewPage = MmbWebViewPage(url = "https://www.draviria.com/en/manage/1001")): Pair<Activity, WebView> {
        val activity = openScreen { getKoin().get<IMmbWebViewNavContracts>().createWebView(page, showTopBar = true) }
        idle()
        // single() fails if the screen holds no WebView or more than one.
        return activity to (activity.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().single()
    }

    /** The screen of the intent [create] makes, as if the app had started through the splash. */
    private fun openScreen(create: () -> Intent): Activity {
        // Loads an IBaseInitEngine that always returns true, so the screen acts as if the app had
        // started through the splash. It is loaded before the intent is built and the activity
        // created.
        loadKoinModules(module { single<IBaseInitEngine> { IBaseInitEngine { true } } })
        val intent = create()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** A main-frame request for [url]; the web view's client reads only its url. */
    private fun request(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        if (method.name == "getUrl") Uri.parse(url) else null
    } as WebResourceRequest

    /**
     * Runs every task queued on the main looper up to now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
