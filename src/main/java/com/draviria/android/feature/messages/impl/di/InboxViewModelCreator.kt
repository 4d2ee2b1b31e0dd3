/*
 * Builds the inbox view model by resolving all five of its constructor dependencies from a Koin
 * scope, including the Destinations.Inbox navigation value.
 */
package com.draviria.android.feature.messages.impl.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.helpdesk.HelpdeskEngine
import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.ui.Destinations
import com.draviria.android.feature.messages.impl.ui.inbox.InboxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the shape of a Koin definition, Scope.(ParametersHolder) -> ViewModel, so an instance can
 * stand in for a factory lambda.
 */
class InboxViewModelCreator : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each call builds a new view model, and the arguments are passed by position in constructor
     * order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
        InboxViewModel(
            scope.get<Destinations.Inbox>(),
            scope.get<ILoginEngine>(),
            scope.get<HelpdeskEngine>(),
            scope.get<ICountUnreadMessagesUseCase>(),
            scope.get<MessagesEventTracker>(),
        )
}
