/*
 * Creates the message detail view model from a Koin scope. Its Arguments object is resolved from
 * the scope like every other dependency, so the arguments must be registered there before the
 * screen is created.
 */
package com.draviria.android.feature.messages.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.InterpretMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.feature.messages.impl.ui.detail.MessageDetailViewModel
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches the Scope-plus-ParametersHolder function shape that Koin uses for definitions.
 */
class MessageDetailViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The seven lookups follow the constructor's parameter order. If any of these types, Arguments
     * included, has no definition reachable from this scope, get throws and no view model is
     * built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        MessageDetailViewModel(
            scope.get<MessageDetailViewModel.Arguments>(),
            scope.get<ILocaleProvider>(),
            scope.get<IGetBookingUseCase>(),
            scope.get<LoadMessageByIdUseCase>(),
            scope.get<InterpretMessageActionUseCase>(),
            scope.get<MessageFormatter>(),
            scope.get<MessagesEventTracker>(),
        )
}
