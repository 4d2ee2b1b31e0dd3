package com.draviria.android.feature.helpdesk.di

import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.helpdesk.HelpdeskEngine
import com.draviria.android.feature.helpdesk.deeplink.HelpdeskParserComponent
// import com.draviria.android.feature.helpdesk.helper.FilePropertiesHelper // no file defines it
import com.draviria.android.feature.helpdesk.network.HelpdeskApolloClient
import com.draviria.android.feature.helpdesk.network.HelpdeskRemoteDataSource
import com.draviria.android.feature.helpdesk.network.mapper.HelpdeskDataMapper
// import com.draviria.android.feature.helpdesk.preferences.PreferenceProvider // no file defines it
// import com.draviria.android.feature.helpdesk.storage.HelpdeskPreferences // no file defines it
import com.draviria.android.feature.helpdesk.tracking.HelpdeskEventFactory
import com.draviria.android.feature.helpdesk.tracking.HelpdeskEventTracker
import com.draviria.android.feature.helpdesk.ui.HelpdeskConversationListViewModel
import com.draviria.android.feature.helpdesk.ui.model.HelpdeskConversationVisualFactory
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
// import com.draviria.android.feature.settings.api.domain.IPreferenceProvider // used only by the PreferenceProvider line below
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val helpdeskModule = module {
    viewModelOf(::HelpdeskConversationListViewModel)
    // single { FilePropertiesHelper(get(), get()) } // no file defines it
    factoryOf(::HelpdeskDataMapper)
    factoryOf(::HelpdeskRemoteDataSource)
    // One engine instance serves its own type, IAccountStateListener and ForegroundPrerequisite, so
    // account-state callbacks and the start reach the same object other classes inject.
    singleOf(::HelpdeskEngine) binds arrayOf(IAccountStateListener::class, ForegroundPrerequisite::class)
    factory { HelpdeskEventTracker(get(), get()) }
    factory { HelpdeskEventFactory() }
    factory { HelpdeskConversationVisualFactory(get()) }
    // A new parser is built on each request; the bind makes it resolvable through the
    // ParserComponent interface.
    factory { HelpdeskParserComponent() } bind ParserComponent::class
    factoryOf(::HelpdeskApolloClient)
    factoryOf(::HelpdeskRemoteDataSource)
    // factoryOf(::HelpdeskPreferences) // no file defines it
    // Callers depending on IPreferenceProvider receive this implementation, with a fresh instance
    // per injection.
    // factory { PreferenceProvider(get()) } bind IPreferenceProvider::class // no file defines it
}
