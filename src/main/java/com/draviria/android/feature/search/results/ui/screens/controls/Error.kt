/*
 * Maps a search-results ErrorType to a full-screen Orbit empty state with the offline
 * illustration, a title, a description and an optional primary button. The public Error picks the
 * string resources and a test tag for each type, and wraps the callback so it receives that same
 * type back. The private overload then renders them. Any type without a branch renders nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorType
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun Error(type: ErrorType, onClick: (ErrorType) -> Unit, onScreenDisplay: () -> Unit = {}) {
    when (type) {
        // ErrorType.Error and OfflineError both offer a retry button, and they differ only in
        // their texts.
        ErrorType.Error -> Error(
            com.draviria.android.shared.base.R.string.common_try_again,
            R.string.mobile_search_results_error_text,
            R.string.mobile_search_results_errors_header,
            "ErrorTag"
        ) { onClick(type) }

        ErrorType.Empty -> {
            // Keyed on Unit, so onScreenDisplay runs once when this branch enters composition, not
            // on each recomposition.
            LaunchedEffect(Unit) { onScreenDisplay() }
            // Passing null leaves out the action button, so this state offers no action.
            Error(
                R.string.mobile_search_results_no_results_switch_to_economy,
                R.string.mobile_search_results_no_results_text,
                R.string.mobile_search_results_no_results_header,
                "EmptyTag",
                onClick = null
            )
        }

        ErrorType.EmptyHigherCabinClass -> {
            // This uses the same texts and tag as Empty, but adds a button that reports this type.
            Error(
                R.string.mobile_search_results_no_results_switch_to_economy,
                R.string.mobile_search_results_no_results_text,
                R.string.mobile_search_results_no_results_header,
                "EmptyTag",
            ) { onClick(type) }
        }

        ErrorType.OfflineError -> {
            Error(
                com.draviria.android.shared.base.R.string.common_try_again,
                com.draviria.android.shared.base.R.string.mobile_search_results_offline_text,
                com.draviria.android.shared.base.R.string.mobile_search_results_offline_heading,
                "ErrorTag"
            ) { onClick(type) }
        }
        else -> {}
    }
}

@Composable
private fun Error(
    @StringRes actionButtonText: Int,
    @StringRes description: Int,
    @StringRes title: Int,
    testTag: String,
    onClick: (() -> Unit)?,
) {
    // The test tag sits on the whole state, while the button carries its own ActionButtonTag.
    EmptyState(
        Illustrations.Offline,
        stringResource(title),
        Modifier.fillMaxSize().testTag(testTag),
        stringResource(description),
    ) {
        // The action button is shown only when there is something to do on click.
        if (onClick != null) {
            ButtonPrimary(onClick = onClick, modifier = Modifier.testTag("ActionButtonTag")){
                Text(stringResource(actionButtonText))
            }
        }
    }
}
