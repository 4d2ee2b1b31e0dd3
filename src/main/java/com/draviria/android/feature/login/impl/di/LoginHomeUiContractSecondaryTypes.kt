/*
 * Koin definition option that adds ILoginHomeUiContract as a secondary type, so resolving that
 * interface yields the LoginHomeUiContract factory.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.api.ui.ILoginHomeUiContract
import com.draviria.android.feature.login.impl.ui.LoginHomeUiContract
import org.koin.core.definition.BeanDefinition

internal object LoginHomeUiContractSecondaryTypes : Function1<BeanDefinition<LoginHomeUiContract>,
        Unit> {
    operator override fun invoke(it: BeanDefinition<LoginHomeUiContract>) {
        // Appends rather than replaces, keeping any secondary types already set on the definition.
        it.secondaryTypes = it.secondaryTypes + ILoginHomeUiContract::class
    }
}
