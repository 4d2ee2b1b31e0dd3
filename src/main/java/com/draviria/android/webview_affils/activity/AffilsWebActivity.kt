/*
 * Hosts a WebView whose page loads, reloads and navigation decisions are driven by
 * AffilsWebViewModel, and reports a purchase result back to the caller. onCreate restores saved
 * web history, sets a cancelled result, configures the WebView and its cookies, and then
 * subscribes to view-model events. The nested WebViewClient forwards page start, page finish, URL
 * override checks and SSL errors to the view model. Lifecycle callbacks are passed on to the
 * WebView, and its history is saved into the instance-state bundle.
 */
package com.draviria.android.webview_affils.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.forter.mobile.fortersdk.integrationkit.WebViewIntegration
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.webview_affils.viewmodel.AffilsWebViewModel
import com.skypicker.main.R
import com.draviria.android.feature.ancillaries.thirdparty.impl.databinding.ActivityAffilsWebBinding
import com.evtevia.skypicker.extension.hideKeyboard

import kotlinx.coroutines.rx2.asFlow

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import kotlin.LazyThreadSafetyMode

class AffilsWebActivity :
    ToolbarActivity<ActivityAffilsWebBinding>(R.layout.activity_affils_web) {

    // State view model created lazily from the launching intent's extras
    override val viewModel: AffilsWebViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when the intent has no extras, so the view model always
        // gets a non-null state source.
        getStateViewModel<AffilsWebViewModel>(null, { intent?.extras ?: Bundle() })
    }

    private fun setupObservers() {
        // Switches the result to OK once the purchase event fires, replacing the cancelled default
        // set in onCreate.
        viewModel.boughtSuccessfullyEvent.observe(this, Observer { setResult(RESULT_OK) })

        viewModel.urlLoadEvent.observe(this, Observer { url -> binding.webview.loadUrl(url) })

        // Reload events come from an Rx stream turned into a Flow, and collection runs only while
        // the activity is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.urlReloadEvent.asFlow().collect {
                binding.webview.reload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Brings back the WebView history that onSaveInstanceState wrote when the activity is
            // recreated.
            binding.webview.restoreState(savedInstanceState)
        }

        // Stays the result unless the success event arrives, so leaving early reports
        // cancellation.
        setResult(RESULT_CANCELED)

        setupViews()
        setupObservers()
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
        // Releases the WebView before the base class tears down the activity.
        binding.webview.destroy()

        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_affils_web, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The title is taken from the view-model arguments each time the menu is prepared, and is
        // empty when none is set.
        toolbarHelper.setTitle(viewModel.arguments.title.orEmpty())

        // The safe call skips this step if the inflated menu has no such item.
        menu.findItem(R.id.action_force_conversion)?.run {
            isVisible = viewModel.isForcedAffilConversionEnabled
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_force_conversion -> {
            // Passing true records the affil as bought without a real purchase; the toast tells
            // the user so.
            viewModel.saveAndTrackAffil(true)
            Toast.makeText(
                this,
                "Conversion has been forced. App will pretend you bought the affil.",
                Toast.LENGTH_LONG
            ).show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        // Moves back in the page history only when the success event already holds a value,
        // recreateParentIfNeeded is false and the WebView has history. For example, a back press
        // before any success falls through to the base handling.
        if (viewModel.boughtSuccessfullyEvent.value != null
            && !recreateParentIfNeeded && binding.webview.canGoBack()
        ) {
            binding.webview.goBack()
        } else {
            super.onBack(recreateParentIfNeeded)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webview.saveState(outState)
    }

    private class CustomWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()

            // Shows the message as a toast, then leaves the dialog result to the default
            // WebChromeClient behaviour.
            return super.onJsAlert(view, url, message, result)
        }
    }

    private class InterceptorWebViewClient(
        private val viewModel: AffilsWebViewModel
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            viewModel.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String) {
            viewModel.onPageFinished()
            // The integration is applied again after every page finishes loading.
            WebViewIntegration.inject(view)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Both overloads delegate to the same view-model check, so older and newer API levels
            // decide alike; true stops the WebView from loading the URL.
            return viewModel.shouldOverrideUrlLoading(Uri.parse(url))
        }

        @TargetApi(24)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return viewModel.shouldOverrideUrlLoading(request.url)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            viewModel.trackSslError(error)
            // Cancelling the handler stops the load for any certificate error, after the error is
            // tracked.
            handler.cancel()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews() {
        binding.webview.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.webview.webChromeClient = CustomWebChromeClient()
        binding.webview.webViewClient = InterceptorWebViewClient(viewModel)

        CookieManager.getInstance().run {
            setAcceptCookie(true)
            // Cookies are set before any observer can trigger a load, because setupObservers runs
            // after setupViews.
            viewModel.cookies.forEach { (url, cookie) -> setCookie(url, cookie) }
        }
    }
}
