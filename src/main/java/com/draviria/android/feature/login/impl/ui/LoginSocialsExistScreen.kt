/*
 * Shows the screen for an email that already has an account with social sign-in. It offers the
 * social buttons and a button that requests a sign-in link by email. The public composable gets a
 * Koin view model built from the navigation arguments and maps its mode to the social-login mode.
 * It then passes strings, the loading flag and callbacks into the private stateless composable,
 * which lays them out inside LoginInfoScreen. LoginNavigationHandler runs next to the content with
 * the same view model and navController.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateless layout that takes every value and callback as parameters and keeps no state of its
 * own.
 */
@Composable
private fun LoginSocialsExistScreen(
    subtitle: String,
    email: String,
    isLinkButtonLoading: Boolean,
    socialsScreen: @Composable () -> Unit,
    onSendLinkButtonClick: () -> Unit,
    onNavigateUp: () -> Unit
) {
    LoginInfoScreen(
        illustration = Illustrations.Login,
        onNavigateUp = onNavigateUp,
        title = { Text(stringResource(R.string.mobile_core_new_login_report_existing_account_title)) },
        subtitle = { Text(subtitle) },
        action = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // The social buttons come first, then the email-link text and button, with 16dp
                // and then 8dp of spacing.
                socialsScreen()
                Spacer(Modifier.size(16.dp))
                // The email fills the resource's format argument, and formatAnnotatedString turns
                // the formatted string into the annotated text shown here.
                Text(
                    text = formatAnnotatedString(
                        stringResource(
                            R.string.mobile_core_new_login_enter_the_password_label_send_a_link,
                            email
                        )
                    )
                )
                Spacer(Modifier.size(8.dp))
                ButtonSecondary(
                    onClick = onSendLinkButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("send_link_button")
                ) {
                    // While a link request is loading, an 18dp spinner replaces the label. The
                    // onClick handler stays attached in both states.
                    when (isLinkButtonLoading) {
                        true -> CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = OrbitTheme.colors.primary.onNormal,
                            strokeWidth = 2.dp
                        )

                        false -> Text(
                            text = stringResource(
                                R.string.mobile_core_new_login_enter_the_password_button_receive_sign_in_link
                            )
                        )
                    }
                }
            }
        },
        modifier = Modifier.testTag("login_socials_exist_screen")
    )
}

@Composable
fun LoginSocialsExistScreen(
    arguments: Destinations.SocialsExist,
    navController: NavController
) {
    // parametersOf(arguments) hands the navigation arguments to Koin for building the view model,
    // so it starts with the same SocialsExist data the screen received.
    val viewModel: LoginSocialsExistViewModel =
        koinViewModel<LoginSocialsExistViewModel>(parameters = { parametersOf(arguments) })
    // Exhaustive when over the view model's Mode. A new value there stops this from compiling
    // until it gets a matching LoginSocialsViewModel.Mode branch.
    val mode = when (arguments.mode) {
        LoginSocialsExistViewModel.Mode.BOTH -> LoginSocialsViewModel.Mode.BOTH
        LoginSocialsExistViewModel.Mode.GOOGLE -> LoginSocialsViewModel.Mode.GOOGLE
        LoginSocialsExistViewModel.Mode.FACEBOOK -> LoginSocialsViewModel.Mode.FACEBOOK
    }

    // The subtitle arrives as a string resource id from the view model. The loading flag is
    // collected with collectAsStateWithLifecycle, so collection pauses while the lifecycle is
    // below STARTED.
    LoginSocialsExistScreen(
        subtitle = stringResource(viewModel.subtitle),
        email = viewModel.arguments.email,
        isLinkButtonLoading = viewModel.isRequestMagicLinkButtonLoading.collectAsStateWithLifecycle().value,
        socialsScreen = {
            LoginSocialsScreen(
                source = arguments.source,
                mode = mode,
                email = arguments.email,
                navController = navController
            )
        },
        onSendLinkButtonClick = viewModel::onRequestLinkButtonClicked,
        onNavigateUp = navController::navigateUp
    )

    // Called after the content and given the same viewModel and navController, so navigation for
    // this screen goes through that handler.
    LoginNavigationHandler(
        viewModel = viewModel,
        navController = navController
    )
}
