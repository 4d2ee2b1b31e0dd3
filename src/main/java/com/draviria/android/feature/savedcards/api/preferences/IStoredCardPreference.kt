/*
 * Exposes a single read-only boolean preference for sandbox use in the profile.
 */
package com.draviria.android.feature.savedcards.api.preferences

interface IStoredCardPreference {

    val isSandboxInProfileAlwaysEnabled: Boolean
}
