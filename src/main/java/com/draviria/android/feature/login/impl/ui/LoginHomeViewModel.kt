/*
 * Handles actions on the login home screen by logging tracking events tagged with the given source
 * and by sending navigation actions through the base view model's sendNavigationAction.
 */
package com.draviria.android.feature.login.impl.ui

import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper

internal class LoginHomeViewModel(
    networkHelper: NetworkHelper,
    resources: ResourcesHelper,
    private val source: Source,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(
    resources = resources,
    networkHelper = networkHelper
) {

    /**
     * Only logs the display event and sends no navigation.
     */
    fun onDisplay() {
        eventTracker.onLoginDisplayed(source)
    }

    fun onEmailSignIn() {
        // The event is logged before navigating, and the same source is passed on to the email
        // input destination.
        eventTracker.onEmailSignIn(source)
        sendNavigationAction(
            NavigationAction.DestinationAction(
                Destinations.EmailInput(source = source)
            )
        )
    }

    /**
     * The terms and privacy links send navigation actions that carry the source and log no event
     * here.
     */
    fun onTermsClick() {
        sendNavigationAction(NavigationAction.OpenTermsOfUse(source))
    }

    fun onPolicyClick() {
        sendNavigationAction(NavigationAction.OpenPrivacyPolicy(source))
    }
}
