/*
 * Chooses between two email forms depending on whether the view model's email flow holds a
 * non-empty value, which it collects with lifecycle awareness. Both paths pass the entered email
 * to the view model and then pop the back stack, so the step closes after the user agrees or
 * submits.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel

@Composable
fun EmailStepScreen(navController: NavController) {
    val viewModel = koinViewModel<EmailStepViewModel>()
    val prefillEmail by viewModel.email.collectAsStateWithLifecycle()
    // An empty string means there is nothing to prefill. A later emission from the flow recomposes
    // the screen and switches the form.
    if (prefillEmail.isNotEmpty()) {
        PrefilledEmailContent(
            email = prefillEmail,
            onNavigateUp = { navController.navigateUp() },
            onAgree = { email ->
                viewModel.trackEmail(email)
                navController.navigateUp()
            }
        )
    } else {
        NotPrefilledEmailContent(
            onNavigateUp = { navController.navigateUp() },
            onSubmit = { email ->
                viewModel.submit(email)
                navController.navigateUp()
            },
            onValidateEmail = viewModel::validateEmail
        )
    }
}
