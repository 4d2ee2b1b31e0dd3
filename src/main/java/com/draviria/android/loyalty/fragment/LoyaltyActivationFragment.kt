/*
 * Shows the loyalty activation screen inside tab navigation, with a titled toolbar and an info
 * menu action. User input goes to LoyaltyActivationViewModel, which answers with navigation
 * actions. onNavigationAction maps each action to a login, payment method, picker, web view or
 * completion step through activity-scoped helpers.
 */
package com.draviria.android.loyalty.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoyaltyActivationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoyaltyActivationFragment : TabNavigationFragment<FragmentLoyaltyActivationBinding>(R.layout.fragment_loyalty_activation) {
    /**
     * Built on first access with no thread synchronization; the fragment arguments, or an empty
     * Bundle when none were passed, seed the view model's saved state.
     */
    override val viewModel: LoyaltyActivationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<LoyaltyActivationViewModel>(state = { arguments ?: Bundle() })
    }
    private val resourcesHelper: ResourcesHelper by inject()

    /**
     * Resolved from the activity scope on every access rather than stored, so each call uses
     * whatever instance that scope holds at that moment.
     */
    private val navigationHelper: NavigationHelper
        get() = getActivityScope().get()
    private val pickerHelper: PickerHelper
        get() = getActivityScope().get()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_loyalty, menu)
    }

    /**
     * The title is set each time the menu is prepared, after the base class has done its own
     * preparation.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(resourcesHelper.getString(R.string.mobile_mmb_my_compass_activation_flow_title_my_compass))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is handled here; any other item goes to the base class, whose result
        // is returned.
        return if (item.itemId == R.id.action_loyalty_info) {
            viewModel.onLearnMoreClick()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onNavigationAction(action: BaseNavigationAction) {
        // The cast requires every action delivered here to be this view model's NavigationAction;
        // exhaustive makes the when an expression, so the compiler demands a branch for each
        // subtype.
        when(val navigationAction = action as LoyaltyActivationViewModel.NavigationAction) {
            is LoyaltyActivationViewModel.NavigationAction.LoginAction -> navigationHelper.showUserLogin(navigationAction.source)
            is LoyaltyActivationViewModel.NavigationAction.CardAction -> navigationHelper.showPaymentMethods(navigationAction.source)
            // LearnMoreAction is a single object, so it is matched by equality rather than with
            // is.
            LoyaltyActivationViewModel.NavigationAction.LearnMoreAction -> pickerHelper.showPicker(LoyaltyLearnMoreFragment.newInstance())
            is LoyaltyActivationViewModel.NavigationAction.RewardsAction -> navigationHelper.showWebView(WebViewPage.LOYALTY_LANDING_PAGE)
            is LoyaltyActivationViewModel.NavigationAction.ActivationCompleteAction -> {
                // The fragment is closed before the compass overview tab is shown.
                close()
                tabNavigation.showCompassOverview()
            }
        }.exhaustive
    }

    companion object {
        /**
         * No arguments are set, so the view model's state starts from an empty Bundle.
         */
        fun newInstance() = LoyaltyActivationFragment()
    }
}
