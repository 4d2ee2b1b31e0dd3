package com.draviria.android.feature.mmb.detail.impl.ui.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.ManageMyBookingDetailDestinations
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.navigate
import org.koin.compose.currentKoinScope

/**
 * Carries out the detail's navigation actions: closing goes up from the graph's first screen (the
 * host closes the detail), the BID login offer opens over the detail, and the full login reports
 * back whether the user signed in.
 */
@Composable
internal fun ManageMyBookingDetailNavigationActionHandler(
    viewModel: ManageMyBookingDetailViewModel,
    navController: NavController,
) {
    val scope = currentKoinScope()
    val loginLauncher = rememberLauncherForActivityResult(
        contract = remember(scope) { scope.get<ILoginNavContracts>() }.createStartLoginResultContract(),
        onResult = viewModel::onLoginResult,
    )
    NavigationEffect(viewModel.navigationAction) { navigationAction ->
        when (navigationAction) {
            ManageMyBookingDetailViewModel.OtherNavigationAction.CloseDetail -> navController.navigateUp()
            is ManageMyBookingDetailViewModel.OtherNavigationAction.ShowBidLoginAction -> navController.navigate(
                ManageMyBookingDetailDestinations.ManageMyBookingLogin(
                    authToken = navigationAction.authToken,
                    bookingId = navigationAction.bookingId,
                    email = navigationAction.email,
                ),
            )
            ManageMyBookingDetailViewModel.OtherNavigationAction.ShowLogin -> loginLauncher.launch(Source.MANAGE_MY_BOOKING)
        }
    }
}
