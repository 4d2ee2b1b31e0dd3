/*
 * Builds a GetBannerVisualUseCase for Koin by resolving its five collaborators from the given
 * scope and passing them positionally to its constructor. The parameters holder is never read, so
 * any values supplied at injection time are ignored.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListDataStateUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BannerVisualFactory
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetBannerVisualUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BannerVisualUseCaseDefinition : Function2<Scope, ParametersHolder, GetBannerVisualUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBannerVisualUseCase {
        // Each scope.get call fails if the scope has no definition for that type, so all five
        // types must be resolvable before this runs. The arguments must stay in the constructor's
        // parameter order.
        return GetBannerVisualUseCase(
            scope.get<Dispatchers>(),
            scope.get<ILoginEngine>(),
            scope.get<BannerVisualFactory>(),
            scope.get<GetSortedBookingListsUseCase>(),
            scope.get<GetBookingListDataStateUseCase>(),
        )
    }
}
