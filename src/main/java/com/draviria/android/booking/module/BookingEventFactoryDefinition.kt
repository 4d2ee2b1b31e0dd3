/*
 * Creates a BookingEventFactory for Koin by resolving all eighteen constructor arguments from the
 * scope, ignoring any parameters passed at the call site.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.tracking.BookingEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object BookingEventFactoryDefinition : Function2<Scope, DefinitionParameters, BookingEventFactory> {
    /**
     * Each scope.get() takes its type from the constructor parameter in the same position, so
     * every one of the eighteen types must be registered, or the lookup throws when the factory is
     * requested.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): BookingEventFactory = BookingEventFactory(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
