/*
 * Shows a confirmation screen after a magic-link sign-in, with the user's email in the subtitle
 * and one Continue button. The public composable gets a view model from Koin built with the given
 * arguments, reads the email back from it, and passes it with the finish callback to a private
 * composable that lays out the shared info screen.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen
import com.draviria.android.shared.base.R
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun UserSignedInScreen(
    arguments: UserSignedInViewModel.Arguments,
    onLoginFinish: () -> Unit
) {
    // Arguments go in as Koin parameters so the view model is constructed with them.
    val model = koinViewModel<UserSignedInViewModel>(parameters = { parametersOf(arguments) })
    UserSignedInScreen(model.arguments.email, onLoginFinish)
}

/**
 * Takes only plain values, so this layout needs no view model.
 */
@Composable
private fun UserSignedInScreen(
    email: String,
    onButtonClick: () -> Unit
) {
    // Test tags on the screen and button let UI tests locate them; up navigation is an empty
    // lambda and does nothing.
    LoginInfoScreen(
        illustration = Illustrations.Lounge,
        onNavigateUp = {},
        title = {
            Text("You're signed in")
        },
        modifier = Modifier.testTag("user_signed_in_screen"),
        subtitle = {
            val text = stringResource(
                R.string.mobile_mmb_magic_link_login_all_bookings_text,
                email
            ).let { formatAnnotatedString(it) }
            Text(text = text)
        },
        action = {
            ButtonPrimary(
                onClick = onButtonClick,
                modifier = Modifier.testTag("continue_button")
            ) {
                // Clicking runs onButtonClick, which is the caller's onLoginFinish.
                Text("Continue")
            }
        }
    )
}
