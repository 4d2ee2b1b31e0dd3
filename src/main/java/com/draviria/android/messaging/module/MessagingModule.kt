/*
 * Declares a Koin module that holds one shared MessagingHelper; Koin resolves each of its six
 * constructor dependencies with get().
 */
package com.draviria.android.messaging.module

import com.draviria.android.messaging.helper.MessagingHelper
import org.koin.core.module.Module
import org.koin.dsl.module

public val messagingModule: Module = module {
    single {
        MessagingHelper(moshi = get(), resources = get(), preferencesHelper = get(), featureConfig = get(),
                localesHelper = get(), eventHelper = get())
    }
}
