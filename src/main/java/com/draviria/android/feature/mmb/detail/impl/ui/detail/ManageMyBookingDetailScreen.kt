/*
 * Builds the booking detail screen from a view model made with the given arguments. It hands the
 * view model's navigation actions to the NavController and draws the injected web view screen with
 * the view model's web view arguments, passing navigateUp as its callback.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController

import com.draviria.android.feature.mmb.webview.api.navigation.IMmbWebViewNavContracts

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
internal fun ManageMyBookingDetailScreen(
    arguments: ManageMyBookingDetailViewModel.Arguments,
    navController: NavController,
) {
    val viewModel: ManageMyBookingDetailViewModel = koinViewModel { parametersOf(arguments) }
    val navContracts: IMmbWebViewNavContracts = koinInject()

    ManageMyBookingDetailNavigationActionHandler(viewModel = viewModel, navController = navController)

    navContracts.MmbWebViewScreen(
        viewModel.mmbWebViewArguments,
        { navController.navigateUp() },
        Modifier.testTag("manage_my_booking_detail"),
    )

    // onResume runs on each resume. Keying on viewModel restarts the effect if the instance
    // changes. The pause or dispose block does nothing.
    LifecycleResumeEffect(viewModel) {
        viewModel.onResume()
        onPauseOrDispose { }
    }
}
