/*
 * Shows the feedback form as a dialog destination. The stateful composable gets its view model
 * from Koin with the navigation source, forwards text changes and submits to it, and reacts to its
 * close action by posting a sent result and popping. The stateless overload below draws the text
 * field and the submit button from plain values, so it can be previewed or tested on its own.
 */
package com.draviria.android.feature.profile.impl.ui.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.profile.ProfileDestinations
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.TopAppBar
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The feedback form opened from [navigationSource]; a sent feedback is handed back to the screen
 * below as [ProfileDestinations.FeedbackDialog.Result].
 */
@Composable
internal fun FeedbackScreen(navController: NavController, navigationSource: NavigationSource) {
    // The source goes in as a Koin parameter, so the view model knows where the form was opened
    // from. The parameter only takes effect when the view model is first created for this entry.
    val viewModel: FeedbackViewModel = koinViewModel { parametersOf(FeedbackViewModel.Arguments(navigationSource)) }
    NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            FeedbackViewModel.NavigationAction.CloseFeedbackAction -> {
                // The result goes out before the pop, while this dialog's back stack entry is
                // still current. Closing this way always reports sent = true, whereas navigating
                // up pops with no result.
                navController.setResult(ProfileDestinations.FeedbackDialog.Result(sent = true))
                navController.popBackStack()
            }
        }
    }
    // Keyed on the view model, so the display is reported once per view model instance and not on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.mobile_profile_feedback_title_what_can_we_improve)) },
                onNavigateUp = { navController.popBackStack() },
            )
        },
    ) { paddingValues ->
        FeedbackScreen(
            paddingValues = paddingValues,
            feedback = viewModel.feedback.collectAsStateWithLifecycle().value,
            error = if (viewModel.error.collectAsStateWithLifecycle().value) {
                // The view model only exposes an error flag; the message text is chosen here, so
                // the stateless form just shows what it receives.
                stringResource(R.string.mobile_profile_feedback_error_fill_out_field)
            } else {
                null
            },
            onFeedbackChanged = viewModel::onFeedbackChange,
            onSubmitClicked = viewModel::onSubmit,
        )
    }
}

/**
 * A null error shows no error text; any non-null text is shown as the field's error.
 */
@Composable
internal fun FeedbackScreen(
    paddingValues: PaddingValues,
    feedback: String,
    error: String?,
    onFeedbackChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(16.dp),
    ) {
        // The field is multi-line with at least four lines; the test tag lets UI tests find it.
        TextField(
            value = feedback,
            onValueChange = onFeedbackChanged,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("feedback_field"),
            label = { Text(stringResource(R.string.mobile_profile_feedback_text_value_feedback)) },
            error = error?.let { { Text(it) } },
            singleLine = false,
            minLines = 4,
        )
        // The button is never disabled here, so an empty field still calls submit.
        ButtonPrimary(
            onClick = onSubmitClicked,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
        ) {
            Text(stringResource(R.string.mobile_profile_feedback_button_submit))
        }
    }
}
