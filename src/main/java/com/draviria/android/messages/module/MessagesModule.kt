/*
 * Registers the messages feature's dependencies with Koin: a view model, one shared engine, and
 * factories for message builders and event tracking. Each get<T>() looks up a dependency in the
 * Koin graph when its definition is instantiated, so every referenced type must be registered in
 * some loaded module or resolution fails at runtime. MessagesEngine takes the notification
 * package's MessageFactory, imported under an alias so it does not clash with the local domain
 * MessageFactory.
 */
package com.draviria.android.messages.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.messages.engine.MessagesEngine
import com.draviria.android.messages.model.domain.MessageFactory
import com.draviria.android.messages.model.network.PushMessageFactory
import com.draviria.android.messages.tracking.MessagesEventFactory
import com.draviria.android.messages.tracking.MessagesEventTracker
import com.draviria.android.messages.ui.MessagesViewModel
import com.draviria.android.notification.helper.NotificationHelper
import com.draviria.android.notification.model.MessageFactory as NotificationMessageFactory
import com.squareup.moshi.Moshi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Silences the inspection that flags the explicit get<T>() type arguments below as inferable.
 */
@Suppress("RemoveExplicitTypeArguments")
val messagesModule = module {
    // The SavedStateHandle comes from the parameters given at injection time, so the caller must
    // pass it when it requests this view model.
    viewModel { (handle: SavedStateHandle) ->
        MessagesViewModel(
            handle = handle,
            dispatchers = get<Dispatchers>(),
            resources = get<ResourcesHelper>(),
            notificationHelper = get<NotificationHelper>(),
            unitsHelper = get<UnitsHelper>(),
            messagesEngine = get<MessagesEngine>(),
            loginEngine = get<LoginEngine>(),
            messagesEventTracker = get<MessagesEventTracker>()
        )
    }

    // One MessagesEngine is kept for the container's lifetime and shared by the view model and any
    // other consumer, so its state outlives single screens.
    single {
        MessagesEngine(
            dispatchers = get<Dispatchers>(),
            eventHelper = get<EventHelper>(),
            preferencesHelper = get<PreferencesHelper>(),
            featureConfig = get<FeatureConfig>(),
            localesHelper = get<LocalesHelper>(),
            notificationHelper = get<NotificationHelper>(),
            loginEngine = get<LoginEngine>(),
            bookingEngine = get<BookingEngine>(),
            messageFactory = get<NotificationMessageFactory>(),
            messagesEventTracker = get<MessagesEventTracker>()
        )
    }

    // factory builds a new instance on each resolution; all four factory definitions here give
    // unshared objects.
    factory {
        PushMessageFactory(
            moshi = get<Moshi>()
        )
    }

    factory {
        MessageFactory(
            resources = get<ResourcesHelper>()
        )
    }

    // Resolves MessagesEventFactory from the definition below; order of definitions within a
    // module does not matter to Koin.
    factory {
        MessagesEventTracker(
            eventFactory = get<MessagesEventFactory>(),
            eventHelper = get<BaseEventHelper>()
        )
    }

    factory {
        MessagesEventFactory(
            parserComponents = get<ParserComponents>(),
            resources = get<ResourcesHelper>()
        )
    }
}
