/*
 * Builds a PreferencesHelper for Koin, resolving context, resources, securityHelper, moshi and
 * preferences by type, so each must be registered.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.PreferencesHelper
import org.koin.core.definition.Definition

val PreferencesHelperDefinition: Definition<PreferencesHelper> = {
    PreferencesHelper(
        context = get(),
        resources = get(),
        securityHelper = get(),
        moshi = get(),
        preferences = get()
    )
}
