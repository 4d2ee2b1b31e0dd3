/*
 * Renders one search-results banner by checking its runtime type and calling the composable for
 * that type. Each banner's click and close callbacks become BannerEvent values sent to the single
 * onBannerEvent handler. The getKey extension gives each of the same seven types a fixed string,
 * and a new banner type must be added to both when blocks.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.banner.model.AddBagsBanner
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsOldBanner
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsPriorityBoardingBanner
import com.draviria.android.feature.search.results.ui.banner.model.FeedbackBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.NomadBanner
import com.draviria.android.feature.search.results.ui.banner.model.PriceAlertBanner
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner

@Composable
internal fun Banners(
    banner: IBanner,
    onBannerEvent: (BannerEvent) -> Unit,
) {
    // Kotlin smart-casts banner inside each branch, so type-specific fields such as submitted,
    // continentName and travelTip can be read directly. Any IBanner subtype not listed here falls
    // to else and draws nothing.
    when (banner) {
        is AddBagsBanner -> {
            AddBagsBanner(
                onAddBagsClick = { onBannerEvent(BannerEvent.AddBagsClick) },
                onClose = { onBannerEvent(BannerEvent.AddBagsClose) },
            )
        }

        is AddCabinBagsOldBanner -> {
            // This banner and the priority-boarding one both send AddCabinBagsClick, so the
            // handler cannot tell which of the two was tapped.
            AddCabinBagsOldBanner(
                onClick = { onBannerEvent(BannerEvent.AddCabinBagsClick) },
            )
        }

        is AddCabinBagsPriorityBoardingBanner -> {
            AddCabinBagsPriorityBoardingBanner(
                onClick = { onBannerEvent(BannerEvent.AddCabinBagsClick) },
            )
        }

        is FeedbackBanner -> {
            FeedbackBanner(
                submitted = banner.submitted,
                onClick = { onBannerEvent(BannerEvent.FeedbackClick) },
            )
        }

        is NomadBanner -> {
            NomadBanner(
                continent = banner.continentName,
                travelParams = banner.travelParams,
                onGoNomadClick = { onBannerEvent(BannerEvent.NomadClick) },
                onClose = { onBannerEvent(BannerEvent.NomadClose) },
            )
        }

        is TravelTipBanner -> {
            TravelTipBanner(
                travelTip = banner.travelTip,
                onAdjustSearchClick = { onBannerEvent(BannerEvent.TravelTipClick) },
                onClose = { onBannerEvent(BannerEvent.TravelTipClose) },
            )
        }

        is PriceAlertBanner -> {
            PriceAlertBanner(
                onButtonClick = { onBannerEvent(BannerEvent.PriceAlertClick) },
            )
        }

        else -> Unit
    }
}

/**
 * Every banner of the same type gets the same key, so two such banners cannot be told apart by
 * key. Unlike Banners, which skips unknown types quietly, an unlisted subtype here throws
 * IllegalStateException.
 */
internal fun IBanner.getKey(): String = when (this) {
    is AddBagsBanner -> "AddBagsBannerKey"
    is AddCabinBagsOldBanner -> "AddCabinBagsOldBannerKey"
    is AddCabinBagsPriorityBoardingBanner -> "AddCabinBagsPriorityBoardingBannerKey"
    is FeedbackBanner -> "FeedbackBannerKey"
    is NomadBanner -> "NomadBannerKey"
    is TravelTipBanner -> "TravelTipBannerKey"
    is PriceAlertBanner -> "PriceAlertBannerKey"
    else -> throw IllegalStateException("Unknown Banner $this")
}
