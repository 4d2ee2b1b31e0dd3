/*
 * Registers the loyalty feature's view models, wallet engine, event tracker and factories with
 * Koin, so callers obtain them by type instead of constructing them. Each view model takes a
 * SavedStateHandle given at lookup, and get() fills every other constructor argument by its
 * parameter type. The wallet engine is one shared instance, while the tracker and factories are
 * rebuilt on each request.
 */
package com.draviria.android.loyalty.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyWalletFactory
import com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisualFactory
import com.draviria.android.loyalty.model.ui.LoyaltyTierVisualFactory
import com.draviria.android.loyalty.model.ui.LoyaltyTransactionVisualFactory
import com.draviria.android.loyalty.tracking.LoyaltyEventFactory
import com.draviria.android.loyalty.tracking.LoyaltyEventTracker
import com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel
import com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel
import com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel
import com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel
import com.draviria.android.loyalty.viewmodel.transactions.LoyaltyTransactionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val loyaltyModule: Module =
    module {
        // The handle comes from the parameters passed at lookup, matched by position, not from
        // get(). If it is not passed, this definition cannot be built.
        viewModel { (handle: SavedStateHandle) ->
            LoyaltyActivationViewModel(
                handle,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        viewModel { (handle: SavedStateHandle) ->
            LoyaltyLearnMoreViewModel(
                handle,
            )
        }

        viewModel { (handle: SavedStateHandle) ->
            LoyaltyOverviewViewModel(
                handle,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        viewModel { (handle: SavedStateHandle) ->
            LoyaltyPointsExpirationViewModel(
                handle,
            )
        }

        viewModel { (handle: SavedStateHandle) ->
            LoyaltyTransactionsViewModel(
                handle,
                get(),
                get(),
                get(),
                get(),
            )
        }

        // single keeps one LoyaltyWalletEngine for the container's lifetime, so every consumer
        // shares the same instance and any state it holds. Its three arguments are resolved once,
        // on first request.
        single {
            LoyaltyWalletEngine(
                get(),
                get(),
                get(),
            )
        }

        // factory builds a new tracker on each injection, so no tracker state carries over between
        // consumers.
        factory {
            LoyaltyEventTracker(
                get(),
                get(),
            )
        }

        factory {
            LoyaltyEventFactory()
        }

        factory {
            LoyaltyWalletFactory()
        }

        factory {
            LoyaltyTierVisualFactory(
                get(),
                get(),
            )
        }

        factory {
            LoyaltyTransactionVisualFactory(
                get(),
                get(),
            )
        }

        factory {
            LoyaltyActivationStepVisualFactory(
                get(),
            )
        }
    }
