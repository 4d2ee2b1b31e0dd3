/*
 * Exposes RedirectMessageActionUseCase through IRedirectMessageActionUseCase, so callers can
 * request the api interface and receive a freshly built use case each time.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.RedirectMessageActionUseCase
import org.koin.core.definition.BeanDefinition

internal object RedirectMessageActionUseCaseSecondaryTypes : (BeanDefinition<RedirectMessageActionUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<RedirectMessageActionUseCase>) {
        definition.secondaryTypes += IRedirectMessageActionUseCase::class
    }
}
