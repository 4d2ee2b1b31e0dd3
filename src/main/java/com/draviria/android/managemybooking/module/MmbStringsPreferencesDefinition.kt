/*
 * Builds MmbStringsPreferences for Koin from a resources helper, a security helper, the shared
 * Moshi instance and SharedPreferences, all taken from the scope.
 */
package com.draviria.android.managemybooking.module

import android.content.SharedPreferences
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SecurityHelper
import com.draviria.android.managemybooking.helper.MmbStringsPreferences
import com.squareup.moshi.Moshi
import org.koin.core.definition.Definition

/**
 * The SharedPreferences is whichever instance the graph binds to that type, because no qualifier
 * picks a specific one.
 */
internal val mmbStringsPreferencesDefinition: Definition<MmbStringsPreferences> = {
    MmbStringsPreferences(
        get<ResourcesHelper>(),
        get<SecurityHelper>(),
        get<Moshi>(),
        get<SharedPreferences>()
    )
}
