/*
 * Shows one banner row of a RecyclerView by hosting Compose content inside a ComposeView.
 * Construction applies horizontal padding once. Each bind call then sets new content inside
 * AppTheme, choosing the composable by the runtime type of the visual's banner model. Clicks and
 * closes inside a banner become BannerEvent values passed to the callback given at construction,
 * and the holder keeps no state beyond the view and that callback.
 */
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
import com.draviria.android.feature.search.results.ui.screens.banner.AddCabinBagsOldBanner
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
 * The suppressed lint check concerns calling setContent on a ComposeView, which bind does every
 * time the row is rebound.
 */
@SuppressLint("ComposeViewSetContentForbidden")
internal class BannerViewHolder(
    private val composeView: ComposeView,
    private val onBannerEvent: (BannerEvent) -> Unit
) : RecyclerView.ViewHolder(composeView) {

    init {
        // This runs once per holder rather than in bind, because the padding does not depend on
        // the banner and stays on the view across rebinds.
        composeView.setHorizontalPaddingInRecycler()
    }

    /**
     * Each call replaces the earlier composition, so a recycled holder that last showed a
     * different banner type switches to the composable for the new one.
     */
    fun bind(visual: BannerVisual) = composeView.setContent {
        AppTheme {
            // The same 12.dp value is passed as bottomPadding to every banner composable below,
            // including NumberOfResultsBanner, which has no events.
            val rootPadding = 12.dp
            // The is-checks match the imported model classes, while the same-named calls with
            // named arguments resolve to the composables from the screens package. Binding to val
            // banner smart-casts each branch, so fields such as submitted or number can be read.
            // Both cabin-bag banners emit the same AddCabinBagsClick, so a listener cannot tell
            // them apart. Any banner type not listed composes nothing.
            when (val banner = visual.banner) {
                is AddBagsBanner -> AddBagsBanner(
                    onAddBagsClick = { onBannerEvent(BannerEvent.AddBagsClick) },
                    onClose = { onBannerEvent(BannerEvent.AddBagsClose) },
                    bottomPadding = rootPadding
                )
                is AddCabinBagsOldBanner -> AddCabinBagsOldBanner(
                    onClick = { onBannerEvent(BannerEvent.AddCabinBagsClick) },
                    bottomPadding = rootPadding
                )
                is AddCabinBagsPriorityBoardingBanner -> AddCabinBagsPriorityBoardingBanner(
                    onClick = { onBannerEvent(BannerEvent.AddCabinBagsClick) },
                    bottomPadding = rootPadding
                )
                is FeedbackBanner -> FeedbackBanner(
                    submitted = banner.submitted,
                    onClick = { onBannerEvent(BannerEvent.FeedbackClick) },
                    bottomPadding = rootPadding
                )
                is NomadBanner -> NomadBanner(
                    continent = banner.continentName,
                    travelParams = banner.travelParams,
                    onGoNomadClick = { onBannerEvent(BannerEvent.NomadClick) },
                    onClose = { onBannerEvent(BannerEvent.NomadClose) },
                    bottomPadding = rootPadding
                )
                is NumberOfResultsBanner -> NumberOfResultsBanner(
                    aggregated = false,
                    number = banner.number,
                    bottomPadding = rootPadding
                )
                is TravelTipBanner -> TravelTipBanner(
                    travelTip = banner.travelTip,
                    onAdjustSearchClick = { onBannerEvent(BannerEvent.TravelTipClick) },
                    onClose = { onBannerEvent(BannerEvent.TravelTipClose) },
                    bottomPadding = rootPadding
                )
                is PriceAlertBanner -> PriceAlertBanner(
                    onButtonClick = { onBannerEvent(BannerEvent.PriceAlertClick) },
                    bottomPadding = rootPadding
                )
                else -> {
                    /*no-op*/
                }
            }
        }
    }
}
