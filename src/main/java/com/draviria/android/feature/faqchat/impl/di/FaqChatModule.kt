/*
 * Registers the FAQ chat feature's dependencies in a Koin module, covering network, repository,
 * use case, analytics, view model, navigation, remote config and deep link parsing. Constructor
 * references let Koin fill each parameter from the graph, so each needed type must be declared
 * here or in another loaded module.
 */
package com.draviria.android.feature.faqchat.impl.di

import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.faqchat.api.navigation.IFaqChatNavContracts
import com.draviria.android.feature.faqchat.impl.deeplink.FaqChatParserComponent
import com.draviria.android.feature.faqchat.impl.di.remoteconfig.RemoteConfigProvider
import com.draviria.android.feature.faqchat.impl.domain.repository.FaqChatRepository
import com.draviria.android.feature.faqchat.impl.domain.repository.IFaqChatRepository
import com.draviria.android.feature.faqchat.impl.domain.tracking.FaqChatEventFactory
import com.draviria.android.feature.faqchat.impl.domain.tracking.FaqChatEventTracker
import com.draviria.android.feature.faqchat.impl.domain.usecase.QueryFaqChatUseCase
import com.draviria.android.feature.faqchat.impl.navigation.FaqChatNavContracts
import com.draviria.android.feature.faqchat.impl.network.datasource.FaqChatRemoteDataSource
import com.draviria.android.feature.faqchat.impl.network.mapper.FaqChatResponseMapper
import com.draviria.android.feature.faqchat.impl.network.service.FaqChatService
import com.draviria.android.feature.faqchat.impl.ui.FaqChatScreenViewModel
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.get
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

internal val faqChatModule =
    module {
        // Data Layer
        factoryOf(::FaqChatRemoteDataSource)
        // One shared repository instance answers every request for IFaqChatRepository.
        singleOf(::FaqChatRepository) bind IFaqChatRepository::class
        factoryOf(::FaqChatResponseMapper)

        // Koin ties each view model instance to its owner's ViewModel lifecycle.
        viewModelOf(::FaqChatScreenViewModel)

        // Builds the Retrofit service once, using the base URL registered under FAQ_CHAT below;
        // Koin creates singles on first request, so that later declaration still resolves here.
        single<FaqChatService> {
            with(get<Retrofit.Builder>()) {
                baseUrl(get(BaseUrl.FAQ_CHAT))
                build()
            }.create(FaqChatService::class.java)
        }

        // Analytics
        factoryOf(::FaqChatEventTracker)
        factoryOf(::FaqChatEventFactory)

        // Domain Layer
        singleOf(::QueryFaqChatUseCase)

        // Bound to the interface so callers depend on IFaqChatNavContracts rather than the
        // implementation.
        factoryOf(::FaqChatNavContracts) bind IFaqChatNavContracts::class
        factoryOf(::RemoteConfigProvider) bind IRemoteConfigProvider::class

        baseUrl(BaseUrl.FAQ_CHAT, "https://faq-api.example/")

        // Bound as ParserComponent so code resolving that type can reach this parser; a new
        // instance is made per request.
        factoryOf(::FaqChatParserComponent) { bind<ParserComponent>() }
    }
