/*
 * Assembles a BookingListRemoteDataSource for Koin from six dependencies found in the given scope:
 * the login engine, the PlexusApolloClient, the single-booking request service, the two response
 * mappers and the sign-out use case. Nothing is read from the parameters holder.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.network.BookingListRemoteDataSource
import com.draviria.android.feature.mmb.bookinglist.impl.network.PlexusApolloClient
import com.draviria.android.feature.mmb.bookinglist.impl.network.SingleBookingRequestService
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BookingListRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, BookingListRemoteDataSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingListRemoteDataSource {
        // Each get call throws if its type is missing from the scope. The PlexusApolloClient can
        // come from PlexusApolloClientDefinition, which wraps an ApolloClient.Builder, and the six
        // arguments must keep the constructor's order.
        return BookingListRemoteDataSource(
            scope.get<ILoginEngine>(),
            scope.get<PlexusApolloClient>(),
            scope.get<SingleBookingRequestService>(),
            scope.get<BookingResponseMapper>(),
            scope.get<SingleBookingResponseMapper>(),
            scope.get<ISignOutUserUseCase>()
        )
    }
}
