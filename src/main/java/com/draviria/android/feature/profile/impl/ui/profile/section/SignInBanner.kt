/*
 * Shows a profile card that invites the user to sign in and opens the login screen when they tap
 * it. The stateful SignInBanner gets a SignInViewModel from Koin and collects its visibility,
 * email and booking id flows. It passes these values and the model's onSignInClick to the
 * stateless overload, which draws the card. NavigationActionHandler uses the same model instance.
 * It turns the model's navigation actions into a login activity start, so a tap travels from the
 * button through the model and back as an action.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.controls.VerticalAnimatedVisibility
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

@Composable
private fun NavigationActionHandler(
    model: SignInViewModel,
) {
    val context = LocalContext.current
    val scope = currentKoinScope()
    // Keying remember on the Koin scope resolves the login contracts once per scope instead of on
    // every recomposition.
    val contracts = remember(scope) { scope.get<ILoginNavContracts>() }
    NavigationEffect(
        navigationAction = model.navigationAction,
        onNavigationAction = { navigation ->
            when (navigation) {
                is SignInViewModel.NavigationAction.SignInWithEmailAction -> {
                    // This branch differs from the plain sign-in branch only in handing
                    // navigation.email to createShowLogin; both tag the source as PROFILE.
                    context.startActivity(contracts.createShowLogin(Source.PROFILE, navigation.email))
                }

                is SignInViewModel.NavigationAction.SignInAction -> {
                    context.startActivity(contracts.createShowLogin(Source.PROFILE))
                }
            }
        }
    )
}

@Composable
fun SignInBanner(modifier: Modifier = Modifier) {
    val model: SignInViewModel = koinViewModel()
    // The handler is composed next to the UI, so actions emitted by this model are collected only
    // while the banner is in composition.
    NavigationActionHandler(model)
    SignInBanner(
        isVisible = model.isSignInAvailable.collectAsStateWithLifecycle().value,
        email = model.email.collectAsStateWithLifecycle().value,
        bookingId = model.bookingId.collectAsStateWithLifecycle().value,
        onSignInClick = model::onSignInClick,
        modifier = modifier,
    )
}

@Composable
fun SignInBanner(
    isVisible: Boolean,
    email: String?,
    bookingId: Int?,
    onSignInClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When isVisible is false the whole card collapses, including its outer margins.
    VerticalAnimatedVisibility(isVisible) {
        // Modifier order matters here. The first paddings form a margin outside the subtle
        // background, and the later padding(16.dp) is inner spacing inside the rounded surface.
        Column(
            modifier = modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(
                    color = OrbitTheme.colors.surface.subtle,
                    shape = OrbitTheme.shapes.normal
                )
                .padding(16.dp)
                .testTag("sign_in_banner"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so its null contentDescription keeps it out of
            // accessibility output.
            Image(
                painter = Illustrations.MobileApp,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(120.dp)
            )
            Text(
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.mobile_core_profile_sign_in_title_go_to_account),
                style = OrbitTheme.typography.title4
            )
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("subtitle"),
                textAlign = TextAlign.Center,
                text = formatSubtitle(email, bookingId),
                style = OrbitTheme.typography.bodyNormal
            )
            ButtonPrimary(
                modifier = Modifier
                    .testTag("sign_in")
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                onClick = onSignInClick
            ) {
                Text(text = stringResource(id = R.string.mobile_core_profile_sign_in_button_sign_in2))
            }
        }
    }
}

/**
 * With no email, a generic sign-in text is shown. Otherwise the template gets the booking number
 * and the email, each wrapped in <b> tags before formatAnnotatedString processes them. When an
 * email exists but bookingId is null, the bullet placeholder fills the booking slot.
 */
@Composable
private fun formatSubtitle(email: String?, bookingId: Int?): AnnotatedString = formatAnnotatedString(
    if (email == null) {
        stringResource(R.string.mobile_core_profile_sign_in_text_sign_in_to_access)
    } else {
        stringResource(
            R.string.mobile_core_profile_sign_in_text_bid_sign_in_with_email,
            "<b>${formatBookingNumber(bookingId)}</b>",
            "<b>$email</b>"
        )
    }
)

/**
 * The digits are grouped in threes from the left, so 123456789 becomes "#123 456 789". A
 * seven-digit id like 1234567 leaves a short last group: "#123 456 7". A null id yields the fixed
 * bullet placeholder.
 */
private fun formatBookingNumber(bookingId: Int?): String {
    if (bookingId != null) {
        val bookingString = bookingId.toString()
        return "#" + bookingString.chunked(3).joinToString(" ")
    }
    return "#••• ••• •••"
}
