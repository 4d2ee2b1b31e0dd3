/*
 * Turns the feedback prompt view model's navigation actions into NavController calls. Closing the
 * prompt moves up from it, and the refund case opens the feedback dialog with a credit source.
 */
package com.draviria.android.feature.profile.impl.ui.feedbackprompt

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.draviria.android.feature.profile.impl.ui.profile.ProfileDestinations
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.navigationcompose.typed.navigate

@Composable
internal fun FeedbackPromptNavigationHandler(
    viewModel: FeedbackPromptViewModel,
    navController: NavController
) {
    // Each action that viewModel.navigationAction delivers to NavigationEffect is matched against
    // the two handled action types.
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is FeedbackPromptViewModel.NavigationAction.CloseFeedbackPrompt -> {
                // navigateUp leaves the prompt and returns to the destination above it.
                navController.navigateUp()
            }
            is FeedbackPromptViewModel.NavigationAction.ShowFeedbackFormAfterRefund -> {
                // Passing NavigationSource.Credit tells the feedback dialog that it was reached
                // from the refund path.
                navController.navigate(ProfileDestinations.FeedbackDialog(NavigationSource.Credit))
            }
        }
    }
}
