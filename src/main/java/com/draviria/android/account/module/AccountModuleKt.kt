/*
 * Registers the account feature's dependencies with Koin so screens and services can resolve them
 * by type. Each view model receives a SavedStateHandle passed in at creation, while its other
 * constructor arguments are looked up from the container. AccountEngine is shared as a single
 * instance; trackers and factories are rebuilt on every request. Nothing is built until first
 * requested.
 */
package com.draviria.android.account.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.account.tracking.AccountEventFactory
import com.draviria.android.account.tracking.AccountEventTracker
import com.draviria.android.account.viewmodel.AccountContainerViewModel
import com.draviria.android.account.viewmodel.AccountViewModel
import com.draviria.android.account.viewmodel.DeleteAccountViewModel
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.savedtravelers.model.network.arguments.TravelerRequestFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountModule = module {

    // The handle must be passed as a parameter when the view model is requested, or destructuring
    // it fails at runtime.
    viewModel { (handle: SavedStateHandle) -> AccountContainerViewModel(handle) }

    viewModel { (handle: SavedStateHandle) ->
        AccountViewModel(handle, get(), get())
    }

    // The last argument is looked up by qualifier, so it must match the qualifier of a declared
    // binding exactly, or resolution fails at runtime.
    viewModel { (handle: SavedStateHandle) ->
        DeleteAccountViewModel(
                handle,
                get(),
                get(),
                get(),
                get(),
                // GraphQL service bound with the normal timeout
                get<GraphQLAccountRequestService>(
                        LabeledNamedTypeQualifier(GraphQLAccountRequestService::class, Timeout.NORMAL.name, Label(""))
                )
        )
    }

    // Built once on first request and then reused; its nine arguments are resolved by type.
    single {
        AccountEngine(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }

    // AccountSynchronizationFacade: a second copy (left out); feature/account binds the running one as
    // IAccountSynchronizationFacade.

    factory { AccountEventTracker(get(), get()) }

    // Factory bindings return a new instance on each injection.
    factory { AccountEventFactory() }

    // Its single argument is resolved by type from the container.
    factory { TravelerRequestFactory(get()) }
}
