/*
 * Declares the Koin definitions for the profile feature: its screen ViewModels, use cases, a
 * feedback-prompt repository, a deeplink parser, navigation contracts, a remote-config provider
 * and event trackers. Koin resolves each constructor's parameters from the graph when the
 * definition is first requested, so every constructor dependency needs a definition in some loaded
 * module. Interface bindings let other code request api types without referencing these impl
 * classes.
 */
package com.draviria.android.feature.profile.impl.di

import com.draviria.android.feature.profile.api.domain.ICountUnreadInboxMessagesUseCase
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.profile.impl.deeplink.FeedbackParserComponent
import com.draviria.android.feature.profile.impl.domain.FeedbackPromptRepository
import com.draviria.android.feature.profile.impl.domain.tracking.FeedbackEventFactory
import com.draviria.android.feature.profile.impl.domain.tracking.FeedbackEventTracker
import com.draviria.android.feature.profile.impl.domain.tracking.ProfileEventTracker
import com.draviria.android.feature.profile.impl.domain.usecase.CountUnreadInboxMessagesUseCase
import com.draviria.android.feature.profile.impl.domain.usecase.LoadFirstBookingUseCase
import com.draviria.android.feature.profile.impl.domain.usecase.SignOutUserUseCase
import com.draviria.android.feature.profile.impl.navigation.ProfileNavContracts
import com.draviria.android.feature.profile.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.profile.impl.ui.feedback.FeedbackViewModel
import com.draviria.android.feature.profile.impl.ui.feedbackprompt.FeedbackPromptViewModel
import com.draviria.android.feature.profile.impl.ui.profile.ProfileViewModel
import com.draviria.android.feature.profile.impl.ui.profile.section.MeasureBagsViewModel
import com.draviria.android.feature.profile.impl.ui.profile.section.SignInViewModel
import com.draviria.android.feature.profile.impl.ui.terms.TermsAndPoliciesViewModel
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val profileModule =
    module {

        // Each ViewModel is created through Koin's ViewModel support, so an instance is scoped to
        // the owner that requested it rather than shared process-wide.
        viewModelOf(::ProfileViewModel)
        viewModelOf(::SignInViewModel)
        viewModelOf(::MeasureBagsViewModel)
        viewModelOf(::TermsAndPoliciesViewModel)
        viewModelOf(::FeedbackViewModel)
        viewModelOf(::FeedbackPromptViewModel)

        // factoryOf builds a new instance on every injection, so no use case instance is shared
        // between consumers.
        factoryOf(::LoadFirstBookingUseCase)
        // bind also registers the definition under the api interface, so injecting
        // ICountUnreadInboxMessagesUseCase yields this class.
        factoryOf(::CountUnreadInboxMessagesUseCase) { bind<ICountUnreadInboxMessagesUseCase>() }
        factoryOf(::SignOutUserUseCase) { bind<ISignOutUserUseCase>() }

        // The only singleOf here: one repository instance serves every consumer for the
        // container's lifetime, so any state it keeps is seen by all of them.
        singleOf(::FeedbackPromptRepository)

        // Feedback deeplink parser
        factoryOf(::FeedbackParserComponent) { bind<ParserComponent>() }

        factoryOf(::ProfileNavContracts) { bind<IProfileNavContracts>() }

        // A new provider is built per injection and exposed as the shared IRemoteConfigProvider
        // type.
        factoryOf(::RemoteConfigProvider) { bind<IRemoteConfigProvider>() }

        factoryOf(::ProfileEventTracker)
        factoryOf(::FeedbackEventTracker)
        factoryOf(::FeedbackEventFactory)
    }
