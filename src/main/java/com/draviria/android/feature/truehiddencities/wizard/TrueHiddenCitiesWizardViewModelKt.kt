/*
 * Turns wizard data into Places, one hidden path per hidden stop, and resolves each flag code from
 * the hidden country code.
 */
@file:JvmName("TrueHiddenCitiesWizardViewModelKt")

package com.draviria.android.feature.truehiddencities.wizard

import com.draviria.android.feature.truehiddencities.wizard.contract.TrueHiddenCitiesWizardData
import com.draviria.android.shared.utils.resolveFlagCountryCode

fun TrueHiddenCitiesWizardData.mapToPlaces(): Places {
	return Places(
		hiddenPaths = hiddenStops.map { hiddenStop ->
			Places.HiddenPath(
				departureCity = hiddenStop.departureCityName,
				arrivalCity = hiddenStop.arrivalCityName,
				hiddenCity = hiddenStop.hiddenCityName,
				hiddenCountry = hiddenStop.hiddenCountryName,
				flagCountryCode = hiddenStop.hiddenCountryCode.resolveFlagCountryCode()
			)
		}.distinct()
	)
}
