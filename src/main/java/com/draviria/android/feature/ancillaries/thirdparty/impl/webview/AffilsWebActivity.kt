/*
 * Shows a page chosen by the view model in a WebView and reports to the caller whether a purchase
 * succeeded. The result starts as RESULT_CANCELED and becomes RESULT_OK once the view model's
 * boughtSuccessfully flow emits true. The view model's events drive page loads and reloads, while
 * the inner WebViewClient passes page start, page finish and URL-interception decisions back to
 * it. Each page start or finish also emits on navigateEvent, which re-checks whether back press
 * should step back in web history.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.draviria.android.feature.ancillaries.thirdparty.impl.R
import com.draviria.android.feature.ancillaries.thirdparty.impl.databinding.ActivityAffilsWebBinding
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.base.toolbar.toolbar
import com.draviria.android.shared.ui.view.extension.addBackPressCallback
import com.draviria.android.shared.ui.view.extension.simpleNavigateUp
import com.evtevia.skypicker.extension.hideKeyboard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.stateViewModel

internal class AffilsWebActivity : BaseActivity<ActivityAffilsWebBinding>(R.layout.activity_affils_web) {

    override val viewModel: AffilsWebViewModel by stateViewModel()

    private val toolbar: MaterialToolbar by toolbar(::binding)

    /**
     * A buffer of one lets tryEmit from the WebViewClient callbacks succeed while a collector is
     * busy; there is no replay, so an emission made before collection starts is lost.
     */
    private val navigateEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the back/forward list saved in onSaveInstanceState, so canGoBack stays accurate
        // after the activity is recreated.
        savedInstanceState?.also { binding.webview.restoreState(it) }
        // Set first so that leaving without a purchase reports cancellation; setupObservers may
        // later replace it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)

        setupViews()
        setupObservers()

        // Back press navigates within the web view while it has history and no purchase was completed
        addBackPressCallback(
            navigateEvent.map { binding.webview.canGoBack() }
                .combine(viewModel.boughtSuccessfully) { canGoBack, bought -> canGoBack && !bought }
        ) { binding.webview.goBack() }
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onPause() {
        super.onPause()

        hideKeyboard()

        binding.webview.onPause()
    }

    override fun onDestroy() {
        binding.webview.destroy()

        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The title is taken from the view model's arguments each time the menu is prepared.
        toolbar.setTitle(viewModel.arguments.title)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow leaves the screen instead of going back in web history.
            android.R.id.home -> {
                simpleNavigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        binding.webview.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        binding.webview.settings.apply {
            domStorageEnabled = true
            // JavaScript and DOM storage are both enabled, and compatibility mode lets the WebView
            // load some insecure content on secure pages.
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.webview.webChromeClient = WebChromeClient()

        binding.webview.webViewClient = InterceptorWebViewClient(viewModel, navigateEvent)
    }

    private fun setupObservers() {
        // Only a true value changes the result, so once RESULT_OK is set, a later false does not
        // undo it.
        viewModel.boughtSuccessfully
            .flowWithLifecycle(lifecycle)
            .onEach { if (it) setResult(Activity.RESULT_OK) }
            .launchIn(lifecycleScope)

        viewModel.urlLoadEvent.observe(this) { binding.webview.loadUrl(it) }

        observe(viewModel.urlReloadEvent) { binding.webview.reload() }
    }

    private class InterceptorWebViewClient(
        private val viewModel: AffilsWebViewModel,
        private val navigateEvent: MutableSharedFlow<Unit>
    ) : WebViewClient() {

        /**
         * canGoBack is read in the map step when navigateEvent emits, so emitting on both start
         * and finish re-checks the back-press condition around every navigation.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            navigateEvent.tryEmit(Unit)
            viewModel.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String) {
            navigateEvent.tryEmit(Unit)
            viewModel.onPageFinished()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning true cancels this load in the WebView, and returning false lets it
            // continue.
            return viewModel.shouldOverrideUrlLoading(request.url)
        }
    }
}
