package com.draviria.android.feature.login.impl.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.draviria.android.feature.login.api.navigation.LoginRootDestination
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.ui.LoginCheckEmailScreen
import com.draviria.android.feature.login.impl.ui.LoginEmailInputScreen
import com.draviria.android.feature.login.impl.ui.LoginEmailSignInScreen
import com.draviria.android.feature.login.impl.ui.LoginEmailSignUpScreen
import com.draviria.android.feature.login.impl.ui.LoginErrorDialog
import com.draviria.android.feature.login.impl.ui.LoginForgottenPasswordScreen
import com.draviria.android.feature.login.impl.ui.LoginSocialsExistScreen
import com.draviria.android.feature.login.impl.ui.SuccessScreen
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog

/**
 * The login steps after the onboarding's own login home, nested under [LoginRootDestination]: when
 * the user has signed in, the success step hands LoginFinishedResult to the entry below the root
 * (the onboarding step) and pops the whole login graph.
 */
internal fun NavGraphBuilder.onboardingLoginNavigation(
    navController: NavController,
    loginSettings: ILoginNavContracts.LoginSettings,
) {
    navigation(
        startDestination = createRoutePattern(Destinations.EmailInput.serializer()),
        route = createRoutePattern(LoginRootDestination.serializer()),
    ) {
        loginEmailSteps(navController) {
            navController.popBackStack(createRoutePattern(LoginRootDestination.serializer()), inclusive = true)
        }
        composable<Destinations.Success> {
            SuccessScreen(navController, this, skipSuccess = false)
        }
        dialog<Destinations.LoginError> {
            LoginErrorDialog(this, navController)
        }
        // The login home here is the onboarding step below the root: going home leaves the login graph.
        composable<Destinations.Home> {
            LaunchedEffect(Unit) {
                navController.popBackStack(createRoutePattern(LoginRootDestination.serializer()), inclusive = true)
            }
        }
    }
}

/**
 * The e-mail steps both login graphs hold; closing the check-email step calls [onCheckEmailFinish].
 */
internal fun NavGraphBuilder.loginEmailSteps(navController: NavController, onCheckEmailFinish: () -> Unit) {
    composable<Destinations.EmailInput> {
        LoginEmailInputScreen(this, navController)
    }
    composable<Destinations.SocialsExist> {
        LoginSocialsExistScreen(this, navController)
    }
    composable<Destinations.CheckEmail> {
        LoginCheckEmailScreen(this, navController, onCheckEmailFinish)
    }
    composable<Destinations.EmailSignIn> {
        LoginEmailSignInScreen(this, navController)
    }
    composable<Destinations.EmailSignUp> {
        LoginEmailSignUpScreen(this, navController)
    }
    composable<Destinations.ResetPassword> {
        LoginForgottenPasswordScreen(this, navController)
    }
}
