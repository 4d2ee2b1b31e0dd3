/*
 * Returns a new MessagesNavContracts each time the lambda runs, using neither the Koin scope nor
 * any parameters supplied by the caller.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.navigation.MessagesNavContracts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MessagesNavContractsDefinition: Function2<Scope, ParametersHolder, MessagesNavContracts> = { _, _ ->
    MessagesNavContracts()
}
