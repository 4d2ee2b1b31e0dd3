/*
 * Renders the rating step of a search-results feedback form: a row of rating buttons built from
 * Rate.entries, plus an optional free-text field. RateStepScreen gets the view model, reports the
 * display, and on a valid submit passes the rating and text to it, signals the caller, then moves
 * to the email step. Content keeps the chosen rate, the text and an error flag in saveable state,
 * so they survive configuration changes. It passes them down to stateless sections, which report
 * edits back through callbacks.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.search.results.ui.R
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun RateStepScreen(
    navController: NavController,
    onSetHasFeedbackResult: () -> Unit,
) {
    val viewModel = koinViewModel<RateStepViewModel>()
    // The effect is keyed on the view model instance, so displayed() runs when this screen enters
    // composition and again only if a different instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.displayed()
    }
    // Inside onSubmit the order is fixed: the view model gets the values first, then the caller is
    // told a result exists, then navigation happens.
    Content(
        onNavigateUp = navController::navigateUp,
        onSubmit = { rate, feedback ->
            viewModel.submit(rate, feedback)
            onSetHasFeedbackResult()
            navController.navigate(Destinations.EmailStep) {
                // Popping up to the rate step's own route with inclusive = true removes this entry
                // from the back stack, so going back from the email step skips this form.
                popUpTo(createRoutePattern(Destinations.RateStep.serializer())) { inclusive = true }
            }
        }
    )
}

@Composable
private fun Content(
    onNavigateUp: () -> Unit,
    onSubmit: (Rate, String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val rateState = rememberSaveable { mutableStateOf<Rate?>(null) }
    val feedbackTextState = rememberSaveable { mutableStateOf("") }
    // The error flag is raised only by the submit button. Any rate pick clears it, and text edits
    // never touch it.
    val isErrorState = rememberSaveable { mutableStateOf(false) }

    FormScaffold(
        onNavigateUp = onNavigateUp,
        action = {
            SubmitButton(
                onClick = {
                    isErrorState.value = rateState.value == null
                    when {
                        // The flag was just recomputed from rateState, so this branch runs only
                        // with a non-null rate and requireNotNull cannot throw. With no rate
                        // chosen, the error shows and focus is cleared instead.
                        isErrorState.value.not() -> {
                            onSubmit(
                                requireNotNull(rateState.value),
                                feedbackTextState.value
                            )
                        }
                        else -> focusManager.clearFocus()
                    }
                }
            )
        },
        modifier = Modifier,
        content = {
            TopSection()
            RateResction(
                isError = isErrorState.value,
                selectedRate = rateState.value,
                onRateClick = {
                    isErrorState.value = false
                    rateState.value = it
                },
            )

            Separator(modifier = Modifier.padding(vertical = 24.dp))

            TextFeedbackSection(
                text = feedbackTextState.value,
                onTextChanged = {
                    feedbackTextState.value = it
                }
            )
        }
    )
}

@Composable
private fun TopSection() {
    Column {
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = Illustrations.Feedback,
            contentDescription = null,
            modifier = Modifier
                .height(120.dp)
                .padding(bottom = 24.dp)
        )

        Text(
            text = stringResource(R.string.mobile_search_results_feedback_modal_first_step_title),
            modifier = Modifier.fillMaxWidth(),
            style = OrbitTheme.typography.title2,
        )
    }
}

/**
 * Declared on ColumnScope so the button row below can use align(Alignment.CenterHorizontally).
 */
@Composable
private fun ColumnScope.RateResction(
    isError: Boolean,
    selectedRate: Rate?,
    onRateClick: (Rate) -> Unit,
) {
    // The when has no else branch, so false renders nothing. Toggling the flag animates between
    // the message and empty space.
    AnimatedContent(isError) {
        when {
            it -> ErrorMessage()
        }
    }
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Buttons follow the declaration order of Rate. Error takes precedence over Selected, but
        // the two never coexist: the error appears only when no rate is chosen, and any pick
        // clears it.
        Rate.entries.forEach { rate ->
            val rateButtonState = when {
                isError -> RateButtonState.Error
                selectedRate == rate -> RateButtonState.Selected
                else -> RateButtonState.Default
            }
            RateButton(
                rate = rate,
                state = rateButtonState,
                onClick = { onRateClick(rate) }
            )
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween pushes the two scale-end labels to opposite edges under the buttons, and
        // Minor emphasis renders them subdued.
        ProvideContentEmphasis(ContentEmphasis.Minor) {
            Text(
                text = stringResource(R.string.mobile_search_results_feedback_modal_first_step_rate_1),
            )
            Text(
                text = stringResource(R.string.mobile_search_results_feedback_modal_first_step_rate_5),
            )
        }
    }
}

@Composable
private fun ErrorMessage() {
    // The critical colour sets this apart from the neutral labels. It appears above the rating row
    // only while the error flag is true.
    Text(
        text = stringResource(R.string.mobile_search_results_feedback_modal_rate_message),
        color = OrbitTheme.colors.critical.normal,
        textAlign = TextAlign.Center,
        style = OrbitTheme.typography.bodySmall,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 12.dp)
    )
}

@Composable
private fun TextFeedbackSection(
    text: String,
    onTextChanged: (String) -> Unit,
) {
    Column {
        Text(
            text = stringResource(R.string.mobile_search_results_feedback_modal_input_title),
            style = OrbitTheme.typography.title4,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        )

        // The value is owned by Content. An empty string is valid and is submitted as is, since
        // only the rate is checked. The field starts three lines tall and is not limited to one
        // line.
        TextField(
            value = text,
            onValueChange = { onTextChanged(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(R.string.mobile_search_results_feedback_modal_input_optional_message)
                )
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            singleLine = false,
            minLines = 3,
        )
    }
}
