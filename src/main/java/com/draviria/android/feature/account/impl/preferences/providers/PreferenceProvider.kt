/*
 * Supplies settings preferences for each category, but only MAIN gets content: one customization
 * group holding a home-location preference and a units preference. Dependencies are fetched from
 * the Koin container while the group is built rather than passed to the constructor. The caller's
 * coroutine scope is handed to both preference builders.
 */
package com.draviria.android.feature.account.impl.preferences.providers

import android.content.Context
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.account.api.domain.tracking.IAccountEventTracker
import com.draviria.android.feature.account.impl.preferences.homeLocationPreference
import com.draviria.android.feature.account.impl.preferences.unitsPreference
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.base.R
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.Koin

/**
 * Holds only the Koin container; every dependency is requested with koin.get each time provide is
 * called for MAIN.
 */
class PreferenceProvider(
    private val koin: Koin,
) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ): List<IPreferenceProvider.PreferencesGroup> =
        when (category) {
            // Any other category returns an empty list, so this provider adds no groups there.
            PreferenceCategory.MAIN -> listOf(provideCustomizationGroup(coroutineScope))
            else -> listOf()
        }

    /**
     * The list order puts home location before units.
     */
    private suspend fun provideCustomizationGroup(coroutineScope: CoroutineScope): IPreferenceProvider.PreferencesGroup =
        IPreferenceProvider.PreferencesGroup(
            titleRes = R.string.mobile_core_settings_title_customization,
            preferences = listOf(
                homeLocationPreference(
                    coroutineScope = coroutineScope,
                    homeLocationEngine = koin.get<IHomeLocationEngine>(),
                    placePickerNavContracts = koin.get<IPlacePickerNavContracts>(),
                    placeRepository = koin.get<IPlaceRepository>(),
                ),
                unitsPreference(
                    coroutineScope = coroutineScope,
                    context = koin.get<Context>(),
                    appScope = koin.get<CoroutineScope>(),
                    accountEventTracker = koin.get<IAccountEventTracker>(),
                    unitsPreferenceRepository = koin.get<IUnitsPreferenceRepository>(),
                )
            )
        )
}
