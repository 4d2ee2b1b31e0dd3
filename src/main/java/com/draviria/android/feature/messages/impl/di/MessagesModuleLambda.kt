/*
 * Fills a Koin module, passed in by the caller, with every definition the messages feature needs:
 * view models, use cases, repositories, mapping factories, Retrofit services and bindings to API
 * interfaces from other features. The object is itself a `(Module) -> Unit`, so it can be handed
 * over wherever a module-building lambda is expected. Constructor references let Koin resolve each
 * constructor parameter from the same container at lookup time, so every parameter type must be
 * registered somewhere in that container, for example `Retrofit`. Almost everything is a factory;
 * only `MessagesSynchronizationFacade` and the two request services are singletons.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.deeplink.api.DeeplinkParserComponent
import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.messages.api.domain.IRedirectMessageActionUseCase
import com.draviria.android.feature.messages.api.navigation.IMessageSerializer
import com.draviria.android.feature.messages.api.navigation.IMessagesNavContracts
import com.draviria.android.feature.messages.impl.db.MessageWithRelationsFactory
import com.draviria.android.feature.messages.impl.deeplink.AccountMessagesParserComponent
import com.draviria.android.feature.messages.impl.domain.MessagesAccountStateListener
import com.draviria.android.feature.messages.impl.domain.MessagesSynchronizationFacade
import com.draviria.android.feature.messages.impl.domain.factory.ExponeaMessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.feature.messages.impl.domain.factory.TramMessageFactory
import com.draviria.android.feature.messages.impl.domain.repository.ExponeaMessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.RhinoRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventFactory
import com.draviria.android.feature.messages.impl.domain.tracking.MessagesEventTracker
import com.draviria.android.feature.messages.impl.domain.usecase.CountUnreadMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.HandleReceivedMessageUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.InterpretMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.InvalidateStoredMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.LoadMessageByIdUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.LoadNotificationMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.LoadOfferMessagesUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkMessageAsReadAndInteractedUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkNotificationMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.MarkOfferMessagesAsReadUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.PlanPushMessageReceptionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.RedirectMessageActionUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingClickEventsUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.ShowNotificationBannerUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SynchronizeMessagesUseCase
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import com.draviria.android.feature.messages.impl.navigation.MessagesNavContracts
import com.draviria.android.feature.messages.impl.network.MessageHistoryRequestService
import com.draviria.android.feature.messages.impl.network.PushMessageFactory
import com.draviria.android.feature.messages.impl.network.RhinoRequestService
import com.draviria.android.feature.messages.impl.preferences.PreferenceProvider
import com.draviria.android.feature.messages.impl.storage.MessagesPreferences
import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.feature.messages.impl.ui.detail.MessageDetailViewModel
import com.draviria.android.feature.messages.impl.ui.inbox.InboxViewModel
import com.draviria.android.feature.messages.impl.ui.notification.NotificationMessagesViewModel
import com.draviria.android.feature.messages.impl.ui.notification.visual.LoadNotificationMessagesVisualsUseCase
import com.draviria.android.feature.messages.impl.ui.notification.visual.NotificationMessageVisualFactory
import com.draviria.android.feature.messages.impl.ui.offer.OfferMessagesViewModel
import com.draviria.android.feature.messages.impl.ui.offer.visual.LoadOfferMessagesVisualsUseCase
import com.draviria.android.feature.messages.impl.ui.offer.visual.OfferMessageVisualFactory
import com.draviria.android.feature.messages.impl.ui.tabnavigation.MessagesTabNavigationViewModel
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.singleOf

import retrofit2.Retrofit

// Registers all definitions of the messages feature in the given Koin module.
internal object MessagesModuleLambda : (Module) -> Unit {
  /**
   * Nothing is created here; each definition is only built on its first lookup. A missing
   * dependency therefore shows up as a resolution error at that lookup, not while this method
   * runs, and the order of the calls does not matter.
   */
  override fun invoke(module: Module) {
    // `viewModelOf` ties each instance to its ViewModelStoreOwner, so the same instance survives
    // configuration changes while the owner lives, and its constructor arguments come from this
    // container.
    module.viewModelOf(::InboxViewModel)
    module.viewModelOf(::MessageDetailViewModel)
    module.viewModelOf(::NotificationMessagesViewModel)
    module.viewModelOf(::OfferMessagesViewModel)
    module.viewModelOf(::MessagesTabNavigationViewModel)
    // Factory definitions build a new instance on every injection, so two consumers never share a
    // use case object.
    module.factoryOf(::LoadNotificationMessagesVisualsUseCase)
    module.factoryOf(::LoadNotificationMessagesUseCase)
    module.factoryOf(::MarkNotificationMessagesAsReadUseCase)
    module.factoryOf(::LoadOfferMessagesVisualsUseCase)
    module.factoryOf(::LoadOfferMessagesUseCase)
    module.factoryOf(::MarkOfferMessagesAsReadUseCase)
    module.factoryOf(::ShowNotificationBannerUseCase)
    module.factoryOf(::LoadMessageByIdUseCase)
    module.factoryOf(::MarkMessageAsReadAndInteractedUseCase)
    module.factoryOf(::PlanPushMessageReceptionUseCase)
    module.factoryOf(::HandleReceivedMessageUseCase)
    module.factoryOf(::SendPendingReadEventsUseCase)
    module.factoryOf(::SendPendingClickEventsUseCase)
    module.factoryOf(::SynchronizeMessagesUseCase)
    module.factoryOf(::InvalidateStoredMessagesUseCase)
    // `bind` adds the API interface as an extra type for the same definition. Other features can
    // then ask for `ICountUnreadMessagesUseCase` without knowing the implementation, and the
    // concrete class stays resolvable as well.
    module.factoryOf(::CountUnreadMessagesUseCase) { bind<ICountUnreadMessagesUseCase>() }
    module.factoryOf(::RedirectMessageActionUseCase) { bind<IRedirectMessageActionUseCase>() }
    // `factory { new(::InterpretMessageActionUseCase) }` gives the same result as `factoryOf`:
    // `new` resolves each constructor parameter with `get()`.
    module.factory { new(::InterpretMessageActionUseCase) }
    // A single is created once, on first lookup, and then shared by every consumer in the
    // container. Any synchronization state it keeps is visible to all callers.
    module.singleOf(::MessagesSynchronizationFacade)
    // Repositories are factories, so each consumer gets its own repository instance.
    module.factoryOf(::MessagesRepository)
    module.factoryOf(::ExponeaMessagesRepository)
    module.factoryOf(::TramMessagesRepository)
    module.factoryOf(::MessageHistoryRepository)
    module.factoryOf(::RhinoRepository)
    module.factoryOf(::MessagesPreferences)
    // `Retrofit.create` builds an implementation of the interface from its annotations. Wrapping
    // it in `single` builds that proxy only once. This needs a `Retrofit` definition registered
    // elsewhere in the container.
    module.single { get<Retrofit>().create(RhinoRequestService::class.java) }
    // This service uses the same `Retrofit` instance as `RhinoRequestService`, so both share its
    // base URL, client and converters.
    module.single { get<Retrofit>().create(MessageHistoryRequestService::class.java) }
    // The mapping factories are stateless to the container: each lookup yields a fresh object.
    module.factoryOf(::MessageFactory)
    module.factoryOf(::ExponeaMessageFactory)
    module.factoryOf(::TramMessageFactory)
    module.factoryOf(::MessageWithRelationsFactory)
    module.factoryOf(::PushMessageFactory)
    module.factoryOf(::NotificationMessageVisualFactory)
    module.factoryOf(::OfferMessageVisualFactory)
    // Consumers that ask for IAccountStateListener get this implementation. Because it is a
    // factory, each lookup returns a new listener, so no state carries over between lookups.
    module.factoryOf(::MessagesAccountStateListener) { bind<IAccountStateListener>() }
    // The settings feature's `IPreferenceProvider` is served by this feature's
    // `PreferenceProvider`, so consumers asking for the interface get this implementation.
    module.factoryOf(::PreferenceProvider) { bind<IPreferenceProvider>() }
    // The parser is exposed only through the deeplink feature's `DeeplinkParserComponent` type,
    // which is how that feature can reach it without depending on this implementation.
    module.factoryOf(::AccountMessagesParserComponent) { bind<DeeplinkParserComponent>() }
    // Navigation contracts and the serializer below are published through API interfaces, so other
    // features navigate to messages screens through `IMessagesNavContracts` and
    // `IMessageSerializer` only.
    module.factoryOf(::MessagesNavContracts) { bind<IMessagesNavContracts>() }
    module.factoryOf(::MessageSerializer) { bind<IMessageSerializer>() }
    module.factoryOf(::MessageFormatter)
    // The tracker and event factory are factories too, so each consumer holds its own tracker
    // instance.
    module.factoryOf(::MessagesEventTracker)
    module.factoryOf(::MessagesEventFactory)
  }
}
