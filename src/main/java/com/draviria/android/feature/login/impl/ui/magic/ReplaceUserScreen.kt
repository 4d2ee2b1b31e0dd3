/*
 * Shows a prompt that asks whether to sign in with another account while one is already logged in.
 * The public composable gets a ReplaceUserViewModel from Koin, built with the given arguments. It
 * passes the view model's loginType and click handlers to a private stateless composable.
 * TokenLoginNavigationHandler gets the same view model, and onDisplay is triggered from a
 * LaunchedEffect. Private helpers choose the title, subtitle and sign-in label from the LoginType
 * subclass: booking or magic login, with or without a deep-link email.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ReplaceUserScreen(
    arguments: ReplaceUserViewModel.Arguments,
    navController: NavController,
) {
    // parametersOf hands the screen arguments to the view model's Koin definition, and
    // koinViewModel returns the same instance across recompositions of this screen.
    val viewModel = koinViewModel<ReplaceUserViewModel> { parametersOf(arguments) }
    val loginType = viewModel.loginType

    ReplaceUserScreen(
        type = loginType,
        onNavigateUp = viewModel::onCloseButtonClick,
        onSignInButtonClick = viewModel::onSignInClick,
        onContinueButtonClick = viewModel::onContinueClick,
    )

    // The navigation handler and the buttons share this one view model, so click handlers and
    // navigation act on the same state.
    TokenLoginNavigationHandler(
        viewModel = viewModel,
        navController = navController,
    )

    // Keying on the view model makes onDisplay run once when the screen enters composition and
    // again only if the view model instance changes, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
    }
}

@Composable
private fun ReplaceUserScreen(
    type: ReplaceUserViewModel.LoginType,
    onNavigateUp: () -> Unit,
    onSignInButtonClick: () -> Unit,
    onContinueButtonClick: () -> Unit,
) {
    // This flag decides both the title resource and whether the secondary continue button is
    // shown.
    val isMagicLink = type.isMagicLink
    val icon = TopAppBarIcons.Close

    LoginInfoScreen(
        topAppBarIcon = icon,
        illustration = Illustrations.Login,
        onNavigateUp = onNavigateUp,
        modifier = Modifier.testTag("replace_user_screen"),
        title = { Text(getScreenTitle(isMagicLink), style = OrbitTheme.typography.title2) },
        subtitle = { Text(text = getSubtitle(type)) },
        action = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The sign-in button appears for every login type; only its label changes with the
                // type.
                ButtonPrimary(
                    onClick = onSignInButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("sign_in_button"),
                ) {
                    Text(text = getSignInButtonText(type))
                }
                // The guest option is offered only for booking logins
                if (!isMagicLink) {
                    // The spacer sits inside the booking-only branch, so magic-link screens end
                    // with the sign-in button and no extra gap.
                    Spacer(Modifier.size(16.dp))
                    ButtonLinkPrimary(
                        onClick = onContinueButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("continue_button"),
                    ) {
                        Text(text = stringResource(id = R.string.mobile_mmb_magic_link_login_again_button_continue))
                    }
                }
            }
        },
    )
}

/**
 * Only two titles exist, so the two magic variants share one title and the two booking variants
 * share the other.
 */
@Composable
private fun getScreenTitle(isMagicLink: Boolean) =
    if (isMagicLink) {
        stringResource(id = R.string.mobile_mmb_magic_link_login_another_account_title)
    } else {
        stringResource(id = R.string.mobile_mmb_magic_link_login_switch_account_title)
    }

@Composable
private fun getSubtitle(type: ReplaceUserViewModel.LoginType) =
    when (type) {
        is ReplaceUserViewModel.LoginType.BookingLoginWithEmail -> {
            // The three values are passed to the string resource as format arguments in this
            // order: logged email, booking id, deep-link email.
            val loggedEmail = type.loggedEmail
            val bookingId = getFormattedBookingId(type.bookingId)
            val deepLinkEmail = type.deepLinkEmail
            formatAnnotatedString(
                stringResource(
                    R.string.mobile_mmb_magic_link_login_switch_account_text,
                    loggedEmail,
                    bookingId,
                    deepLinkEmail,
                ),
            )
        }
        is ReplaceUserViewModel.LoginType.BookingLoginWithoutEmail -> {
            // Without a deep-link email, a separate resource is used that takes only the logged
            // email and booking id.
            val loggedEmail = type.loggedEmail
            val bookingId = getFormattedBookingId(type.bookingId)
            formatAnnotatedString(
                stringResource(
                    R.string.mobile_mmb_magic_link_login_switch_account_text_no_email,
                    loggedEmail,
                    bookingId,
                ),
            )
        }
        is ReplaceUserViewModel.LoginType.MagicLoginWithEmail -> {
            val loggedEmail = type.loggedEmail
            val deepLinkEmail = type.deepLinkEmail
            formatAnnotatedString(
                stringResource(
                    R.string.mobile_mmb_magic_link_login_another_account_text,
                    loggedEmail,
                    deepLinkEmail,
                ),
            )
        }
        is ReplaceUserViewModel.LoginType.MagicLoginWithoutEmail -> {
            // This is the only variant whose subtitle takes a single argument, the logged email.
            formatAnnotatedString(
                stringResource(
                    R.string.mobile_mmb_magic_link_login_another_account_text_no_email,
                    type.loggedEmail,
                ),
            )
        }
    }

@Composable
private fun getSignInButtonText(type: ReplaceUserViewModel.LoginType) =
    when (type) {
        is ReplaceUserViewModel.LoginType.BookingLoginWithEmail -> {
            // Both with-email variants share one sign-in resource, filled with the deep-link
            // email, while each without-email variant has its own resource.
            stringResource(
                id = R.string.mobile_mmb_magic_link_login_switch_account_button_sign_in,
                type.deepLinkEmail,
            )
        }
        is ReplaceUserViewModel.LoginType.BookingLoginWithoutEmail -> {
            stringResource(id = R.string.mobile_mmb_magic_link_login_switch_account_button_sign_in_no_email)
        }
        is ReplaceUserViewModel.LoginType.MagicLoginWithEmail -> {
            stringResource(
                id = R.string.mobile_mmb_magic_link_login_switch_account_button_sign_in,
                type.deepLinkEmail,
            )
        }
        is ReplaceUserViewModel.LoginType.MagicLoginWithoutEmail -> {
            stringResource(id = R.string.mobile_mmb_magic_link_login_another_account_button_sign_in_no_email)
        }
    }

/**
 * The booking id is prefixed with a hash, so 12345 becomes "#12345". A null id gives an empty
 * string, which still fills the subtitle placeholder.
 */
@Composable
private fun getFormattedBookingId(bookingId: Int?) = bookingId?.let { "#$it" } ?: ""
