/*
 * Koin module that builds a new ManageMyBookingParserComponent on each request from injected
 * dependencies. It exposes the component under both IMmbMainParserComponent and ParserComponent,
 * so lookups by either type get it.
 */
package com.draviria.android.feature.mmb.deeplink.impl.di

import com.draviria.android.feature.deeplink.api.domain.IMmbMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.mmb.deeplink.impl.ManageMyBookingParserComponent
import org.koin.dsl.bind
import org.koin.dsl.module

public val mmbDeeplinkModule = module {

    factory {
        ManageMyBookingParserComponent(
            loginEngine = get(),
            tabNavigationContracts = get(),
            loginNavContracts = get()
        )
    } bind IMmbMainParserComponent::class bind ParserComponent::class
}
