package com.draviria.android.feature.search.results.ui.screens.banner

/**
 * What the user did on a results banner: its button (click) or its close icon (close).
 */
sealed interface BannerEvent {
    data object AddBagsClick : BannerEvent
    data object AddBagsClose : BannerEvent
    data object AddCabinBagsClick : BannerEvent
    data object FeedbackClick : BannerEvent
    data object NomadClick : BannerEvent
    data object NomadClose : BannerEvent
    data object PriceAlertClick : BannerEvent
    data object TravelTipClick : BannerEvent
    data object TravelTipClose : BannerEvent
}
