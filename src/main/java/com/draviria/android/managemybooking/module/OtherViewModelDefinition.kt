/*
 * Builds an OtherViewModel for Koin from a scope and the caller's definition parameters. The
 * SavedStateHandle is taken from those parameters. Every other constructor argument is resolved
 * from the scope, so each of those types must already be registered there.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.managemybooking.viewmodel.OtherViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a function object it can be handed to a Koin definition in place of a lambda.
 */
internal object OtherViewModelDefinition : (Scope, DefinitionParameters) -> OtherViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): OtherViewModel {

        // Reads index 0 of the parameters, so whoever requests this view model must pass the
        // SavedStateHandle first; a missing or mistyped value fails here.
        val savedStateHandle: SavedStateHandle = params.component1()

        return OtherViewModel(

                savedState = savedStateHandle,
                resources = scope.get(),
                preferencesHelper = scope.get(),
                currencyHelper = scope.get(),
                crashlytics = scope.get(),
                bookingEngine = scope.get(),
                manageMyBookingDetailEventTracker = scope.get(),
                ticketsEventTracker = scope.get()
        )
    }
}
