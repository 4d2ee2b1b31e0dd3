package com.draviria.android.feature.search.calendar.impl.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding comes from SearchCalendarModuleLambda, called inside this module block.
 */
val searchCalendarModule: Module = module {
    SearchCalendarModuleLambda(this)
}
