/*
 * Wires event tracking into Koin: FirebaseEventSender and LogladyEventSender are both bound as
 * IEventSender, so resolving UnifiedEventSender gathers them as its senders.
 */
package com.draviria.android.feature.tracking.sender.di

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.draviria.android.feature.tracking.sender.domain.IEventSender
import com.draviria.android.feature.tracking.sender.domain.UnifiedEventSender
import com.draviria.android.feature.tracking.sender.domain.firebase.FirebaseEventSender
import com.draviria.android.feature.tracking.sender.domain.loglady.LogladyEventMapper
import com.draviria.android.feature.tracking.sender.domain.loglady.LogladyEventSender
import com.draviria.android.feature.tracking.sender.network.LogladyRequestService
import com.draviria.android.shared.utils.BuildType
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

val senderModule = module {
    factory {
        // getAll returns every IEventSender binding, so another factory with bind<IEventSender>()
        // joins this list without changing this call.
        UnifiedEventSender(
            scope = get<CoroutineScope>(),
            buildType = get<BuildType>(),
            senders = getAll<IEventSender>()
        )
    }

    // factoryOf creates a new instance on each resolution and resolves its constructor arguments
    // from the container.
    factoryOf(::FirebaseEventSender) { bind<IEventSender>() }

    factory<FirebaseAnalytics> { Firebase.analytics }

    factoryOf(::LogladyEventSender) { bind<IEventSender>() }

    factoryOf(::LogladyEventMapper)

    // single builds this service once and shares it; the scalars converter sends request and
    // response bodies as plain strings.
    single {
        Retrofit.Builder()
            .baseUrl("https://events.example/")
            .client(get<OkHttpClient>())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(LogladyRequestService::class.java)
    }
}
