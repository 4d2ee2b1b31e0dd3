/*
 * Koin factory definition for SimpleTokenLoginUseCase, which draws on the account login engine and
 * facade plus two booking-list use cases. Resolution therefore needs definitions from both the
 * account and booking-list API modules to be loaded.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.SimpleTokenLoginUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleTokenLoginUseCaseFactory : Function2<Scope, ParametersHolder, SimpleTokenLoginUseCase> {
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): SimpleTokenLoginUseCase =
        SimpleTokenLoginUseCase(
            it.get<Dispatchers>(),
            it.get<ILoginEngine>(),
            it.get<ILoginFacade>(),
            it.get<LoginEventTracker>(),
            it.get<IGetBookingContactEmailUseCase>(),
            it.get<ICanUserAccessBookingUseCase>()
        )
}
