/*
 * Wires results from the change-password, credit-balance and feedback-dialog flows back into
 * ProfileViewModel. Each ResultEffectImpl call takes a route, a result serializer and a callback
 * that passes the decoded result to a view-model method. The first two take their route from the
 * controller's current destination, which can be null on first composition, so they wait for the
 * back stack first.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.draviria.android.feature.accountmanagement.api.navigation.ChangePasswordDestination
import com.draviria.android.feature.creditbalance.api.navigation.CreditBalanceResult
import com.draviria.navigationcompose.typed.ResultEffectImpl
import com.draviria.navigationcompose.typed.createRoutePattern
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Composable
internal fun ProfileNavigationResultEffect(
    viewModel: ProfileViewModel,
    navController: NavController,
) {
    // Keyed on navController, so a new controller rebuilds the state and re-reads its current
    // destination; otherwise the destination from first composition is kept.
    val changePasswordDestination = remember(navController) {
        mutableStateOf(navController.currentDestination)
    }
    when (val destination = changePasswordDestination.value) {
        // With no destination yet, this waits for the first non-null back-stack entry and stores
        // its destination, and that state write recomposes into the else branch.
        null -> LaunchedEffect(navController) {
            val first = navController.currentBackStackEntryFlow.filterNotNull().first()
            changePasswordDestination.value = first.destination
        }

        else -> {
            // The route is asserted non-null, so a destination without a route throws here.
            ResultEffectImpl(
                navController,
                destination.route!!,
                ChangePasswordDestination.Result.serializer(),
            ) { result ->
                viewModel.onChangePasswordResult(passwordChanged = result.changed)
            }
        }
    }

    val creditBalanceDestinationEntry = remember(navController) {
        mutableStateOf(navController.currentDestination)
    }
    when (val destinationEntry = creditBalanceDestinationEntry.value) {
        null -> LaunchedEffect(navController) {
            val entry = navController.currentBackStackEntryFlow.filterNotNull().first()
            creditBalanceDestinationEntry.value = entry.destination
        }

        else -> {
            // Only a result with feedbackRequested set shows the prompt; any other result is
            // ignored.
            ResultEffectImpl(
                navController,
                destinationEntry.route!!,
                CreditBalanceResult.serializer(),
            ) { result ->
                if (result.feedbackRequested) viewModel.onFeedbackPromptRequested()
            }
        }
    }

    // Result from FeedbackDialog route
    ResultEffectImpl(
        navController,
        createRoutePattern<ProfileDestinations.Profile>(),
        ProfileDestinations.FeedbackDialog.Result.serializer(),
    ) { result ->
        if (result.sent) viewModel.onFeedbackSent()
    }
}
