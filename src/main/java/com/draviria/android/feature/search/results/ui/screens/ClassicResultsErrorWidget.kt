/*
 * Shows the Error control for a given ErrorType and passes clicks straight to the caller. Each
 * screen display is reported to an ErrorViewModel obtained from Koin.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.controls.Error
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorType
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ClassicResultsErrorWidget(
    type: ErrorType,
    onClick: (ErrorType) -> Unit
) {
    // Resolved through koinViewModel during composition.
    val errorViewModel: ErrorViewModel = koinViewModel()

    Error(
        type = type,
        onClick = onClick,
        onScreenDisplay = { errorViewModel.onScreenDisplay() }
    )
}
