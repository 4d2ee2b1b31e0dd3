/*
 * Binds MessageSerializer to IMessageSerializer. RedirectMessageActionUseCaseFactory still asks
 * for the concrete class, which resolves through the definition's primary type.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.api.navigation.IMessageSerializer
import com.draviria.android.feature.messages.impl.navigation.MessageSerializer
import org.koin.core.definition.BeanDefinition

internal object MessageSerializerSecondaryTypes : (BeanDefinition<MessageSerializer>) -> Unit {
    override fun invoke(definition: BeanDefinition<MessageSerializer>) {
        definition.secondaryTypes += IMessageSerializer::class
    }
}
