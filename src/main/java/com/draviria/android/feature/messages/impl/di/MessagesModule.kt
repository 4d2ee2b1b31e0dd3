/*
 * Declares the messages feature's Koin module: hand-written factories for the use cases and the
 * account listener, two Retrofit services, and constructor-based factoryOf entries.
 * Secondary-types objects add interface bindings where callers look up an api interface.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.deeplink.AccountMessagesParserComponent
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import com.draviria.android.feature.messages.impl.navigation.MessagesNavContracts
import com.draviria.android.feature.messages.impl.preferences.PreferenceProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

val messagesModule: Module = module {
    // The rest of the feature's definitions; the lines below, given after them, win where both declare a type.
    MessagesModuleLambda(this)
    // factory creates a new instance on every lookup, and withOptions runs the options object on
    // the definition to add its interface binding.
    factory(definition = CountUnreadMessagesUseCaseFactory()) withOptions CountUnreadMessagesUseCaseSecondaryTypes
    factory(definition = RedirectMessageActionUseCaseFactory()) withOptions RedirectMessageActionUseCaseSecondaryTypes
    factory(definition = InterpretMessageActionUseCaseFactory)
    // single keeps the first service built, so later URL changes in MessagesPreferences do not
    // reach this instance.
    single(definition = RhinoRequestServiceFactory)
    single(definition = MessageHistoryRequestServiceFactory)
    factory(definition = MessagesAccountStateListenerFactory()) withOptions MessagesAccountStateListenerSecondaryTypes
    // factoryOf resolves each PreferenceProvider constructor parameter with get and applies
    // PreferenceProviderSecondaryTypes as the options.
    factoryOf(::PreferenceProvider, PreferenceProviderSecondaryTypes)
    factoryOf(::AccountMessagesParserComponent, AccountMessagesParserComponentSecondaryTypes)
    factoryOf(::MessagesNavContracts, MessagesNavContractsSecondaryTypes)
    factoryOf(::MessageSerializer, MessageSerializerSecondaryTypes)
}
