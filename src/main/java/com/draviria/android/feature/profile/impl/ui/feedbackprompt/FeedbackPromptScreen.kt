/*
 * Shows the feedback prompt's bottom-sheet content and connects its two buttons to
 * FeedbackPromptViewModel. The public overload gets the view model from Koin and hands it, with
 * the NavController, to FeedbackPromptNavigationHandler. It then calls onDisplay once the view
 * model enters composition. The private overload holds no state: it lays out an illustration, a
 * title, body text and a row of two equally wide buttons, and reports clicks only through its two
 * lambdas. This lets the layout be previewed or tested without a view model.
 */
package com.draviria.android.feature.profile.impl.ui.feedbackprompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.shared.ui.navigation.bottomSheetContentPadding
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedbackPromptScreen(navController: NavController) {
    val viewModel: FeedbackPromptViewModel = koinViewModel()
    FeedbackPromptNavigationHandler(viewModel, navController)
    // Keyed on the view model, so onDisplay runs once per view model instance and not on every
    // recomposition. Calling it directly in the body would record the display event and mark the
    // prompt shown again on each recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.onDisplay()
    }
    // Method references pass the click handlers down, so the layout overload never touches the
    // view model itself.
    FeedbackPromptScreen(
        onPositiveButtonClick = viewModel::onPositiveButtonClick,
        onNegativeButtonClick = viewModel::onNegativeButtonClick
    )
}

@Composable
@Suppress("LongMethod")
private fun FeedbackPromptScreen(
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    // The testTag lets UI tests find the whole prompt, and the button tags below let them find
    // each button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bottomSheetContentPadding()
            .testTag(tag = "feedback_prompt_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp)
                .height(120.dp),
            painter = Illustrations.Feedback,
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.mobile_contextual_modal_feedback_title),
            style = OrbitTheme.typography.title3
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.mobile_contextual_modal_feedback_text),
            style = OrbitTheme.typography.bodyNormal
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each button gets weight 0.5f, so the two buttons split the width left after the 8.dp
            // gap evenly. The negative action sits on the left.
            ButtonSecondary(
                onClick = onNegativeButtonClick,
                modifier = Modifier
                    .weight(0.5f)
                    .testTag("negative_button")
            ) {
                Text(text = stringResource(R.string.mobile_contextual_modal_feedback_button_not_a_fan))
            }
            // The positive action sits on the right with the primary-subtle style, which sets it
            // apart from the secondary button.
            ButtonPrimarySubtle(
                onClick = onPositiveButtonClick,
                modifier = Modifier
                    .weight(0.5f)
                    .testTag("positive_button")
            ) {
                Text(text = stringResource(R.string.mobile_contextual_modal_feedback_button_love_it))
            }
        }
    }
}
