/*
 * Makes the CountUnreadMessagesUseCase factory resolvable as ICountUnreadMessagesUseCase, so
 * callers can depend on the api interface while Koin hands them this implementation.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.CountUnreadMessagesUseCase
import org.koin.core.definition.BeanDefinition

internal object CountUnreadMessagesUseCaseSecondaryTypes : (BeanDefinition<CountUnreadMessagesUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<CountUnreadMessagesUseCase>) {
        definition.secondaryTypes += ICountUnreadMessagesUseCase::class
    }
}
