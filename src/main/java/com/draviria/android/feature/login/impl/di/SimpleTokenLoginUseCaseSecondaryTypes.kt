/*
 * Koin definition option that binds SimpleTokenLoginUseCase to its public API interface
 * ISimpleTokenLoginUseCase, so callers outside the login implementation can resolve it.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.api.domain.usecase.ISimpleTokenLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.SimpleTokenLoginUseCase
import org.koin.core.definition.BeanDefinition

internal object SimpleTokenLoginUseCaseSecondaryTypes :
    Function1<BeanDefinition<SimpleTokenLoginUseCase>, Unit> {
    operator override fun invoke(it: BeanDefinition<SimpleTokenLoginUseCase>) {
        // Existing secondary types are kept alongside the new one.
        it.secondaryTypes = it.secondaryTypes + ISimpleTokenLoginUseCase::class
    }
}
