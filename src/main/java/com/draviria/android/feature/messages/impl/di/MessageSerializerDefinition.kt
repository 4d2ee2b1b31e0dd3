/*
 * Creates a MessageSerializer through its no-argument constructor; neither the scope nor caller
 * parameters are consulted.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MessageSerializerDefinition: Function2<Scope, ParametersHolder, MessageSerializer> = { _, _ ->
    MessageSerializer()
}
