/*
 * Runs a token-based login flow as its own small navigation graph. The container gets a
 * TokenLoginViewModel from Koin, built from the given arguments, and passes it with a fresh
 * NavHostController to a host that starts on a loading destination. Loading destinations start the
 * view model's work when shown. TokenLoginNavigationHandler turns the actions the model emits into
 * route changes or activity launches. Activity results are mapped back to the LoginSuccess or
 * LoginCancel destinations, whose effects call the caller's finish or cancel callback.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.draviria.android.feature.login.impl.ui.contracts.CheckEmailLoginResultContract
import com.draviria.android.feature.login.impl.ui.contracts.StartLoginResultContract
import com.draviria.android.feature.login.impl.ui.contracts.StartProvidedEmailLoginResultContract
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.Destination
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.OrbitTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun TokenLoginContainer(
    arguments: TokenLoginViewModel.Arguments,
    onLoginFinish: () -> Unit,
    onLoginCancel: () -> Unit
) {
    // The arguments reach the view model's constructor through parametersOf. koinViewModel keeps
    // the instance in the current ViewModelStoreOwner, so recomposition does not create a new one.
    val model: TokenLoginViewModel = koinViewModel { parametersOf(arguments) }

    // A dedicated controller keeps this flow's back stack inside this host, separate from any
    // outer navigation.
    val navController: NavHostController = rememberNavController()

    val modifier = Modifier
        .fillMaxSize()
        .background(OrbitTheme.colors.surface.main)

    TokenLoginNavigationHost(
        navController = navController,
        model = model,
        onLoginFinish = onLoginFinish,
        onLoginCancel = onLoginCancel,
        modifier = modifier
    )
}

@Composable
private fun TokenLoginNavigationHost(
    navController: NavHostController,
    model: TokenLoginViewModel,
    onLoginFinish: () -> Unit,
    onLoginCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The start route is built from Loading's serializer, so the graph always opens on the loading
    // screen.
    NavHost(
        navController = navController,
        startDestination = createRoutePattern(TokenDestinations.Loading.serializer()),
        modifier = modifier,
    ) {
        // Showing this screen calls handleToken, and the handler placed beside it reacts to
        // whatever actions that call produces.
        composable<TokenDestinations.Loading> {
            TokenLoadingScreen(onDisplay = model::handleToken)
            TokenLoginNavigationHandler(model, navController)
        }

        composable<TokenDestinations.Error> {
            // Inside the composable block, this is the decoded route object, so its fields feed
            // the screen's arguments.
            ErrorScreen(this, model, navController)
        }

        composable<TokenDestinations.ReplaceUser> {
            ReplaceUserScreen(this, navController)
        }

        composable<TokenDestinations.UserLoggedIn> {
            SuccessScreen(this, model, onLoginFinish)
        }

        composable<TokenDestinations.UserAlreadyLoggedIn> {
            // Keying the effect on model makes the callback run once on entering the destination,
            // not on every recomposition.
            LaunchedEffect(model) {
                onLoginFinish()
            }
        }

        composable<TokenDestinations.ReplaceAccepted> {
            // Same pattern as Loading, but display calls onUserReplacementAccepted, and a new
            // handler watches the resulting actions.
            TokenLoadingScreen(onDisplay = model::onUserReplacementAccepted)
            TokenLoginNavigationHandler(model, navController)
        }

        composable<TokenDestinations.LoginSuccess> {
            LaunchedEffect(model) {
                onLoginFinish()
            }
        }

        composable<TokenDestinations.LoginCancel> {
            LaunchedEffect(model) {
                onLoginCancel()
            }
        }
    }
}

@Composable
private fun ErrorScreen(
    e: TokenDestinations.Error,
    model: TokenLoginViewModel,
    controller: NavHostController
) {
    // Combines the model's source with the errorType carried in the route.
    val arguments = ErrorScreenViewModel.Arguments(
        source = model.source,
        errorType = e.errorType
    )
    // This resolves to the ErrorScreen overload that takes arguments, not to this private
    // function.
    ErrorScreen(arguments = arguments, controller)
}

@Composable
private fun ReplaceUserScreen(
    user: TokenDestinations.ReplaceUser,
    controller: NavHostController
) {
    // The source is fixed to DEEPLINK here, unlike the error screen, which takes it from the
    // model.
    val arguments = ReplaceUserViewModel.Arguments(
        source = Source.DEEPLINK,
        deepLinkEmail = user.deepLinkEmail,
        bookingId = user.bookingId
    )
    ReplaceUserScreen(arguments = arguments, navController = controller)
}

@Composable
private fun SuccessScreen(
    `in`: TokenDestinations.UserLoggedIn,
    model: TokenLoginViewModel,
    onLoginFinish: () -> Unit
) {
    // When skipSuccessScreen is true, the flow finishes at once. Otherwise the signed-in screen
    // receives the email and the finish callback.
    if (`in`.skipSuccessScreen) {
        LaunchedEffect(model) {
            onLoginFinish()
        }
    } else {
        UserSignedInScreen(
            arguments = UserSignedInViewModel.Arguments(email = `in`.email),
            onLoginFinish = onLoginFinish
        )
    }
}

@Composable
private fun getProvidedEmailLoginLauncher(onLoginSuccess: () -> Unit): ManagedActivityResultLauncher<String, Boolean> {
    val contract = StartProvidedEmailLoginResultContract(source = Source.REPLACE_USER)
    // Only a true result calls onLoginSuccess. A false result leaves navigation where it is.
    return rememberLauncherForActivityResult(contract) { isSuccess ->
        if (isSuccess) onLoginSuccess()
    }
}

@Composable
private fun getCheckEmailLauncher(onResult: () -> Unit): ManagedActivityResultLauncher<CheckEmailLoginResultContract.Input, Int> {
    val contract = CheckEmailLoginResultContract()
    // The Int result is ignored, and every result is passed on as a bare callback.
    return rememberLauncherForActivityResult(contract) { onResult() }
}

@Composable
private fun getLoginLauncher(onResult: (Boolean) -> Unit): ManagedActivityResultLauncher<Source, Boolean> {
    val contract = StartLoginResultContract()
    // The Boolean result goes unchanged to onResult.
    return rememberLauncherForActivityResult(contract, onResult)
}

@Composable
fun TokenLoginNavigationHandler(
    viewModel: INavigationDelegate<*>,
    navController: NavController
) {
    // All three launchers are registered on each composition before NavigationEffect uses them, as
    // activity-result launchers must be.
    val providedEmailLoginLauncher = getProvidedEmailLoginLauncher {
        navController.navigate(TokenDestinations.LoginSuccess)
    }
    val checkEmailLauncher = getCheckEmailLauncher {
        navController.navigate(TokenDestinations.LoginCancel)
    }
    val loginLauncher = getLoginLauncher {
        // For example, true navigates to LoginSuccess, which calls onLoginFinish, and false
        // navigates to LoginCancel, which calls onLoginCancel.
        navController.navigate(if (it) TokenDestinations.LoginSuccess else TokenDestinations.LoginCancel)
    }
    NavigationEffect(viewModel.navigationAction) {
        // Actions are checked in order, and each match returns early. Launcher actions come first,
        // then cancel actions, and then route mapping.
        if (it is ReplaceUserViewModel.NavigationAction.ReplaceUserLoginAction) {
            providedEmailLoginLauncher.launch(it.email)
            return@NavigationEffect
        }

        if (it is ErrorScreenViewModel.NavigationAction.GoToLoginAction) {
            loginLauncher.launch(Source.DEEPLINK)
            return@NavigationEffect
        }

        if (
            it is ErrorScreenViewModel.NavigationAction.GoBackAction
            || it is ReplaceUserViewModel.NavigationAction.ReplaceUserCloseAction
        ) {
            navController.navigate(TokenDestinations.LoginCancel)
            return@NavigationEffect
        }

        if (it is ErrorScreenViewModel.NavigationAction.CheckEmailAction) {
            // Whatever the check-email activity returns, the flow later navigates to LoginCancel.
            checkEmailLauncher.launch(CheckEmailLoginResultContract.Input(it.source, it.email))
            return@NavigationEffect
        }

        // Any action not matched above or here throws IllegalStateException through error(). For
        // example, ReplaceUserAction(deepLinkEmail, bookingId) maps to ReplaceUser with the same
        // two values.
        val route: Destination = when (it) {
            is TokenLoginViewModel.NavigationAction.ReplaceUserAction -> TokenDestinations.ReplaceUser(
                deepLinkEmail = it.deepLinkEmail,
                bookingId = it.bookingId
            )

            is ReplaceUserViewModel.NavigationAction.UserReplacementAcceptedAction -> TokenDestinations.ReplaceAccepted
            is TokenLoginViewModel.NavigationAction.UserAlreadyLoggedInAction -> TokenDestinations.UserAlreadyLoggedIn
            is TokenLoginViewModel.NavigationAction.UserLoggedInAction -> TokenDestinations.UserLoggedIn(
                skipSuccessScreen = it.skipSuccessScreen,
                email = it.email
            )

            is TokenLoginViewModel.NavigationAction.ErrorAction -> TokenDestinations.Error(it.errorType)
            else -> error("Unexpected navigation action: $it")
        }
        // These destinations replace the current one in the back stack.
        val navOptions = if (
            it is TokenLoginViewModel.NavigationAction.ReplaceUserAction
            || it is ReplaceUserViewModel.NavigationAction.UserReplacementAcceptedAction
            || it is TokenLoginViewModel.NavigationAction.UserLoggedInAction
            || it is TokenLoginViewModel.NavigationAction.ErrorAction
        ) {
            // Pops inclusively up to the current route. For example, an ErrorAction emitted on
            // Loading shows Error and removes Loading, so Back does not return to Loading.
            // UserAlreadyLoggedInAction gets null options and is pushed on top.
            NavOptions.Builder().setPopUpTo(navController.currentDestination?.route, true).build()
        } else null
        // A null navOptions value navigates with the controller's defaults.
        navController.navigate(route, navOptions)
    }
}
