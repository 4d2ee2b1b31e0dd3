/*
 * Shows the onboarding login step by embedding the login feature's home screen with a skip footer,
 * and feeds its outcomes back into the steps flow. The public composable builds a
 * StepLoginViewModel from the steps' source, listens for a LoginFinishedResult sent to the start
 * destination's route, and routes the view model's navigation actions to StepsViewModel callbacks.
 * The start destination is read from the NavController; if it is still null, the first back stack
 * entry supplies it, which recomposes and registers the result listener.
 */
package com.draviria.android.feature.onboarding.ui.login

import androidx.activity.compose.ReportDrawn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.navigation.LoginFinishedResult
import com.draviria.android.feature.login.api.ui.ILoginHomeUiContract
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.ResultEffectImpl
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
internal fun StepLoginScreen(
    stepsViewModel: StepsViewModel,
    navController: NavController,
) {
    val source = stepsViewModel.source
    val viewModel = koinViewModel<StepLoginViewModel> {
        parametersOf(StepLoginViewModel.Arguments(source))
    }
    val loginHomeContract = koinInject<ILoginHomeUiContract>()

    // Held in state so the assignment inside the LaunchedEffect below triggers recomposition;
    // keying on navController discards the captured destination when the controller changes.
    var startDestination by remember(navController) { mutableStateOf(navController.currentDestination) }

    // ResultEffectImpl returns Unit, so the elvis branch runs only while startDestination is null.
    // checkNotNull throws IllegalStateException if the destination has no route.
    startDestination
        ?.let { destination ->
            // listen to LoginFinished result
            ResultEffectImpl(
                navController,
                checkNotNull(destination.route),
                LoginFinishedResult.serializer(),
            ) { _ ->
                viewModel.onLoginFinished()
            }
        }
        // no destination yet: wait for the first back stack entry
        ?: LaunchedEffect(navController) {
            // first() suspends until a non-null entry arrives and then completes, so this effect
            // sets the destination at most once per navController.
            navController.currentBackStackEntryFlow
                .filterNotNull()
                .first()
                .let { backStackEntry ->
                    startDestination = backStackEntry.destination
                }
        }

    // NextStepAction maps to showNextStep and RefreshAction maps to refreshSteps, which is passed
    // in as the showLoading parameter.
    NavigationEffects(
        viewModel,
        stepsViewModel::showNextStep,
        stepsViewModel::refreshSteps,
    )
    StepLoginScreen(
        source = source,
        navController = navController,
        loginHomeContract = loginHomeContract,
        onSkipClick = viewModel::onSkipClick,
    )

    // Reports the activity as fully drawn once this screen has been composed.
    ReportDrawn()
}

@Composable
private fun StepLoginScreen(
    source: Source,
    navController: NavController,
    loginHomeContract: ILoginHomeUiContract,
    onSkipClick: () -> Unit,
) {
    loginHomeContract.LoginHomeScreen(
        navController,
        source,
        createHomeScreenOptions(),
    ) {
        LoginHomeFooter(onSkipClick)
    }
}

@Composable
private fun NavigationEffects(
    viewModel: StepLoginViewModel,
    showNextStep: () -> Unit,
    showLoading: () -> Unit,
) {
    // Keyed on viewModel, so onDisplayed runs once per view model instance, before collection
    // starts. collect then suspends for as long as this effect stays in the composition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
        viewModel.navigationAction.collect { action ->
            when (action) {
                StepLoginViewModel.NavigationAction.NextStepAction -> showNextStep.invoke()
                StepLoginViewModel.NavigationAction.RefreshAction -> showLoading.invoke()
            }
        }
    }
}

/**
 * The login home screen receives these options positionally: a false flag, then the onboarding
 * heading and body text resources.
 */
private fun createHomeScreenOptions() = ILoginNavContracts.HomeScreenOptions(
    false,
    R.string.mobile_account_onboarding_login_heading,
    R.string.mobile_account_onboarding_login_text,
)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LoginHomeFooter(onSkipClick: () -> Unit) {
    ButtonLinkPrimary(
        onClick = onSkipClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // Exposes the test tag below as a resource id, so UI Automator based tests can
                // find the skip button.
                testTagsAsResourceId = true
            }
            .testTag("step_login_continue_button"),
    ) {
        Text(stringResource(R.string.mobile_account_onboarding_login_button_skip))
    }
}
