/*
 * Builds a BagdalfViewModel: the caller passes a SavedStateHandle as the first definition
 * parameter, and the five other dependencies, from DeviceHelper to the event tracker, are fetched
 * by explicit type from the parent scope.
 */
package com.draviria.android.app.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel
import com.draviria.android.bagsmeasuring.tracking.BagsMeasuringEventTracker
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PermissionHelper
import com.draviria.android.core.helper.UnitsHelper
import com.evtevia.skypicker.bagdalf.availability.BagdalfInitialization
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
internal val bagdalfViewModelDefinition: Function2<Scope, DefinitionParameters, BagdalfViewModel> = object : Function2<Scope, DefinitionParameters, BagdalfViewModel> {
    override fun invoke(parent: Scope, args: DefinitionParameters): BagdalfViewModel {
        // The handle must be passed as the first parameter when injecting, because a missing or
        // differently typed first argument fails here before any scope lookup runs.
        val handle = args.component1<SavedStateHandle>()
        return BagdalfViewModel(
        handle,
        parent.get<DeviceHelper>(null, null),
        parent.get<BagdalfInitialization>(null, null),
        parent.get<UnitsHelper>(null, null),
        parent.get<PermissionHelper>(null, null),
        parent.get<BagsMeasuringEventTracker>(null, null)
        )
    }
}
