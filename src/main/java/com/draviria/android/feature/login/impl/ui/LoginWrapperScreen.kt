/*
 * Hosts the login flow as a nested navigation graph and turns the view model's navigation actions
 * into screen changes or external activity launches. Both public LoginWrapperScreen overloads lead
 * into LoginNavigationContainer. The container gets a Koin view model built from the arguments and
 * makes system back pop the inner stack only while a screen lies beneath the top one. It then
 * builds the NavHost and runs LoginNavigationHandler, which collects the view model's
 * navigationAction and needs the same NavController the host uses.
 */
package com.draviria.android.feature.login.impl.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.navigation.loginEmailSteps
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.rememberNavController
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.controls.Surface
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

@SuppressLint("RestrictedApi")
@Composable
fun LoginNavigationHandler(
    viewModel: INavigationDelegate<NavigationAction>,
    navController: NavController,
) {
    val context = LocalContext.current
    val scope = currentKoinScope()
    // The contracts are resolved once per Koin scope rather than on every recomposition.
    val webViewNavContracts = remember(scope) { scope.get<IWebViewNavContracts>() }

    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is NavigationAction.DestinationAction -> {
                // first back stack entry that is not a navigation graph
                val currentRoute = navController.currentBackStack.value
                    .firstOrNull { it.destination !is NavGraph }
                    ?.destination?.route
                // The action's builder gets the NavOptionsBuilder and that route, so it can set
                // options such as pop behaviour relative to the route.
                navController.navigate(action.destination) {
                    action.navigationBuilder(this, currentRoute)
                }
            }

            is NavigationAction.OpenTermsOfUse -> {
                // The Intent comes from the web view contracts and is started from the
                // composition's Context.
                context.startActivity(
                    webViewNavContracts.createWebView(
                        page = WebViewPage.TermsOfUse()
                    )
                )
            }

            is NavigationAction.OpenPrivacyPolicy -> {
                // Unlike the terms page, the privacy policy page is built with the Context.
                context.startActivity(
                    webViewNavContracts.createWebView(
                        page = WebViewPage.PrivacyPolicy(context = context)
                    )
                )
            }

            is NavigationAction.OpenEmailApp -> context.startActivity(action.appIntent)
        }
    }
}

/**
 * Login wrapper screen.
 */
@Composable
fun LoginWrapperScreen(
    source: Source,
    onFinish: () -> Unit,
    skipSuccessScreen: Boolean,
    homeScreenOptions: ILoginNavContracts.HomeScreenOptions,
) {
    // A new Arguments object is made only when source or skipSuccessScreen change.
    // homeScreenOptions is passed to the container separately here rather than through Arguments.
    val arguments = remember(source, skipSuccessScreen) {
        LoginWrapperViewModel.Arguments(
            source = source,
            skipSuccess = skipSuccessScreen,
        )
    }
    val navController = rememberNavController()
    LoginNavigationContainer(
        navController = navController,
        arguments = arguments,
        onLoginFinish = onFinish,
        homeScreenOptions = homeScreenOptions
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LoginNavigationHost(
    viewModel: LoginWrapperViewModel,
    navController: NavHostController,
    onLoginFinish: () -> Unit,
    homeScreenOptions: ILoginNavContracts.HomeScreenOptions?,
) {
    // The graph starts at Home. testTagsAsResourceId exposes the test tags below as resource ids
    // for UI automation tools.
    NavHost(
        navController = navController,
        startDestination = createRoutePattern(Destinations.Home.serializer()),
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("login_wrapper_screen")
            .fillMaxSize()
    ) {
        composable<Destinations.Home> {
            LoginHomeScreen(
                source = viewModel.source,
                options = homeScreenOptions,
                navController = navController,
            )
        }
        // The email step destinations come from loginEmailSteps and can end the flow through
        // onLoginFinish.
        loginEmailSteps(navController, onLoginFinish)
        composable<Destinations.Success> {
            // Whether the success screen is skipped is read from the view model's arguments, not
            // from a parameter of this host.
            SuccessScreen(this, viewModel.arguments.skipSuccess, onLoginFinish)
        }
        composable<Destinations.ProvidedEmail> {
            LoginProvidedEmailScreen(this, navController)
        }
        // LoginError is a dialog destination, so it overlays the screen beneath it instead of
        // replacing it.
        dialog<Destinations.LoginError> {
            LoginErrorDialog(this, navController)
        }
    }
}

@Composable
private fun LoginNavigationContainer(
    navController: NavHostController,
    arguments: LoginWrapperViewModel.Arguments,
    onLoginFinish: () -> Unit,
    homeScreenOptions: ILoginNavContracts.HomeScreenOptions? = null,
) {
    // Koin passes arguments to the view model's constructor. A view model already held by the
    // current ViewModelStoreOwner is reused, so later argument changes do not reach it.
    val viewModel: LoginWrapperViewModel = koinViewModel { parametersOf(arguments) }
    // Each change of the current entry is mapped to the entry below it. The flow is remembered per
    // navController so collection is not restarted on recomposition.
    val previousBackStackEntryFlow = remember(navController) {
        navController.currentBackStackEntryFlow.map {
            navController.previousBackStackEntry
        }
    }
    val previousBackStackEntry by previousBackStackEntryFlow.collectAsStateWithLifecycle(initialValue = null)
    // With only Home on the stack, the previous entry is null and the handler is disabled, so back
    // goes to the enclosing host. From an email step above Home, back pops to Home.
    val isBackEnabled by remember {
        derivedStateOf { previousBackStackEntry != null }
    }
    BackHandler(enabled = isBackEnabled) {
        navController.popBackStack()
    }

    LoginNavigationHost(
        viewModel = viewModel,
        navController = navController,
        onLoginFinish = onLoginFinish,
        homeScreenOptions = homeScreenOptions
    )
    LoginNavigationHandler(viewModel, navController)
    // Keyed on the view model, so onDisplay runs once per instance and not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
    }
}

/**
 * This overload is for callers that own the NavHostController. It wraps the flow in a Surface and
 * takes homeScreenOptions from the arguments.
 */
@Composable
fun LoginWrapperScreen(
    navController: NavHostController,
    arguments: LoginWrapperViewModel.Arguments,
    onLoginFinish: () -> Unit,
) {
    Surface {
        LoginNavigationContainer(
            navController = navController,
            arguments = arguments,
            onLoginFinish = onLoginFinish,
            homeScreenOptions = arguments.homeScreenOptions,
        )
    }
}
