/*
 * Shows a list of feature flags, each with a three-way switch for disabled, enabled or remote
 * config, and a search field in the top bar. The public composable gets a Koin view model,
 * collects its filter and preference flows with lifecycle awareness, and passes plain values and
 * callbacks to a private stateless layout. Each row collects its own preference value, turns the
 * current enum into a switch index, and turns a tapped index back into an enum, which goes with
 * the preference to the view model's set function.
 */
package com.draviria.android.feature.settings.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.settings.impl.domain.FeaturePreference
import com.draviria.android.feature.settings.impl.ui.controls.PreferenceFilterField
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.SegmentedSwitch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.utils.plus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeatureFlagsScreen(navController: NavController) {
    val viewModel = koinViewModel<FeatureFlagsViewModel>()
    // The empty persistent list is the starting value until the preferences flow emits, so the
    // list is blank at first.
    val preferences by viewModel.preferences.collectAsStateWithLifecycle(persistentListOf())

    // The current term is read from the filter property, while new terms go to a filter function
    // reference.
    FeatureFlagsScreen(
        searchTerm = viewModel.filter.collectAsStateWithLifecycle().value,
        onSearchTermChange = viewModel::filter,
        preferences = preferences,
        onNavigateUp = navController::navigateUp,
        onPreferenceSet = viewModel::set
    )
}

@Composable
private fun FeatureFlagsScreen(
    searchTerm: String,
    onSearchTermChange: (String) -> Unit,
    preferences: ImmutableList<FeaturePreference>,
    onNavigateUp: () -> Unit,
    onPreferenceSet: (FeaturePreference, FeatureConfig.FeaturePreference) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Feature flags") },
                onNavigateUp = onNavigateUp,
                extraContent = {
                    PreferenceFilterField(
                        searchTerm = searchTerm,
                        onSearchTermChange = onSearchTermChange
                    )
                },
            )
        },
        backgroundColor = OrbitTheme.colors.surface.main,
    ) {
        LazyColumn(
            contentPadding = it + PaddingValues(16.dp, 28.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each row's callback captures its own preference, so the view model knows which flag
            // changed.
            items(preferences) { preference ->
                Setting(
                    preference = preference,
                    onSet = { value -> onPreferenceSet(preference, value) }
                )
            }
        }
    }
}

@Composable
private fun Setting(
    preference: FeaturePreference,
    onSet: (FeatureConfig.FeaturePreference) -> Unit
) {
    val preferenceState by preference.value.collectAsStateWithLifecycle()

    SegmentedSwitch(
        items = listOf(
            { Text("Disabled") },
            { Text("Enabled") },
            { Text("Remote") },
        ),
        index = when (preferenceState) {
            // The index order must match the label order above: DISABLED is 0, ENABLED is 1 and
            // REMOTE_CONFIG is 2.
            FeatureConfig.FeaturePreference.DISABLED -> 0
            FeatureConfig.FeaturePreference.ENABLED -> 1
            FeatureConfig.FeaturePreference.REMOTE_CONFIG -> 2
        },
        onIndexChange = { index ->
            val value = when (index) {
                // Index 0 and index 1 are matched directly; any other index, such as 2 for the
                // third item, falls to REMOTE_CONFIG.
                0 -> FeatureConfig.FeaturePreference.DISABLED
                1 -> FeatureConfig.FeaturePreference.ENABLED
                else -> FeatureConfig.FeaturePreference.REMOTE_CONFIG
            }
            onSet(value)
        },
        label = { Text(preference.name) },
    )
}
