/*
 * Builds a BookingListRepository for Koin by resolving its seven collaborators from the given
 * scope and passing them by name. The ParametersHolder is never read. Every dependency must
 * already be resolvable from the scope, or Koin's get throws when this factory runs.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.impl.db.datasource.BookingListLocalDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import com.draviria.android.feature.mmb.bookinglist.impl.network.BookingListRemoteDataSource
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.shared.base.helper.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory implementation for [BookingListRepository]
 */
class BookingListRepositoryFactory :
    Function2<Scope, ParametersHolder, BookingListRepository> {
    override fun invoke(
        koinScope: Scope,
        it: ParametersHolder
    ): BookingListRepository {
        // Named arguments bind each resolved instance to its parameter, so reordering the
        // constructor's parameters won't misroute them. The CoroutineScope is looked up by type
        // alone, so whichever unqualified CoroutineScope the scope provides becomes the
        // repository's application scope.
        return BookingListRepository(
            applicationScope = koinScope.get<CoroutineScope>(),
            loginEngine = koinScope.get<ILoginEngine>(),
            networkHelper = koinScope.get<NetworkHelper>(),
            trackingInvalidator = koinScope.get<TrackingInvalidator>(),
            awaitAppPrerequisitesUseCase = koinScope.get<IAwaitAppPrerequisitesUseCase>(),
            bookingListLocalDataSource = koinScope.get<BookingListLocalDataSource>(),
            bookingListRemoteDataSource = koinScope.get<BookingListRemoteDataSource>()
        )
    }
}
