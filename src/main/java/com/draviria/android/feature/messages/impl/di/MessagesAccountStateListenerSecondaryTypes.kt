/*
 * Binds MessagesAccountStateListener to IAccountStateListener, so lookups by that interface,
 * including getAll over it, can return this listener.
 */
package com.draviria.android.feature.messages.impl.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.messages.impl.domain.MessagesAccountStateListener
import org.koin.core.definition.BeanDefinition

internal object MessagesAccountStateListenerSecondaryTypes : (BeanDefinition<MessagesAccountStateListener>) -> Unit {
    override fun invoke(definition: BeanDefinition<MessagesAccountStateListener>) {
        definition.secondaryTypes += IAccountStateListener::class
    }
}
