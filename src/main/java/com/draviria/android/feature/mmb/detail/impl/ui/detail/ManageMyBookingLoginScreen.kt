/*
 * Shows a prompt asking the user to sign in to see a booking, and turns the two button choices
 * into navigation. The public screen gets its view model from Koin with the destination arguments,
 * passes the view model's click handlers to a stateless layout, and calls onDisplay when shown.
 * NavigationActionHandler collects the view model's navigation actions: SignIn launches an email
 * login activity with the booking email, and Skip navigates up. Only a successful login result
 * moves on to the booking detail destination; otherwise the user stays on this prompt.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.ManageMyBookingDetailDestinations
import com.draviria.android.feature.mmb.detail.impl.R
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.serialization.serializer
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

@Composable
private fun NavigationActionHandler(
    model: ManageMyBookingLoginViewModel,
    navController: NavController
) {
    // The login contract comes from the current Koin scope and is remembered per scope, so
    // recomposition reuses the same contract object. The launcher is registered during
    // composition, so it exists before any SignIn action can call launch on it.
    val scope = currentKoinScope()
    val loginLauncher = rememberLauncherForActivityResult(
        contract = remember(scope) { scope.get<ILoginNavContracts>() }.createProvidedEmailLogin(Source.MANAGE_MY_BOOKING),
        onResult = { isSuccess ->
            if (isSuccess) {
                // Runs only when the login result is true; a false result leaves the back stack
                // unchanged.
                navController.navigate(ManageMyBookingDetailDestinations.BookingDetail) {
                    // Pops back through the existing BookingDetail entry as well (inclusive =
                    // true), so the login screen and the old detail leave the back stack and Back
                    // from the new detail does not return to them.
                    popUpTo(createRoutePattern(serializer<ManageMyBookingDetailDestinations.BookingDetail>())) {
                        inclusive = true
                    }
                }
            }
        }
    )
    NavigationEffect(model.navigationAction) { navigationAction ->
        when (navigationAction) {
            // The email from the destination arguments is the login input, the same value that
            // appears in the prompt text.
            ManageMyBookingLoginViewModel.NavigationAction.SignIn -> loginLauncher.launch(model.arguments.email)
            // Skip only leaves this screen; no login is started.
            ManageMyBookingLoginViewModel.NavigationAction.Skip -> navController.navigateUp()
        }
    }
}

@Composable
fun ManageMyBookingLoginScreen(
    arguments: ManageMyBookingDetailDestinations.ManageMyBookingLogin,
    navController: NavController
) {
    // The destination arguments reach the view model as a Koin parameter, so the view model is
    // built with the same booking id and email that this screen shows.
    val model = koinViewModel<ManageMyBookingLoginViewModel>(parameters = { parametersOf(arguments) })
    NavigationActionHandler(model, navController)
    // The booking id gets a "#" prefix here; for example, bookingId 12345 is shown as "#12345".
    ManageMyBookingLoginScreen(
        formattedBookingId = "#${arguments.bookingId}",
        email = arguments.email,
        onSignIn = model::onSignInClick,
        onClose = model::onSkipClick,
    )
    // Keyed on model, so onDisplay runs once when this enters composition and again only for a
    // different view model instance. Plain recomposition does not repeat it.
    LaunchedEffect(model) { model.onDisplay() }
}

/**
 * Stateless layout that takes preformatted strings and callbacks, so it can be rendered without a
 * view model; the test tags name each element.
 */
@Composable
internal fun ManageMyBookingLoginScreen(
    formattedBookingId: String,
    email: String,
    onSignIn: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp, horizontal = 16.dp)
            .testTag("mmb_login_semantics"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) makes the illustration take all the height the other children leave free,
        // which pushes the title, text and buttons to the bottom of the column.
        Image(
            painter = Illustrations.WomanWithPhone,
            contentDescription = null,
            modifier = Modifier.weight(weight = 1f).fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text = stringResource(R.string.mobile_mmb_magic_link_login_bid_login_prompt_title),
            modifier = Modifier.testTag("title"),
            style = OrbitTheme.typography.title2,
        )
        // The formatted booking id and email fill the prompt string's format arguments, and
        // formatAnnotatedString turns the result into an annotated string.
        Text(
            text = formatAnnotatedString(stringResource(R.string.mobile_mmb_magic_link_login_bid_login_prompt_text, formattedBookingId, email)),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("text"),
        )
        ButtonPrimary(
            onClick = onSignIn,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp).testTag("sign_in_button"),
            content = { Text(text = stringResource(R.string.mobile_mmb_magic_link_login_bid_login_prompt_sign_in_button)) },
        )
        ButtonLinkPrimary(
            onClick = onClose,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("close"),
            content = { Text(text = stringResource(R.string.mobile_mmb_magic_link_login_bid_login_prompt_not_now_button)) },
        )
    }
}
