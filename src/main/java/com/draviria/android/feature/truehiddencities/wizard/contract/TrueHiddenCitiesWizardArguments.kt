/*
 * Input passed to the wizard launch contract. Its secondary constructor builds the wizard data
 * from banner data plus a source.
 */
package com.draviria.android.feature.truehiddencities.wizard.contract

import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData

data class TrueHiddenCitiesWizardArguments(val wizardData: TrueHiddenCitiesWizardData) {

    constructor(
        bannerData: TrueHiddenCitiesData,
        source: TrueHiddenCitiesSource
    ) : this(
        wizardData =
            TrueHiddenCitiesWizardData(
                hiddenStops =
                bannerData.hiddenStops.map { stop ->
                    TrueHiddenCitiesWizardData.HiddenStop(
                        departureCityName = stop.departureCityName,
                        arrivalCityName = stop.arrivalCityName,
                        hiddenCityName = stop.hiddenCityName,
                        hiddenCountryName = stop.hiddenCountryName,
                        hiddenCountryCode = stop.hiddenCountryCode,
                    )
                },
                source = source,
            )
    )

}
