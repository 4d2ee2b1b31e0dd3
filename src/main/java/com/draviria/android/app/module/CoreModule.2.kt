package com.draviria.android.app.module

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.core.helper.ApplicationHelper
import com.draviria.android.core.helper.EventHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Singles are built once per container, while the factory below builds a new AppEventTracker on
 * every request.
 */
val coreModule = module {

    single(definition = ThrowingSingleForApplicationHelper { ApplicationHelper() })
    single(definition = ThrowingSingleForEventHelper { EventHelper(get(), get(), get()) })

    factory(definition = ThrowingFactoryForAppEventTracker { AppEventTracker(get(), get()) })

    // Each view model takes its first constructor argument from the caller's definition
    // parameters, not from the graph.
    viewModel(definition = AffilsWebViewModelDefinition)
    viewModel(definition = OnboardingStepFinalViewModelDefinition)
    viewModel(definition = PreferencesViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = ReferFriendContainerViewModelDefinition)
    viewModel(definition = ReferFriendViewModelDefinition)
    viewModel(definition = ReferFriendListContainerViewModelDefinition)
    viewModel(definition = ReferFriendListViewModelDefinition)

}
