/*
 * Launches the screens and outside apps that the fare-lock account screens lead to: the search
 * tab, an in-app web page, the system browser, a PDF viewer and a booking screen. Every method
 * starts from the one AppCompatActivity held here. The injected contracts supply the Intents for
 * the tab, web view and booking targets.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.navigation

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.utils.extension.openFileInThirdPartyApp

internal class NavigationHelper(
    private val activity: AppCompatActivity,
    private val bookingNavigationContracts: IBookingNavContracts,
    private val tabNavigationContracts: ITabNavigationContracts,
    private val webViewNavContracts: IWebViewNavContracts,
) {

    fun moveTabToSearch() {
        // TargetScreen.SEARCH in the arguments picks the tab the new tab-navigation screen opens
        // on.
        activity.startActivity(tabNavigationContracts.createTabNavigationScreen(TabNavigationArguments(TargetScreen.SEARCH)))
    }

    fun showLearnMoreWebView() {
        // The help page borrows the feature's account title string as its heading.
        val title = activity.getString(R.string.mobile_ancillaries_farelock_account_title)
        showWebView(title, "https://help.example/en/help/search/article/308/?ui=webview")
    }

    private fun showWebView(title: String, url: String) {
        activity.startActivity(
            webViewNavContracts.createWebView(
                page = WebViewPage.Custom(url = url, title = title),
            ),
        )
    }

    fun openWebBrowser(url: String) {
        // Hands the URL to whatever app resolves ACTION_VIEW for it, outside the in-app web view.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openPdfFile(filePath: String) {
        // The MIME type is given explicitly so the opened file is treated as a PDF.
        activity.openFileInThirdPartyApp(filePath, MIME_APPLICATION_PDF)
    }

    fun navigateToBooking(bookingToken: String) {
        activity.startActivity(
            bookingNavigationContracts.createBooking(
                bookingToken = bookingToken,
            ).toIntent(activity),
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle(),
        )
    }

    private companion object {
        const val MIME_APPLICATION_PDF = "application/pdf"
    }
}
