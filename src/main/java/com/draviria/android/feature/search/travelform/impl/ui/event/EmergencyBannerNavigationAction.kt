package com.draviria.android.feature.search.travelform.impl.ui.event

internal sealed interface EmergencyBannerNavigationAction {
    /**
     * Opens the banner's link in the in-app web view.
     */
    class ShowWebView(val url: String) : EmergencyBannerNavigationAction
}
