/*
 * Exposes the debug sandbox-in-profile flag as a read-only boolean delegated to shared
 * preferences.
 */
package com.draviria.android.feature.savedcards.impl.preferences

import android.content.SharedPreferences
import com.draviria.android.feature.savedcards.api.preferences.IStoredCardPreference
import com.draviria.android.feature.savedcards.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.booleanPreference

/**
 * Stored card preferences implementation
 *
 * @param sharedPreferences Shared preferences
 * @param resources Resources
 */
class StoredCardPreferences(
    sharedPreferences: SharedPreferences,
    resources: ResourcesHelper,
) : IStoredCardPreference {

    /**
     * The key string is resolved once, when the object is constructed. It comes from the same
     * resource the debug toggle in StoredCardPreferenceProvider is registered under.
     */
    override val isSandboxInProfileAlwaysEnabled: Boolean by sharedPreferences.booleanPreference(
        key = resources.getString(R.string.pref_key_debug_sandbox_in_profile_enabled),
    )
}
