/*
 * Builds a fly-to campaign banner visual by inserting the banner's destination into a localized
 * format string read from the injected Resources.
 */
package com.draviria.android.search.travelresults.viewmodel

import android.content.res.Resources

import com.draviria.android.search.travelresults.banner.model.FlyToCampaignBanner
import com.skypicker.main.R

class FlyToCampaignVisualFactory(private val resources: Resources) {

    fun create(banner: FlyToCampaignBanner): FlyToCampaignBannerVisual {
        // The destination fills the string's format argument, so where it appears depends on each
        // translation.
        val flyTo = resources.getString(R.string.mobile_search_results_fly_to_campaign_fly_to, banner.destination)
        return FlyToCampaignBannerVisual(flyTo)
    }

}
