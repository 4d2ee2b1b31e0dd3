/*
 * Provides NotificationMessageVisualFactory with the locale provider, a booking lookup use case
 * from the booking-list feature's API, and the MessageFormatter supplied by
 * MessageFormatterDefinition.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.feature.messages.impl.ui.notification.visual.NotificationMessageVisualFactory
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationMessageVisualFactoryDefinition : (Scope, ParametersHolder) -> NotificationMessageVisualFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationMessageVisualFactory {
        // The three arguments are positional and follow the constructor: locale provider, booking
        // use case, then formatter.
        return NotificationMessageVisualFactory(
            scope.get<ILocaleProvider>(),
            scope.get<IGetBookingUseCase>(),
            scope.get<MessageFormatter>()
        )
    }
}
