/*
 * Builds the banner visual from hidden stop data using string resources. It makes one
 * HTML-formatted line per hidden stop, plus a concluding sentence chosen by how many distinct
 * hidden countries there are and whether any stop crosses a border. from runs both builders on the
 * same list, and isThc is true exactly when that list has entries.
 */
package com.draviria.android.feature.truehiddencities.banner

import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.WebUtils

class TrueHiddenCitiesBannerVisualFactory(
    private val resources: ResourcesHelper
) {

    fun from(trueHiddenCitiesData: TrueHiddenCitiesData): TrueHiddenCitiesBannerVisual {
        return TrueHiddenCitiesBannerVisual(
            isThc = trueHiddenCitiesData.hiddenStops.isNotEmpty(),
            thcItems = createTrueHiddenCitiesItems(trueHiddenCitiesData.hiddenStops),
            thcConclusion = createThcConclusion(trueHiddenCitiesData.hiddenStops)
        )
    }

    /**
     * distinct drops repeated lines by equality and keeps the order of first appearance, so stops
     * that yield the same text produce one item. An empty list gives no items.
     */
    private fun createTrueHiddenCitiesItems(hiddenCity: List<TrueHiddenCitiesData.HiddenStop>): List<CharSequence> {
        return hiddenCity.map { hiddenStop ->
            resources.getString(
                R.string.mobile_hidden_cities_banner_text_continues_to,
                hiddenStop.arrivalCityName,
                hiddenStop.hiddenCityName,
                hiddenStop.hiddenCountryName
            ).formatHtml()

        }.distinct()
    }


    private fun createThcConclusion(hiddenStops: List<TrueHiddenCitiesData.HiddenStop>): CharSequence {
        // An empty list gives an empty conclusion. Otherwise a stop counts as international when
        // its arrival and hidden country codes differ, and hidden country names are deduplicated
        // before the text is chosen.
        return if (hiddenStops.isEmpty()) "" else {
            (hiddenStops.any { it.arrivalCountryCode != it.hiddenCountryCode }).let { hasInternationalStop ->
                val hiddenCountries = hiddenStops.map { it.hiddenCountryName }.distinct()
                getThcConclusionText(hiddenCountries, hasInternationalStop)
            }
        }
    }

    private fun getThcConclusionText(
        hiddenCountries: List<String>,
        isInternational: Boolean
    ): String {
        // For example, international stops with countries [A, B, C] give the arguments "A, B" and
        // "C". A single international country gives just its name. Every other case, including
        // several countries with no international stop, uses the domestic text.
        return when {
            hiddenCountries.size > 1 && isInternational -> {
                resources.getString(
                    R.string.mobile_hidden_cities_banner_text_conclusion_multiple_stops_international,
                    hiddenCountries.dropLast(1).joinToString(),
                    hiddenCountries.last()
                )
            }

            hiddenCountries.size == 1 && isInternational -> resources.getString(
                R.string.mobile_hidden_cities_banner_text_conclusion_single_stop_international,
                hiddenCountries.joinToString()
            )

            else -> resources.getString(
                R.string.mobile_hidden_cities_banner_text_conclusion_domestic
            )
        }
    }

    private fun String.formatHtml(): CharSequence {
        return WebUtils.formatHtml(this).trim()
    }
}
