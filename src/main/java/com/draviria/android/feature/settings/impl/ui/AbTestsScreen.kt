/*
 * Shows the AB_TESTS preference category in PreferencesScreen, with a filter field in the screen's
 * content slot. The search text is kept in saveable state and turned into a lowercased flow. That
 * flow is combined with the view model's preference groups, so both new groups and new search text
 * re-filter the list. Each navigation callback sends the user to a typed destination that carries
 * AB_TESTS.
 */
package com.draviria.android.feature.settings.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.impl.ui.controls.PreferenceFilterField
import com.draviria.android.shared.utils.extension.resolveToString
import com.draviria.navigationcompose.typed.navigate

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun AbTestsScreen(navController: NavController) {
    val viewModel = koinViewModel<PreferencesViewModel>()
    // The search text survives configuration changes; an empty string matches every title, because
    // contains("") is true.
    val search = rememberSaveable { mutableStateOf("") }
    // Remembered so the same flow instance is reused across recompositions.
    val searchFlow = remember {
        snapshotFlow { search.value }
            .map { it.lowercase() }
    }
    val context = LocalContext.current
    // Keeps only the preferences whose resolved title contains the search text
    val filtered = remember {
        // transformLatest drops the previous search collection whenever new groups arrive, so
        // filtering always uses the newest groups. Groups whose preferences all fail the filter
        // are still emitted, with an empty list.
        viewModel.get(PreferenceCategory.AB_TESTS).transformLatest { original ->
            emitAll(
                searchFlow.map { search ->
                    original.map { preferenceGroup ->
                        preferenceGroup.copy(
                            preferences = preferenceGroup.preferences
                                .filter {
                                    val title = it.title.resolveToString(context)
                                    // Both sides are lowercased, so a search for "Beta" becomes
                                    // "beta" and matches a title like "New Beta Flow".
                                    title.lowercase().contains(search)
                                }
                        )
                    }
                }
            )
        }
    }

    PreferencesScreen(
        category = PreferenceCategory.AB_TESTS,
        data = filtered,
        onNavigateUp = { navController.navigateUp() },
        onRestart = { navController.navigate(Destinations.RestartApp) },
        onNavigablePreferenceClick = { navController.navigate(it.destination) },
        onStringPreferenceEdit = {
            navController.navigate(
                Destinations.EditStringPreference(
                    PreferenceCategory.AB_TESTS,
                    it.id
                )
            )
        },
        onListPreferenceEdit = {
            navController.navigate(
                Destinations.EditListPreference(
                    PreferenceCategory.AB_TESTS,
                    it.id
                )
            )
        },
    ) {
        val state by search
        // Edits write back into search, which makes searchFlow emit and re-run the filter.
        PreferenceFilterField(
            searchTerm = state,
            onSearchTermChange = { search.value = it }
        )
    }
}
