/*
 * Koin module for the card UI factories; each request builds a new instance, and CardVisualFactory
 * can also be injected through ICardVisualFactory.
 */
package com.draviria.android.feature.card.ui.di

import com.draviria.android.feature.card.api.ICardVisualFactory
import com.draviria.android.feature.card.ui.factory.CardTypeVisualFactory
import com.draviria.android.feature.card.ui.factory.CardVisualFactory
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val cardUiModule = module {
    factoryOf(::CardVisualFactory) { bind<ICardVisualFactory>() }
    factoryOf(::CardTypeVisualFactory)
}
