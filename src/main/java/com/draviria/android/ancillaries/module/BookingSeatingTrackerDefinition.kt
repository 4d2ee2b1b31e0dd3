/*
 * Assembles a BookingSeatingTracker by resolving its event factory and BaseEventHelper from the
 * Koin scope; the caller's parameters are ignored.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.tracking.BookingSeatingEventFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.core.helper.BaseEventHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingSeatingTrackerDefinition :
    Function2<Scope, DefinitionParameters, BookingSeatingTracker> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookingSeatingTracker {
        // Each scope.get resolves by type, so both types need a definition visible from this scope
        // or the call throws.
        return BookingSeatingTracker(
            scope.get<BookingSeatingEventFactory>(),
            scope.get<BaseEventHelper>()
        )
    }
}
