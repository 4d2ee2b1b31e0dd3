/*
 * Shows the deals tab as a WebView built in code, loading the URL that the view model resolves
 * once when it is created. As the tab's root fragment, it is made through newInstance, which
 * attaches the navigation arguments.
 */
package com.draviria.android.feature.deals.impl.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The deals tab: the deals site in a web view.
 */
internal class DealsFragment : TabNavigationFragment() {

    override val targetTab: Tab = Tab.DEALS
    override val isRootFragment: Boolean = true
    /**
     * Created with the fragment's saved state, which is where its arguments come from.
     */
    override val viewModel: DealsViewModel by stateViewModel()

    /**
     * JavaScript and DOM storage are turned on for the site. A plain WebViewClient keeps clicked
     * links loading inside this view rather than handing them to another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            // Each call to onCreateView builds a new view and loads the page again, for example
            // when the view is recreated from the back stack.
            loadUrl(viewModel.initialUrl)
        }

    companion object {

        fun newInstance(arguments: IDealsNavContracts.Arguments?) = DealsFragment().putArguments(arguments)
    }
}
