/*
 * Koin module that registers the login use cases, navigation contracts, UI contract and remote
 * config provider as factories, so each injection builds a fresh instance.
 */
package com.draviria.android.feature.login.impl.di

import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

val loginModule = module {
    factory(definition = MagicLoginUseCaseFactory)
    factory(definition = VerifyEmailLoginUseCaseFactory)
    factory(definition = CheckEmailUseCaseFactory)
    factory(definition = FacebookLoginUseCaseFactory)
    // withOptions adds the public API interface as a secondary type, letting other modules depend
    // on ISimpleTokenLoginUseCase rather than the implementation.
    factory(definition = SimpleTokenLoginUseCaseFactory) withOptions SimpleTokenLoginUseCaseSecondaryTypes
    // Resolving this definition needs an Activity passed as the first parameter.
    factory(definition = GoogleLoginUseCaseFactory)
    factory(definition = ValidateEmailUseCaseFactory)
    factory(definition = LoginNavContractsFactory) withOptions LoginNavContractsSecondaryTypes
    factory(definition = LoginHomeUiContractFactory) withOptions LoginHomeUiContractSecondaryTypes
    factory(definition = RemoteConfigProviderFactory) withOptions RemoteConfigProviderSecondaryTypes
}
