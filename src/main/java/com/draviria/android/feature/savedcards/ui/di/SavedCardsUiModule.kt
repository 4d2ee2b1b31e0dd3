/*
 * Registers the saved cards UI bindings in Koin: two view models, the navigation contracts, and
 * one picker connector that senders emit into and observers collect from.
 */
package com.draviria.android.feature.savedcards.ui.di

import com.draviria.android.feature.savedcards.api.navigation.ISavedCardsNavContracts
import com.draviria.android.feature.savedcards.ui.compose.SavedCardsViewModel
import com.draviria.android.feature.savedcards.ui.connector.CardMenuPickerConnector
import com.draviria.android.feature.savedcards.ui.connector.CardMenuPickerEmitter
import com.draviria.android.feature.savedcards.ui.connector.CardMenuPickerObserver
import com.draviria.android.feature.savedcards.ui.navigation.SavedCardsNavContracts
import com.draviria.android.feature.savedcards.ui.viewmodel.picker.CardMenuPickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val savedCardsUiModule = module {
    viewModelOf(::SavedCardsViewModel)

    viewModelOf(::CardMenuPickerViewModel)

    // factoryOf builds a new SavedCardsNavContracts on each lookup of ISavedCardsNavContracts.
    factoryOf(::SavedCardsNavContracts) { bind<ISavedCardsNavContracts>() }

    // One shared connector, exposed both as observer and as emitter.
    singleOf(::CardMenuPickerConnector) {
        // Both binds resolve to the same single instance, so a result passed to emitResult reaches
        // current collectors of result; with no collector it is dropped.
        bind<CardMenuPickerObserver>()
        bind<CardMenuPickerEmitter>()
    }
}
