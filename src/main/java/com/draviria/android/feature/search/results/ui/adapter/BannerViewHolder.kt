package com.draviria.android.feature.search.results.ui.adapter

import android.annotation.SuppressLint
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.feature.search.results.ui.banner.model.AddBagsBanner
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsOldBanner
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsPriorityBoardingBanner
import com.draviria.android.feature.search.results.ui.banner.model.FeedbackBanner
import com.draviria.android.feature.search.results.ui.banner.model.NomadBanner
import com.draviria.android.feature.search.results.ui.banner.model.NumberOfResultsBanner
import com.draviria.android.feature.search.results.ui.banner.model.PriceAlertBanner
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner
import com.draviria.android.feature.search.results.ui.screens.banner.AddBagsBanner
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsOldBanner
import com.draviria.android.feature.search.results.ui.screens.banner.AddCabinBagsPriorityBoardingBanner
import com.draviria.android.feature.search.results.ui.screens.banner.BannerEvent
import com.draviria.android.feature.search.results.ui.screens.banner.FeedbackBanner
import com.draviria.android.feature.search.results.ui.screens.banner.NomadBanner
import com.draviria.android.feature.search.results.ui.screens.banner.NumberOfResultsBanner
import com.draviria.android.feature.search.results.ui.screens.banner.PriceAlertBanner
import com.draviria.android.feature.search.results.ui.screens.banner.TravelTipBanner
import com.draviria.android.feature.search.results.ui.visual.model.BannerVisual
import com.draviria.android.shared.ui.compose.AppTheme

/**
 * The lint rule against setting Compose content on a ComposeView is suppressed because bind sets
 * content directly each time the holder is rebound.
 */
@SuppressLint("ComposeViewSetContentForbidden")
internal class BannerViewHolder(
    private val composeView: ComposeView,
    private val onBannerEvent: (BannerEvent) -> Unit
) : RecyclerView.ViewHolder(composeView) {

    /**
     * Padding is applied once here, not in bind, because RecyclerView reuses this holder's view
     * across items.
     */
    init {
        composeView.setHorizontalPaddingInRecycler()
    }

    /**
     * Each call replaces the whole composition, so a recycled holder shows only the latest banner.
     */
    fun bind(visual: BannerVisual) = composeView.setContent {
        AppTheme {
            // Every banner gets the same 12dp root padding, in addition to the view's horizontal
            // padding set in init.
            val rootPadding = 12.dp
            // Banner types without a branch render nothing, leaving an empty item. Both cabin-bag
            // banners send the same AddCabinBagsClick event. NumberOfResultsBanner is always shown
            // with passed = false and has no callbacks.
            when (val banner = visual.banner) {
                is AddBagsBanner -> AddBagsBanner(
                    onAction = { onBannerEvent(BannerEvent.AddBagsClick) },
                    onClose = { onBannerEvent(BannerEvent.AddBagsClose) },
                    rootPadding = rootPadding
                )
                is AddCabinBagsOldBanner -> AddCabinBagsOldBanner(
                    onAction = { onBannerEvent(BannerEvent.AddCabinBagsClick) },
                    rootPadding = rootPadding
                )
                is AddCabinBagsPriorityBoardingBanner -> AddCabinBagsPriorityBoardingBanner(
                    onAction = { onBannerEvent(BannerEvent.AddCabinBagsClick) },
                    rootPadding = rootPadding
                )
                is FeedbackBanner -> FeedbackBanner(
                    submitted = banner.submitted,
                    onAction = { onBannerEvent(BannerEvent.FeedbackClick) },
                    rootPadding = rootPadding
                )
                is NomadBanner -> NomadBanner(
                    continentName = banner.continentName,
                    travelParams = banner.travelParams,
                    onAction = { onBannerEvent(BannerEvent.NomadClick) },
                    onClose = { onBannerEvent(BannerEvent.NomadClose) },
                    rootPadding = rootPadding
                )
                is NumberOfResultsBanner -> NumberOfResultsBanner(
                    passed = false,
                    number = banner.number,
                    rootPadding = rootPadding
                )
                is TravelTipBanner -> TravelTipBanner(
                    travelTip = banner.travelTip,
                    onAction = { onBannerEvent(BannerEvent.TravelTipClick) },
                    onClose = { onBannerEvent(BannerEvent.TravelTipClose) },
                    rootPadding = rootPadding
                )
                is PriceAlertBanner -> PriceAlertBanner(
                    onAction = { onBannerEvent(BannerEvent.PriceAlertClick) },
                    rootPadding = rootPadding
                )
                else -> {
                    /*no-op*/
                }
            }
        }
    }
}
