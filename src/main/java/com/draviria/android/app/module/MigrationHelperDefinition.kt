package com.draviria.android.app.module

import com.draviria.android.core.helper.MigrationHelper
import org.koin.core.definition.Definition

/**
 * Shares moshi and preferences with the PreferencesHelper definition.
 */
val MigrationHelperDefinition: Definition<MigrationHelper> = {
    MigrationHelper(
        context = get(),
        moshi = get(),
        preferences = get()
    )
}
