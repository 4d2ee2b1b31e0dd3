/*
 * Registers the login feature's dependencies with Koin: screen view models, use cases, tracking
 * helpers, deep link parsers and implementations of the api contracts. Koin fills each constructor
 * by resolving its parameter types from the graph at lookup time, so every type a constructor
 * needs must be defined here or in another loaded module. Factory definitions build a fresh object
 * on every lookup, so none of these use cases or helpers is shared between callers.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.login.impl.domain.deeplink.AccountMagicLoginParserComponent
import com.draviria.android.feature.login.impl.domain.deeplink.AccountVerifyEmailParserComponent
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventFactory
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.CheckEmailUseCase
import com.draviria.android.feature.login.impl.domain.usecase.FacebookLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.GoogleLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.MagicLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.SimpleTokenLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.VerifyEmailLoginUseCase
import com.draviria.android.feature.login.impl.navigation.LoginNavContracts
import com.draviria.android.feature.login.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.login.impl.ui.LoginActivityViewModel
import com.draviria.android.feature.login.impl.ui.LoginCheckEmailViewModel
import com.draviria.android.feature.login.impl.ui.LoginEmailInputViewModel
import com.draviria.android.feature.login.impl.ui.LoginEmailSignInViewModel
import com.draviria.android.feature.login.impl.ui.LoginEmailSignUpViewModel
import com.draviria.android.feature.login.impl.ui.LoginForgottenPasswordViewModel
import com.draviria.android.feature.login.impl.ui.LoginHomeUiContract
import com.draviria.android.feature.login.impl.ui.LoginHomeViewModel
import com.draviria.android.feature.login.impl.ui.LoginSocialsExistViewModel
import com.draviria.android.feature.login.impl.ui.LoginSocialsViewModel
import com.draviria.android.feature.login.impl.ui.LoginSuccessViewModel
import com.draviria.android.feature.login.impl.ui.LoginWrapperViewModel
import com.draviria.android.feature.login.impl.ui.magic.ErrorScreenViewModel
import com.draviria.android.feature.login.impl.ui.magic.ReplaceUserViewModel
import com.draviria.android.feature.login.impl.ui.magic.TokenLoginViewModel
import com.draviria.android.feature.login.impl.ui.magic.UserSignedInViewModel
import com.draviria.android.feature.login.impl.usecase.ValidateEmailUseCase

import com.draviria.android.feature.login.api.domain.usecase.ISimpleTokenLoginUseCase
import com.draviria.android.feature.login.api.ui.ILoginHomeUiContract
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Being internal, the module is visible only inside this Kotlin module, and its definitions take
 * effect only once it is loaded into Koin with startKoin or loadKoinModules.
 */
internal val loginModule = module {
    // Each view model is created through Koin's Android view model factory, so a screen keeps the
    // same instance across configuration changes until its owner is cleared.
    viewModelOf(::LoginActivityViewModel)
    viewModelOf(::LoginWrapperViewModel)
    viewModelOf(::LoginCheckEmailViewModel)
    viewModelOf(::LoginEmailSignInViewModel)
    viewModelOf(::LoginEmailSignUpViewModel)
    viewModelOf(::LoginHomeViewModel)
    viewModelOf(::LoginSocialsExistViewModel)
    viewModelOf(::LoginSuccessViewModel)
    viewModelOf(::LoginEmailInputViewModel)
    viewModelOf(::LoginForgottenPasswordViewModel)
    viewModelOf(::LoginSocialsViewModel)
    viewModelOf(::TokenLoginViewModel)
    viewModelOf(::UserSignedInViewModel)
    viewModelOf(::ReplaceUserViewModel)
    viewModelOf(::ErrorScreenViewModel)
    factoryOf(::MagicLoginUseCase)
    // Each options block binds the api interface its callers ask for.
    factoryOf(::SimpleTokenLoginUseCase) { bind<ISimpleTokenLoginUseCase>() }
    factoryOf(::VerifyEmailLoginUseCase)
    factoryOf(::CheckEmailUseCase)
    factoryOf(::FacebookLoginUseCase)
    factoryOf(::ValidateEmailUseCase)
    // The activity comes as the first parameter of the lookup; the rest resolve by type.
    factory { params -> GoogleLoginUseCase(params.get(), get(), get(), get(), get()) }
    factoryOf(::LoginEventTracker)
    factoryOf(::LoginEventFactory)
    // Both parsers register ParserComponent as a secondary type, so a getAll lookup of
    // ParserComponent returns one of each, while a plain get of that type has two candidates.
    factoryOf(::AccountMagicLoginParserComponent) bind ParserComponent::class
    factoryOf(::AccountVerifyEmailParserComponent) bind ParserComponent::class
    // Binding the api interfaces lets code that sees only the api package receive these
    // implementations, and the concrete types stay resolvable as well.
    factoryOf(::LoginNavContracts) { bind<ILoginNavContracts>() }
    factoryOf(::LoginHomeUiContract) { bind<ILoginHomeUiContract>() }
    factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }
}
