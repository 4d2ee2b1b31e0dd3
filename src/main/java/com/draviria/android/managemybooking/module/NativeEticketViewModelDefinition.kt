/*
 * Builds a NativeEticketViewModel for Koin, combining a caller-supplied SavedStateHandle with
 * resources, Realm access, ticket tracking and the passenger visual factory from the scope.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.nativeeticket.factory.NativeEticketPassengerVisualFactory
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NativeEticketViewModelDefinition : Function2<Scope, DefinitionParameters, NativeEticketViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NativeEticketViewModel {
        // The handle must be the first parameter passed when requesting the view model; the
        // declared type forces a cast, which fails if something else was supplied there.
        val handle: SavedStateHandle = parameters.component1()
        return NativeEticketViewModel(handle, scope.get<ResourcesHelper>(), scope.get<RealmHelper>(), scope.get<TicketsEventTracker>(), scope.get<NativeEticketPassengerVisualFactory>())
    }
}
