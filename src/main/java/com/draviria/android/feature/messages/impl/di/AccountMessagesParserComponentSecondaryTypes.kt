/*
 * Binds AccountMessagesParserComponent to the ParserComponent interface in Koin, so its factoryOf
 * entry in messagesModule also answers requests for ParserComponent.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.messages.impl.deeplink.AccountMessagesParserComponent
import org.koin.core.definition.BeanDefinition

internal object AccountMessagesParserComponentSecondaryTypes : (BeanDefinition<AccountMessagesParserComponent>) -> Unit {
    override fun invoke(definition: BeanDefinition<AccountMessagesParserComponent>) {
        definition.secondaryTypes += ParserComponent::class
    }
}
