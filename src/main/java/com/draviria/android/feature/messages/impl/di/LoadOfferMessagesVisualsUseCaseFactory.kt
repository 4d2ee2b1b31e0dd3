/*
 * Creates a LoadOfferMessagesVisualsUseCase for Koin, adding a visual factory and a locale
 * provider on top of LoadOfferMessagesUseCase. The inner use case is itself resolved from the
 * scope, so it needs a definition of its own, such as the one LoadOfferMessagesUseCaseFactory
 * provides.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.domain.usecase.LoadOfferMessagesUseCase
import com.draviria.android.feature.messages.impl.ui.offer.visual.LoadOfferMessagesVisualsUseCase
import com.draviria.android.feature.messages.impl.ui.offer.visual.OfferMessageVisualFactory
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoadOfferMessagesVisualsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The return type stays Any so that this class fits the generic definition signature.
        return LoadOfferMessagesVisualsUseCase(
            dispatchers = scope.get<Dispatchers>(),
            localeProvider = scope.get<ILocaleProvider>(),
            loadOfferMessagesUseCase = scope.get<LoadOfferMessagesUseCase>(),
            visualFactory = scope.get<OfferMessageVisualFactory>()
        )
    }

}
