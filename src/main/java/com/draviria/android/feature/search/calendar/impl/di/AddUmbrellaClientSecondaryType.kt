/*
 * Registers IUmbrellaApolloClient as a secondary type of the UmbrellaApolloClient bean definition,
 * so scope.get<IUmbrellaApolloClient>() can find it.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.IUmbrellaApolloClient
import com.draviria.android.feature.search.calendar.impl.network.UmbrellaApolloClient

import org.koin.core.definition.BeanDefinition

internal object AddUmbrellaClientSecondaryType : Function1<BeanDefinition<UmbrellaApolloClient>, Unit> {
    override fun invoke(definition: BeanDefinition<UmbrellaApolloClient>) {
        // Uses plus on the current list rather than replacing it, so secondary types already
        // present stay bound.
        definition.secondaryTypes = definition.secondaryTypes + IUmbrellaApolloClient::class
    }
}
