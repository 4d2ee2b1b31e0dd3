/*
 * Creates an OfferMessageVisualFactory from the locale provider and MessageFormatter in the scope;
 * unlike the notification variant, it takes no booking lookup.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.feature.messages.impl.ui.offer.visual.OfferMessageVisualFactory
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OfferMessageVisualFactoryDefinition : (Scope, ParametersHolder) -> OfferMessageVisualFactory {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OfferMessageVisualFactory {
        // The locale provider comes first and the formatter second, in the constructor's parameter
        // order.
        return OfferMessageVisualFactory(
            scope.get<ILocaleProvider>(),
            scope.get<MessageFormatter>()
        )
    }
}
