/*
 * Hosts the fare lock flow as a Compose screen and turns each screen callback into navigation. Web
 * pages open through the activity-scoped navigation helper. Going home opens search and closes the
 * activity, and resuming a booking closes it with result code 1 for the caller. The screen's view
 * model is added as an observer of this activity's lifecycle.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.ancillaries.farelock.order.impl.navigation.AncillariesNavigationHelper
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.android.architecture.extension.getActivityScope
import org.koin.androidx.compose.koinViewModel

/**
 * A [FareLockActivity] is responsible for creating ui for fare lock flow
 */
class FareLockActivity : ComposeActivity() {

    // Resolved lazily from the activity scope, which is obtained when the activity is constructed
    private val navigationHelper: AncillariesNavigationHelper by getActivityScope().let { activityScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activityScope.get<AncillariesNavigationHelper>() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The view model comes from Koin and is passed to addObserver, so it has to be a
                // lifecycle observer.
                val screen = koinViewModel<FareLockScreenViewModel>()
                lifecycle.addObserver(screen)

                FareLockScreen(
                    onFinish = ::finish,
                    onResumeBooking = ::finishAndRedirectToBooking,
                    onShowPayment = ::onShowPayment,
                    onShowHelp = ::onShowHelp,
                    onShowHome = ::onShowHome,
                    onShowLink = ::onShowLink
                )
            }
        }
    }

    private fun onShowHome() {
        // Search is opened first, and then this activity finishes so the fare lock flow leaves the
        // back stack.
        navigationHelper.showSearch()
        finish()
    }

    private fun onShowHelp() {
        // Help always shows the fixed help article, titled with the localized fare lock overview
        // title.
        val title = getString(R.string.mobile_ancillaries_farelock_overview_title)
        navigationHelper.showWebView(title = title, url = FARE_LOCK_HELP_URL)
    }

    private fun onShowLink(url: String, title: String) {
        navigationHelper.showWebView(title = title, url = url)
    }

    private fun finishAndRedirectToBooking() {
        // The caller gets result code 1 with no data intent, and finishing right after delivers
        // it.
        setResult(1)
        finish()
    }

    private fun onShowPayment(webViewPage: WebViewPage) {
        // Payment passes a ready-made page, while help and links build theirs from a title and
        // URL.
        navigationHelper.showWebView(webViewPage)
    }

    companion object {

        private const val FARE_LOCK_HELP_URL = "https://www.travel.example/en/help/search/article/308/?ui=webview"
    }
}
