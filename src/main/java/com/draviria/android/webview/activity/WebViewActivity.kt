/*
 * Shows a WebView whose URLs, title, cookies, DOM storage flag and link handling all come from
 * WebViewViewModel, which is seeded from the intent extras. onCreate sets up the WebView clients,
 * settings and cookies first, then subscribes to the view model's load and reload events. Page
 * callbacks are passed to the view model, and page file pickers go through a GetContent launcher.
 */
package com.draviria.android.webview.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.forter.mobile.fortersdk.integrationkit.WebViewIntegration
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.webview.viewmodel.WebViewViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityWebviewBinding
import kotlinx.coroutines.rx2.asFlow
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class WebViewActivity: ToolbarActivity<ActivityWebviewBinding>(R.layout.activity_webview) {

    // State view model seeded with the intent extras
    override val viewModel: WebViewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when the intent has no extras.
        getStateViewModel<WebViewViewModel>(state = { intent?.extras ?: Bundle() })
    }
    private val dialogs: Dialogs by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<Dialogs>() }
    }

    /**
     * A cancelled pick gives null, which becomes an empty array so the page's pending callback
     * still gets an answer.
     */
    val selectFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
        val value = result?.let { arrayOf(it) } ?: arrayOf()
        selectFileCallback?.onReceiveValue(value)
    }
    /**
     * Stored by onShowFileChooser just before the launcher starts, and never cleared afterwards.
     */
    var selectFileCallback: ValueCallback<Array<Uri>>? = null

    private fun setupObservers() = with(viewModel) {
        urlLoadEvent.observe(this@WebViewActivity) {
            binding.webview.loadUrl(it)
        }

        // launchWhenStarted pauses collection below STARTED, so a reload emitted while the
        // activity is hidden runs only once it is visible again.
        lifecycleScope.launchWhenStarted {
            urlReloadEvent.asFlow().collect {
                Timber.d("reload()")
                binding.webview.reload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clients, settings and cookies must be in place before setupObservers can trigger the
        // first loadUrl.
        setupViews()
        setupObservers()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The title is read again each time the menu is prepared.
        toolbarHelper.setTitle(viewModel.pageTitle)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing true skips the in-page history branch of onBack.
        onBack(true)
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        // Goes back in page history only when both the WebView and the view model allow it.
        if (!recreateParentIfNeeded && binding.webview.canGoBack() && viewModel.canGoBack()) {
            binding.webview.goBack()
        } else if (viewModel.shouldShowCloseConfirmationDialog) {
            dialogs.showCloseWebviewAlert {
                // The default close runs only after the user confirms in the dialog.
                super.onBack(recreateParentIfNeeded)
            }
        } else {
            super.onBack(recreateParentIfNeeded)
        }
    }

    private fun setupViews() {
        binding.webview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                viewModel.onPageStarted()
            }

            override fun onPageFinished(view: WebView, url: String) {
                with(viewModel) {
                    onPageFinished()
                }

                WebViewIntegration.inject(view)
            }

            // Returning true stops the WebView from loading that URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = viewModel.shouldHandleUrl(url)
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                selectFileCallback = filePathCallback
                // The MIME filter accepts any type, and fileChooserParams is not used. Returning
                // true tells the WebView that the callback will be answered.
                selectFileLauncher.launch("*/*")
                return true
            }
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = viewModel.isDomStorageEnabled

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        viewModel.cookies.forEach { (url, cookie) ->
            cookieManager.setCookie(url, cookie)
        }
    }
}
