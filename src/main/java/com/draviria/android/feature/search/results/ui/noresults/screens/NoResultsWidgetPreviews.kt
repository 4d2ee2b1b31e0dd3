/*
 * Renders NoResultsWidget in four design-time previews, each inside OrbitPreviewSurface, with
 * state built by getFakeUiState and no-op click handlers. The previews form a grid: empty versus
 * default suggestion lists, each with and without isAlternativeDateReturn set.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.search.results.ui.screens.preview.getFakeUiState
import kotlinx.collections.immutable.persistentListOf

/**
 * Passes empty suggestions, alternative sources and alternative destinations, so the widget is
 * shown with none of those lists filled.
 */
@Preview
@Composable
private fun NoResultsWidgetPreviewsEasyRouteSuggestions() {
    OrbitPreviewSurface {
        // The click callbacks do nothing because a preview only renders and never navigates.
        NoResultsWidget(
            uiState = getFakeUiState(
                suggestions = persistentListOf(),
                alternativeSources = persistentListOf(),
                alternativeDestinations = persistentListOf()
            ),
            onAlternativeDateClick = {},
            onAlternativeMmbClick = {}
        )
    }
}

/**
 * Same empty lists as the first preview, but with isAlternativeDateReturn set to true.
 */
@Preview
@Composable
private fun NoResultsWidgetPreviewsAltEasyRouteSuggestions() {
    OrbitPreviewSurface {
        NoResultsWidget(
            uiState = getFakeUiState(
                isAlternativeDateReturn = true,
                suggestions = persistentListOf(),
                alternativeSources = persistentListOf(),
                alternativeDestinations = persistentListOf()
            ),
            onAlternativeDateClick = {},
            onAlternativeMmbClick = {}
        )
    }
}

/**
 * Uses getFakeUiState defaults, so whatever lists it fills by default are shown.
 */
@Preview
@Composable
private fun NoResultsWidgetPreviews() {
    OrbitPreviewSurface {
        NoResultsWidget(
            uiState = getFakeUiState(),
            onAlternativeDateClick = {},
            onAlternativeMmbClick = {}
        )
    }
}

/**
 * Default fake state with only isAlternativeDateReturn switched on.
 */
@Preview
@Composable
private fun NoResultsWidgetAltPreviews() {
    OrbitPreviewSurface {
        NoResultsWidget(
            uiState = getFakeUiState(isAlternativeDateReturn = true),
            onAlternativeDateClick = {},
            onAlternativeMmbClick = {}
        )
    }
}
