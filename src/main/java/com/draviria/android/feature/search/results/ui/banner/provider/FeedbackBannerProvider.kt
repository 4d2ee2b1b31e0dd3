/*
 * Shows the feedback banner once no more results are pending, gated by the feedback-in-results A/B
 * test.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.remoteconfig.abtest.FeedbackInResultsAbTest
import com.draviria.android.feature.search.results.ui.banner.model.FeedbackBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

internal class FeedbackBannerProvider(
    private val abTestConfig: AbTestConfig,
) : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType = BannersFactory.BannerType.Feedback

    /**
     * Unlike several providers here, a closed banner does not hide it; only pending results or a
     * disabled variant do.
     */
    override fun isAvailable(input: BannersFactory.BannerInput): Boolean {
        return input.isMorePending().not() &&
            abTestConfig.getVariant(FeedbackInResultsAbTest).isEnabled
    }

    /**
     * The banner is still created after feedback was submitted; the submitted flag is carried into
     * it.
     */
    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner {
        return FeedbackBanner(
            index = index,
            submitted = input.isFeedbackSubmitted(),
        )
    }
}
