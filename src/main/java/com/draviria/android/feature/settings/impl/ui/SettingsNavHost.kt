/*
 * Registers the settings graph: the root route opens at Main, four routes reuse PreferencesScreen
 * with different categories, and the rest host their own screens or dialogs. Edit dialogs get the
 * category and id from their route and look the entry up again, so ids must be unique within a
 * screen. The currency graph is added beside this nested graph.
 */
package com.draviria.android.feature.settings.impl.ui

import androidx.navigation.NavController
import com.draviria.android.feature.currency.api.navigation.ICurrencyNavContracts
import com.draviria.android.feature.privacy.api.navigation.IPrivacyNavContracts
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.feature.settings.api.navigation.SettingsRootDestination
import com.draviria.android.feature.settings.impl.ui.dialogs.ListPreferenceEditDialog
import com.draviria.android.feature.settings.impl.ui.dialogs.RestartDialog
import com.draviria.android.feature.settings.impl.ui.dialogs.StringPreferenceEditDialog
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.android.shared.ui.navigation.picker
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import org.koin.compose.koinInject

/**
 * The settings screens under [SettingsRootDestination]: the main list, its sub-screens, the edit and
 * restart dialogs, and the currency picker its currency entry opens.
 */
fun NavGraphBuilder.settingsNavigation(navController: NavController, currencyNavContracts: ICurrencyNavContracts) {
    navigation<SettingsRootDestination>(createRoutePattern<Destinations.Main>()) {
        composable<Destinations.Main> { PreferencesScreen(PreferenceCategory.MAIN, navController) }
        composable<Destinations.Background> { PreferencesScreen(PreferenceCategory.BACKGROUND, navController) }
        composable<Destinations.Information> { PreferencesScreen(PreferenceCategory.INFORMATION, navController) }
        composable<Destinations.Debug> { PreferencesScreen(PreferenceCategory.DEBUG, navController) }
        composable<Destinations.AbTests> { AbTestsScreen(navController) }
        composable<Destinations.FeatureFlags> { FeatureFlagsScreen(navController) }
        // Going up and finishing both go back one step.
        composable<Destinations.Privacy> {
            koinInject<IPrivacyNavContracts>().PrivacySettingsScreen(
                onNavigateUp = { navController.navigateUp() },
                onFinish = { navController.navigateUp() },
            )
        }
        // Hosted as a picker, unlike the plain dialogs below; category and id are read from the
        // destination.
        picker<Destinations.EditListPreference> { ListPreferenceEditDialog(category, id, navController) }
        dialog<Destinations.EditStringPreference> { StringPreferenceEditDialog(category, id, navController) }
        dialog<Destinations.RestartApp> { RestartDialog(navController) }
    }
    // Added to this builder after the nested graph, so currency routes sit beside
    // SettingsRootDestination rather than inside it.
    currencyNavContracts.navigationGraph(this, navController)
}
