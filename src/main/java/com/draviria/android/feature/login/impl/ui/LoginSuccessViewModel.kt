/*
 * Chooses the success button label from the login source and reports presses of the close icon,
 * tagged with that same source and the success screen.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.annotation.StringRes
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.shared.ui.compose.ComposeViewModel

class LoginSuccessViewModel(
    private val arguments: Destinations.Success,
    private val eventTracker: LoginEventTracker
) : ComposeViewModel() {

    @StringRes
    val buttonText = when (arguments.source) {
        Source.DEEPLINK_BID, Source.REPLACE_USER -> R.string.mobile_core_new_login_login_successful_button_close_go_to_booking
        else -> R.string.mobile_core_new_login_login_successful_button_close
    }

    fun trackClose() {
        // Reached only through the top-bar close icon, not through back or the main button.
        eventTracker.onCloseButtonPressed(
            arguments.source,
            Login.Screen.LOGIN_SUCCESS
        )
    }
}
