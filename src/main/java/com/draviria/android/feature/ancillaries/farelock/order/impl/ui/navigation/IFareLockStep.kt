/*
 * Lists the Fare Lock flow steps as singleton objects. Each step points to its navigation
 * Destinations entry, and the sealed hierarchy lets callers match on steps exhaustively.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation

/**
 * Extend this interface to add a new step to the Fare Lock flow.
 */

internal sealed interface IFareLockStep {
    val route: Destinations

    val hasValidation: Boolean get() = false

    object LoginStep : IFareLockStep {
        override val route: Destinations = Destinations.Login
    }

    object OverviewStep : IFareLockStep {
        override val route: Destinations = Destinations.Overview
    }

    object PaymentStep : IFareLockStep {
        override val route: Destinations = Destinations.Payment
    }

    object ReviewInformationStep : IFareLockStep {
        override val route: Destinations = Destinations.Information

        /**
         * Only this step overrides the false default, so it is the one step that reports
         * validation.
         */
        override val hasValidation: Boolean
            get() = true
    }
}
