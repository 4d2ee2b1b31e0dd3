/*
 * Binds MessagesNavContracts to IMessagesNavContracts, so callers asking for the api interface
 * receive the factoryOf-built implementation, a new one on each lookup.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.messages.api.navigation.IMessagesNavContracts
import com.draviria.android.feature.messages.impl.navigation.MessagesNavContracts
import org.koin.core.definition.BeanDefinition

internal object MessagesNavContractsSecondaryTypes : (BeanDefinition<MessagesNavContracts>) -> Unit {
    override fun invoke(definition: BeanDefinition<MessagesNavContracts>) {
        definition.secondaryTypes += IMessagesNavContracts::class
    }
}
