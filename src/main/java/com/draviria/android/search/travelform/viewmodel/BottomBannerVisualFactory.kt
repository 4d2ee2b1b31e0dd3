/*
 * Builds the bottom dual banner from the banner keys, gated by two feature flags. A banner is
 * returned only when an enabled flag has a non-empty message. Each message and its web page are
 * passed only when their own flag is on, and are null otherwise.
 */
package com.draviria.android.search.travelform.viewmodel

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.webview.viewmodel.WebViewPage
import com.evtevia.skypicker.model.SearchBannerKeys

class BottomBannerVisualFactory(private val featureConfig: FeatureConfig) {

    fun getDefaultBottomBanner(searchBannerKeys: SearchBannerKeys): DualBannerVisual? =
            if (isBannerWithContent(searchBannerKeys)) {
                DualBannerVisual(
                        if (featureConfig.isSearchCoronaBannerEnabled) searchBannerKeys.coronaBanner else null,
                        if (featureConfig.isSearchCustomerSupportBannerEnabled) searchBannerKeys.csBanner else null,
                        if (featureConfig.isSearchCoronaBannerEnabled) WebViewPage.CORONAVIRUS_INFO else null,
                        if (featureConfig.isSearchCustomerSupportBannerEnabled) WebViewPage.CUSTOM else null
                )
            } else {
                null
            }

    private fun isBannerWithContent(searchBannerKeys: SearchBannerKeys): Boolean {
        when {
            // One enabled banner with text is enough. For example, with the corona flag off and
            // the support flag on with text, a banner is still returned.
            featureConfig.isSearchCoronaBannerEnabled && !searchBannerKeys.coronaBanner.isNullOrEmpty() -> return true
            featureConfig.isSearchCustomerSupportBannerEnabled && !searchBannerKeys.csBanner.isNullOrEmpty() -> return true
        }

        return false
    }
}
