/*
 * Holds the hidden stops the wizard works with, plus the source it was opened from.
 */
package com.draviria.android.feature.truehiddencities.wizard.contract

data class TrueHiddenCitiesWizardData(
    val hiddenStops: List<HiddenStop>,
    val source: TrueHiddenCitiesSource
) {

    data class HiddenStop(
        val departureCityName: String,
        val arrivalCityName: String,
        val hiddenCityName: String,
        val hiddenCountryName: String,
        val hiddenCountryCode: String
    )
}
