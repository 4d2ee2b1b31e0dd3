/*
 * Turns each click on the terms and policies list into a navigation action sent through the
 * delegate. The view model holds no state, and each click handler maps to exactly one
 * NavigationAction object.
 */
package com.draviria.android.feature.profile.impl.ui.terms

import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate

/**
 * The terms and policies list: each entry opens its page.
 */
class TermsAndPoliciesViewModel : ComposeViewModel(),
    INavigationDelegate<TermsAndPoliciesViewModel.NavigationAction> by NavigationDelegate() {

    fun onTermsAndConditionsClick() = sendNavigationAction(NavigationAction.TermsAndConditionsAction)

    fun onTermsOfUseClick() = sendNavigationAction(NavigationAction.TermsOfUseAction)

    fun onPrivacyPolicyClick() = sendNavigationAction(NavigationAction.PrivacyPolicyAction)

    /**
     * The actions carry no data; the collector of navigation actions decides which page each one
     * opens.
     */
    sealed interface NavigationAction {
        data object TermsAndConditionsAction : NavigationAction
        data object TermsOfUseAction : NavigationAction
        data object PrivacyPolicyAction : NavigationAction
    }
}
