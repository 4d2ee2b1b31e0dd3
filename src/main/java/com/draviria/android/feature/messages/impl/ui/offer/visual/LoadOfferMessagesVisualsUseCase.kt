/*
 * Turns stored offer messages into Offers-page items and rebuilds the whole list whenever the
 * offers or the locale emit. Unlike the notification rows, the items keep the order the use case
 * delivers.
 */
package com.draviria.android.feature.messages.impl.ui.offer.visual

import com.draviria.android.feature.messages.impl.domain.usecase.LoadOfferMessagesUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The offers of the Offers page, made again when the offers or the language change.
 */
internal class LoadOfferMessagesVisualsUseCase(
    private val dispatchers: Dispatchers,
    private val localeProvider: ILocaleProvider,
    private val loadOfferMessagesUseCase: LoadOfferMessagesUseCase,
    private val visualFactory: OfferMessageVisualFactory,
) {
    /**
     * The mapping runs on the default dispatcher through flowOn; the locale value only triggers a
     * rebuild, because the factory reads the language itself.
     */
    operator fun invoke(): Flow<ImmutableList<OfferMessageVisual>> =
        combine(loadOfferMessagesUseCase(), localeProvider.localeFlow) { messages, _ ->
            messages.map(visualFactory::create).toImmutableList()
        }.flowOn(dispatchers.default)
}
