/*
 * Maps a TravelRestrictionsBanner to a RestrictionsBannerVisual, resolving all text and colours
 * through ResourcesHelper. create calls one private helper per field. isRestrictionOnRoute drives
 * the colour, title, description and button visibility, while the icon and button label are fixed.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelresults.banner.model.TravelRestrictionsBanner
import com.skypicker.main.R

class RestrictionsBannerVisualFactory(
    private val resources: ResourcesHelper
) {
    fun create(banner: TravelRestrictionsBanner): RestrictionsBannerVisual {
        return RestrictionsBannerVisual(
            icon = getIcon(),
            iconColor = getIconColor(banner),
            title = getTitle(banner),
            description = getDescription(banner),
            checkRestrictionsButtonVisibility = isCheckRestrictionsButtonVisible(banner),
            checkRestrictionsButtonText = getCheckRestrictionsButtonText()
        )
    }

    /**
     * The icon comes from a string resource and is identical whatever the banner says.
     */
    private fun getIcon(): String = resources.getString(R.string.ic_information_circle)

    /**
     * Orange marks a restricted route and green an open one, matching the title chosen by
     * getTitle.
     */
    private fun getIconColor(banner: TravelRestrictionsBanner): Int {
        return if (banner.isRestrictionOnRoute) {
            resources.getColor(R.color.orbit_orange_normal)
        } else {
            resources.getColor(R.color.orbit_green_normal)
        }
    }

    private fun getTitle(banner: TravelRestrictionsBanner): String {
        return if (banner.isRestrictionOnRoute) {
            resources.getString(R.string.mobile_search_results_travelrestriction_restricted)
        } else {
            resources.getString(R.string.mobile_search_results_travelrestriction_not_restricted)
        }
    }

    private fun getDescription(banner: TravelRestrictionsBanner): String {
        return if (banner.isRestrictionOnRoute) {
            // Only ONE_WAY uses the single-country text with countryTo. Any other SearchType
            // formats countryFrom, then countryTo, into the multiple-ways text.
            when (banner.searchType) {
                SearchType.ONE_WAY -> resources.getString(
                    R.string.mobile_search_results_travelrestriction_restricted_description_oneway,
                    banner.countryTo
                )
                else -> resources.getString(
                    R.string.mobile_search_results_travelrestriction_restricted_description_multipleWays,
                    banner.countryFrom,
                    banner.countryTo
                )
            }
        } else {
            // The unrestricted description takes no country arguments, so the search type and
            // countries are ignored in this branch.
            resources.getString(R.string.mobile_search_results_travelrestriction_not_restricted_description)
        }
    }

    /**
     * The button shows only for restricted routes.
     */
    private fun isCheckRestrictionsButtonVisible(banner: TravelRestrictionsBanner): Boolean {
        return banner.isRestrictionOnRoute
    }

    /**
     * The label is resolved even when the button is hidden, so the visual always holds a
     * non-empty-resource label.
     */
    private fun getCheckRestrictionsButtonText(): String {
        return resources.getString(R.string.mobile_search_results_travelrestriction_restricted_check_restrictions)
    }
}
