/*
 * Registers the helpdesk feature's dependencies with Koin. The two view models are created per
 * request from a SavedStateHandle that the caller passes in. They draw on one shared
 * HelpdeskEngine, a fresh event tracker and the factories below.
 */
package com.draviria.android.helpdesk.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.helpdesk.HelpdeskEngine
import com.draviria.android.helpdesk.model.network.factory.MessageRequestsQueryFactory
import com.draviria.android.helpdesk.model.visual.factory.MessageRequestVisualFactory
import com.draviria.android.helpdesk.network.service.GraphQLHelpdeskRequestService
import com.draviria.android.helpdesk.tracking.HelpdeskEventFactory
import com.draviria.android.helpdesk.tracking.HelpdeskEventTracker
import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesContainerViewModel
import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val helpdeskModule = module {

    // The destructured parameter means callers must supply the SavedStateHandle when resolving
    // this view model.
    viewModel { (state: SavedStateHandle) ->
        HelpdeskMessagesContainerViewModel(state)
    }

    viewModel { (state: SavedStateHandle) ->
        HelpdeskMessagesViewModel(
            state,
            resources = get(),
            helpdeskEngine = get(),
            messageRequestVisualFactory = get(),
            eventTracker = get()
        )
    }

    // One engine instance is kept for the life of the Koin container, so every
    // HelpdeskMessagesViewModel shares it.
    single {
        HelpdeskEngine(
            loginEngine = get(),
            messageRequestsQueryFactory = get(),
            // service instance qualified by its class, the timeout name and an empty label
            helpdeskRequestService = get(
                LabeledNamedTypeQualifier(GraphQLHelpdeskRequestService::class, Timeout.NORMAL.name, Label(""))
            )
        )
    }

    // Its factory argument resolves to the HelpdeskEventFactory declared below; declaration order
    // does not matter because lookups happen at creation time.
    factory { HelpdeskEventTracker(factory = get(), eventHelper = get()) }
    
    factory { HelpdeskEventFactory() }

    factory { MessageRequestsQueryFactory() }

    // Resources and the places cache are not declared here and must come from other loaded
    // modules.
    factory { MessageRequestVisualFactory(resources = get(), placesCache = get()) }
}
