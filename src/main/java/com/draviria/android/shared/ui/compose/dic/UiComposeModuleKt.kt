/*
 * Koin module that binds RemoteConfigProvider as the IRemoteConfigProvider implementation.
 */
package com.draviria.android.shared.ui.compose.dic

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.ui.compose.remoteconfig.RemoteConfigProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val uiComposeModule: Module = module {
  // factoryOf builds a fresh instance on every lookup rather than sharing one.
  factoryOf(::RemoteConfigProvider) bind IRemoteConfigProvider::class
}
