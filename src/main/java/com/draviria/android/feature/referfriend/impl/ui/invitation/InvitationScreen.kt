/*
 * Shows the refer-a-friend invitation screen and links its user actions to a view model and the
 * navigation graph. The public InvitationScreen gets the view model from Koin with the route
 * arguments and collects its three state flows. It hands plain values and callbacks to a stateless
 * private overload, which lays out a top bar, scrolling content and a bottom action chosen by
 * screen mode. Clicks go to the view model, whose navigation actions come back through
 * NavigationActionHandler. That handler either starts the login activity for a result or moves
 * between destinations, while NavigationResultHandler reacts to results that error destinations
 * send back to the Invitation route.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationViewModel.NavigationAction
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.formatWithoutConversion
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.ResultEffect
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
internal fun InvitationScreen(
    arguments: InvitationDestinations.Invitation,
    navController: NavController,
) {
    // Passing the route arguments as Koin parameters gives the view model this destination's data
    // when it is created.
    val viewModel: InvitationViewModel = koinViewModel { parametersOf(arguments) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val screenMode by viewModel.screenMode.collectAsStateWithLifecycle()
    val isClaimingPromoCode by viewModel.isClaimingInProgress.collectAsStateWithLifecycle()
    val promoValues by viewModel.promoValues.collectAsStateWithLifecycle()

    // Neither handler emits UI: calling them here registers the login launcher, the
    // navigation-action collector and the result listeners for as long as this screen stays in
    // composition.
    NavigationActionHandler(viewModel, navController)
    NavigationResultHandler(viewModel, navController)

    InvitationScreen(
        screenMode = screenMode,
        promoValues = promoValues,
        isClaimingInProgress = isClaimingPromoCode,
        onNavigateUp = navController::navigateUp,
        onCreateAccountClick = viewModel::onCreateAccountClick,
        onSignInClick = viewModel::onSignInClick,
        onClaimPromoCodeClick = viewModel::onClaimPromoCodeClick,
    )

    // Keyed on Unit, this effect runs once each time the screen enters composition and not on
    // recomposition, so onDisplay fires again only after the screen leaves and re-enters
    // composition.
    LaunchedEffect(Unit) { viewModel.onDisplay() }
}

/**
 * Stateless overload that takes only values and lambdas, with no-op callback defaults, so it can
 * be composed from state alone without a view model or NavController.
 */
@Composable
@Suppress("FunctionNaming")
private fun InvitationScreen(
    screenMode: InvitationScreenMode,
    promoValues: PromoValues?,
    isClaimingInProgress: Boolean,
    onNavigateUp: () -> Unit = {},
    onCreateAccountClick: () -> Unit = {},
    onSignInClick: () -> Unit = {},
    onClaimPromoCodeClick: () -> Unit = {},
) {
    // One ScrollState is shared: Content scrolls with it and InvitationTopAppBar receives the same
    // instance, so both see a single scroll position.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier.testTag("invitation_screen"),
        bottomBar = {
            BottomAction(
                screenMode = screenMode,
                isClaimingInProgress = isClaimingInProgress,
                onCreateAccountClick = onCreateAccountClick,
                onSignInClick = onSignInClick,
                onClaimPromoCodeClick = onClaimPromoCodeClick,
            )
        },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize()) {
            // zIndex(1f) draws the bar above Content, which shares the Box and starts at the same
            // top edge, so scrolled content passes under the bar rather than over it.
            InvitationTopAppBar(
                scrollState = scrollState,
                onNavigateUp = onNavigateUp,
                modifier = Modifier.zIndex(1f),
            )
            Content(contentPadding, scrollState, screenMode, promoValues)
        }
    }
}

@Composable
@Suppress("FunctionNaming")
private fun Content(
    contentPadding: PaddingValues,
    scrollState: ScrollState,
    screenMode: InvitationScreenMode,
    promoValues: PromoValues?,
) {
    // verticalScroll comes before padding, so the scaffold's content padding sits inside the
    // scrolling area and the last item can scroll clear of the bottom bar.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(contentPadding)
            .testTag("invitation_screen"),
    ) {
        InvitationHeaderImage()
        Spacer(Modifier.size(24.dp))
        InvitationDescription(
            screenMode = screenMode,
            inviteeAmount = promoValues?.inviteeAmount,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(Modifier.size(20.dp))
        // If promoValues or its minimumBookingValue is null, the literal "€200" text is shown in
        // place of a formatted amount.
        InvitationTimeline(
            screenMode = screenMode,
            minimalEligibleTripCost = promoValues?.minimumBookingValue?.formatWithoutConversion(true) ?: "€200",
            modifier = Modifier.padding(horizontal = 12.dp),
        )
        Spacer(Modifier.size(20.dp))
    }
}

/**
 * Renders nothing in Loading mode; the condition names the two other modes explicitly, so any
 * further mode would also render nothing here until it is added.
 */
@Composable
@Suppress("FunctionNaming")
internal fun InvitationDescription(
    screenMode: InvitationScreenMode,
    inviteeAmount: Money?,
    modifier: Modifier = Modifier,
) {
    if (screenMode == InvitationScreenMode.NotSignedIn || screenMode == InvitationScreenMode.SignedIn) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            TitleText(screenMode, inviteeAmount)
            Text(
                text = stringResource(R.string.mobile_mmb_refer_a_friend_invitation_description_you_have_been_invited),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("invitation_screen_text"),
            )
        }
    }
}

/**
 * Because the when is used as an expression with no else branch, it must cover every
 * InvitationScreenMode, so adding a mode fails compilation here until it is handled. Both real
 * titles insert the invitee amount and fall back to the literal "€20" when it is null.
 */
@Composable
@Suppress("FunctionNaming")
internal fun TitleText(
    screenMode: InvitationScreenMode,
    inviteeAmount: Money?,
) {
    val text = when (screenMode) {
        InvitationScreenMode.SignedIn -> stringResource(
            R.string.mobile_mmb_refer_a_friend_invitation_title_get_promo_code,
            inviteeAmount?.formatWithoutConversion(true) ?: "€20",
        )
        InvitationScreenMode.NotSignedIn -> stringResource(
            R.string.mobile_mmb_refer_a_friend_invitation_title_create_account,
            inviteeAmount?.formatWithoutConversion(true) ?: "€20",
        )
        // InvitationDescription never calls this in Loading mode; this branch exists only to keep
        // the when exhaustive.
        InvitationScreenMode.Loading -> ""
    }
    Text(
        text = text,
        modifier = Modifier.testTag("invitation_screen_title"),
        style = OrbitTheme.typography.title2,
    )
}

@Composable
@Suppress("FunctionNaming")
internal fun InvitationHeaderImage() {
    // A null contentDescription marks the image as decorative for accessibility services. Fit with
    // TopCenter scales the whole image inside its bounds without cropping and anchors it to the
    // top.
    Image(
        painter = painterResource(R.drawable.invitation_header),
        contentDescription = null,
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Fit,
    )
}

/**
 * In Loading mode the bottom bar is empty, so no action can be tapped until the mode becomes
 * SignedIn or NotSignedIn.
 */
@Composable
@Suppress("FunctionNaming")
private fun BottomAction(
    screenMode: InvitationScreenMode,
    isClaimingInProgress: Boolean,
    onCreateAccountClick: () -> Unit,
    onSignInClick: () -> Unit,
    onClaimPromoCodeClick: () -> Unit,
) {
    when (screenMode) {
        InvitationScreenMode.SignedIn -> {
            SignedInBottomAction(
                isClaimingInProgress = isClaimingInProgress,
                onClaimPromoCodeClick = onClaimPromoCodeClick,
            )
        }
        InvitationScreenMode.NotSignedIn -> {
            NotSignedInBottomAction(
                onCreateAccountClick = onCreateAccountClick,
                onSignInClick = onSignInClick,
            )
        }
        InvitationScreenMode.Loading -> Unit
    }
}

@Composable
@Suppress("FunctionNaming")
private fun SignedInBottomAction(
    isClaimingInProgress: Boolean,
    onClaimPromoCodeClick: () -> Unit,
) {
    // The lambda must branch on isLoading, the animated target, rather than on the outer
    // parameter, so the outgoing content keeps its own state while the transition runs.
    AnimatedContent(
        targetState = isClaimingInProgress,
    ) { isLoading ->
        when {
            isLoading -> {
                // fillMaxWidth followed by wrapContentWidth centres the indicator horizontally
                // across the full width.
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(),
                )
            }
            else -> {
                // While a claim is in progress this button is replaced by the spinner, so it
                // cannot be tapped again until isClaimingInProgress turns false.
                ButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("claim_promo_code_button"),
                    onClick = onClaimPromoCodeClick,
                ) {
                    Text(stringResource(R.string.mobile_mmb_refer_a_friend_invitation_button_claim_promo_code))
                }
            }
        }
    }
}

@Composable
@Suppress("FunctionNaming")
private fun NotSignedInBottomAction(
    onCreateAccountClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    // The primary button creates an account, and the link-style button below it signs in.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("create_account_button"),
            onClick = onCreateAccountClick,
        ) {
            Text(stringResource(R.string.mobile_mmb_refer_a_friend_invitation_button_create_account))
        }

        ButtonLinkPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("sign_in_button"),
            onClick = onSignInClick,
        ) {
            Text(stringResource(R.string.mobile_mmb_refer_a_friend_invitation_button_sign_in))
        }
    }
}

@Composable
@Suppress("FunctionNaming")
private fun NavigationActionHandler(viewModel: InvitationViewModel, navController: NavController) {
    // The login contract is injected through the ILoginNavContracts interface, so this screen uses
    // only that API type to start login.
    val loginContracts: ILoginNavContracts = koinInject()
    // The launcher must be created unconditionally during composition. Its callback receives a
    // Boolean and calls onSignedIn only on true, so a cancelled or failed login leaves the view
    // model untouched.
    val loginLauncher = rememberLauncherForActivityResult(
        contract = loginContracts.createStartLoginResultContract(),
    ) { isSignedIn ->
        if (isSignedIn) viewModel.onSignedIn()
    }
    // CreateAccount and SignIn launch the same contract with the same Source, so both buttons lead
    // into one login flow from here.
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is NavigationAction.CreateAccount, is NavigationAction.SignIn -> loginLauncher.launch(Source.REFER_FRIEND)
            is NavigationAction.Success -> {
                // Popping the Invitation route inclusively before navigating removes this screen
                // from the back stack, so going back from LoginSuccess does not return to it;
                // saveState = false discards its saved state.
                navController.popBackStack(
                    createRoutePattern<InvitationDestinations.Invitation>(),
                    inclusive = true,
                    saveState = false,
                )
                navController.navigate(InvitationDestinations.LoginSuccess(action.type))
            }
            is NavigationAction.Error -> {
                // This is the same inclusive pop as for Success, so going back from the Error
                // destination does not reopen the invitation.
                navController.popBackStack(
                    createRoutePattern<InvitationDestinations.Invitation>(),
                    inclusive = true,
                    saveState = false,
                )
                navController.navigate(InvitationDestinations.Error(action.type))
            }
            is NavigationAction.NetworkError -> {
                // NetworkError and UnknownError are pushed on top without popping, which keeps
                // Invitation on the stack so it can receive their results in
                // NavigationResultHandler.
                navController.navigate(InvitationDestinations.NetworkError)
            }
            is NavigationAction.UnknownError -> {
                navController.navigate(InvitationDestinations.UnknownError)
            }
        }
    }
}

/**
 * Registers listeners for results that error destinations deliver to the Invitation route's back
 * stack entry.
 */
@Composable
internal fun NavigationResultHandler(viewModel: InvitationViewModel, navController: NavController) {
    ResultEffect<InvitationDestinations.NetworkError.Result>(
        navController,
        createRoutePattern<InvitationDestinations.Invitation>(),
    ) { result ->
        when (result) {
            InvitationDestinations.NetworkError.Result.Reload -> {
                // Reload navigates to a new Invitation with the same arguments. popUpTo inclusive
                // removes the old Invitation and everything above it, including the NetworkError
                // screen, so the screen is rebuilt from a fresh back stack entry and onDisplay
                // runs again.
                navController.navigate(viewModel.arguments) {
                    popUpTo(createRoutePattern<InvitationDestinations.Invitation>()) { inclusive = true }
                }
            }
            else -> Unit
        }
    }
    ResultEffect<InvitationDestinations.UnknownError.Result>(
        navController,
        createRoutePattern<InvitationDestinations.Invitation>(),
    ) { result ->
        when (result) {
            // Ok needs no handling here and leaves the invitation as it is; the when still names
            // it so every result value is covered.
            InvitationDestinations.UnknownError.Result.Ok -> Unit
        }
    }
}
