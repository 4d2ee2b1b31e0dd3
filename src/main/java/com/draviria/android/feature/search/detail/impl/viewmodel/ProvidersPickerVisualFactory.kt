/*
 * Turns a picker State into the Visual the screen renders, formatting every price in the selected
 * currency. When State is collapsed, only the first three non-isKiwi providers get a row. The rest
 * are summarised in one text that gives how many are hidden and the cheapest of them.
 */
package com.draviria.android.feature.search.detail.impl.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.detail.impl.R
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerViewModel.ProviderVisual
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerViewModel.State
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerViewModel.Visual
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.money.domain.Money

/**
 * Must stay in step with the more-than-3 check in State.create.
 */
private const val MIN_COUNT_ALWAYS_VISIBLE = 3

internal class ProvidersPickerVisualFactory(
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper
) {

    fun create(state: State): Visual = Visual(
        kiwiProviderVisual = state.kiwiProvider?.let { createProviderVisual(it) },
        isShowMoreVisible = state.isShowMoreVisible,
        otherProvidersVisual = createOtherProvidersVisual(state),
        moreText = getMoreText(state)
    )

    private fun createOtherProvidersVisual(state: State): List<ProviderVisual> = state.otherProviders
        .filterIndexed { index, _ ->
            !state.isShowMoreVisible || index < MIN_COUNT_ALWAYS_VISIBLE
        }
        .map { createProviderVisual(it) }

    private fun getMoreText(state: State): String = if (state.isShowMoreVisible) {
        resources.getString(
            R.string.mobile_search_show_more_offers,
            state.otherProviders.size - MIN_COUNT_ALWAYS_VISIBLE,
            getMinFormattedPrice(state)
        )
    } else {
        ""
    }

    /**
     * Cheapest of the hidden providers. State.create only sets the flag when there are at least 4
     * others, so the drop leaves one or more, and Money.Zero covers an empty remainder.
     */
    private fun getMinFormattedPrice(state: State): String = currencyHelper.formatInSelected(
        state.otherProviders
            .drop(MIN_COUNT_ALWAYS_VISIBLE)
            .minOfOrNull { it.price } ?: Money.Zero
    )

    private fun createProviderVisual(provider: TravelProvider): ProviderVisual = ProviderVisual(
        provider = provider,
        name = provider.name,
        formattedPrice = currencyHelper.formatInSelected(provider.price)
    )
}
