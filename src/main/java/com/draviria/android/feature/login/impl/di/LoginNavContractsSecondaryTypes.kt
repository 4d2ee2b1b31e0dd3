/*
 * Koin definition option that exposes LoginNavContracts under the ILoginNavContracts interface as
 * well.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.login.impl.navigation.LoginNavContracts
import org.koin.core.definition.BeanDefinition

internal object LoginNavContractsSecondaryTypes : Function1<BeanDefinition<LoginNavContracts>,
        Unit> {
    operator override fun invoke(it: BeanDefinition<LoginNavContracts>) {
        // The set is extended, not overwritten, so secondary types already on the definition stay
        // registered.
        it.secondaryTypes = it.secondaryTypes + ILoginNavContracts::class
    }
}
