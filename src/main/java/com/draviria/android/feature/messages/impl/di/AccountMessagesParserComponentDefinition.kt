/*
 * Builds an AccountMessagesParserComponent through its no-argument constructor, so resolving it
 * needs no other Koin definition and ignores caller parameters.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.deeplink.AccountMessagesParserComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AccountMessagesParserComponentDefinition: Function2<Scope, ParametersHolder, AccountMessagesParserComponent> = { _, _ ->
    AccountMessagesParserComponent()
}
