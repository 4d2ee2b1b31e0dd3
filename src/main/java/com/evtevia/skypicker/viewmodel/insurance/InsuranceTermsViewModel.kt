/*
 * Backs a toolbar activity that shows insurance terms. It takes no arguments and keeps no state,
 * handing both defaults to a private EmptyStateViewModel. Its one action opens the insurance page
 * in a web view through the activity-scoped navigation helper.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.viewmodel.base.EmptyStateViewModel
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.base.ToolbarActivityViewModel
import org.koin.core.component.inject
import timber.log.Timber

class InsuranceTermsViewModel : ToolbarActivityViewModel<IToolbarView, EmptyArguments, EmptyState>() {
    private val emptyStateViewModel = EmptyStateViewModel()

    private val resources by inject<ResourcesHelper>()
    /**
     * Injected per activity, unlike resources, so the web view is opened from the hosting
     * activity.
     */
    private val navigationHelper by activityInject<NavigationHelper>()

    /**
     * A plain getter rather than a lazy value, so the string is looked up again on every read.
     */
    val title : String get() { return resources.getString(R.string.emails_eticket_insurance_heading) }

    fun onTermsAndConditionsClick() {
        Timber.d("onTermsAndConditionsClick()")

        navigationHelper.showWebView(WebViewPage.INSURANCE)
    }

    override fun createDefaultArguments(): EmptyArguments {
        return emptyStateViewModel.createDefaultArguments()
    }

    override fun createDefaultState(arguments: EmptyArguments): EmptyState {
        return emptyStateViewModel.createDefaultState(arguments)
    }
}
