/*
 * Renders the Google and Facebook sign-in buttons, or a progress indicator while a sign-in runs.
 * The view model owns the in-progress flag and the outcome, and this composable only starts each
 * provider and passes its answer back. Facebook answers through a remembered callback registered
 * on LoginManager, while Google answers through a coroutine that awaits the use case's login.
 */
package com.draviria.android.feature.login.impl.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.domain.usecase.GoogleLoginUseCase
import com.draviria.android.feature.login.impl.ui.controls.FacebookButton
import com.draviria.android.feature.login.impl.ui.controls.GoogleButton
import com.draviria.android.feature.tracking.event.model.common.Source
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The Google and Facebook buttons of the login flow; a sign-in moves on to the success screen.
 */
@Composable
fun LoginSocialsScreen(
    source: Source,
    mode: LoginSocialsViewModel.Mode,
    navController: NavController,
    email: String? = null,
) {
    // The source, mode and optional e-mail reach the view model as one Arguments object.
    val viewModel: LoginSocialsViewModel = koinViewModel {
        parametersOf(LoginSocialsViewModel.Arguments(source, mode, email))
    }
    // The Google use case is built with this activity, so composition fails if no activity is
    // found in the context's wrapper chain.
    val activity = LocalContext.current.findActivity()
    val googleLoginUseCase: GoogleLoginUseCase = koinInject { parametersOf(activity) }
    val scope = rememberCoroutineScope()
    val inProgress by viewModel.inProgress.collectAsStateWithLifecycle()

    // The Facebook SDK is reached only on a tap.
    val callbackManager = remember { CallbackManager.Factory.create() }
    // Keyed on the view model, so the callback forwards to the current instance. Each SDK answer
    // only calls into the view model, which clears the progress flag.
    val facebookCallback = remember(viewModel) {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = viewModel.onFacebookSignIn(result)
            override fun onCancel() = viewModel.onFacebookCancel()
            override fun onError(error: FacebookException) = viewModel.onFacebookSignInError(error)
        }
    }

    LoginNavigationHandler(viewModel, navController)

    // While in progress the buttons are not composed at all, so a second tap cannot start another
    // sign-in.
    if (inProgress) {
        CircularProgressIndicator(Modifier.fillMaxWidth())
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (viewModel.isFacebookVisible) {
            FacebookButton(
                onClick = {
                    viewModel.onSocialStart()
                    runCatching {
                        // A failure while registering or starting the login, including the cast of
                        // the activity, is caught by runCatching and sent to
                        // onFacebookSignInError, which hides the indicator again.
                        LoginManager.getInstance().run {
                            registerCallback(callbackManager, facebookCallback)
                            logInWithReadPermissions(activity as ActivityResultRegistryOwner, callbackManager, listOf("email"))
                        }
                    }.onFailure(viewModel::onFacebookSignInError)
                },
                modifier = Modifier.fillMaxWidth().testTag("facebook_button"),
            )
        }
        // Visibility comes from the use case's check for the mode, independently of the Facebook
        // button.
        if (googleLoginUseCase.isGoogleAvailable(mode)) {
            GoogleButton(
                onClick = {
                    viewModel.onSocialStart()
                    scope.launch { viewModel.onGoogleSignIn(googleLoginUseCase.login(source)) }
                },
                modifier = Modifier.fillMaxWidth().testTag("google_button"),
            )
        }
    }
}

/**
 * Walks base contexts through each ContextWrapper until an Activity turns up, and throws when the
 * chain holds no activity.
 */
private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("no activity")
}
