/*
 * Creates a BookingVisualFactory for Koin from the scope's BuildType and IPlaceRepository; the
 * parameters holder is ignored.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BookingVisualFactory
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.shared.utils.BuildType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BookingVisualFactoryDefinition : Function2<Scope, ParametersHolder, BookingVisualFactory> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingVisualFactory {
        // This factory is in turn one of the dependencies that
        // SortedBookingListsVisualsUseCaseDefinition resolves from the scope.
        return BookingVisualFactory(
            scope.get<BuildType>(),
            scope.get<IPlaceRepository>(),
        )
    }
}
