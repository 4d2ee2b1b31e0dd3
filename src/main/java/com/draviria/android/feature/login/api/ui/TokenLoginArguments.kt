package com.draviria.android.feature.login.api.ui

import com.draviria.android.feature.deeplink.api.Navigable
import com.draviria.android.shared.utils.PersistentData

/**
 * Arguments of the token login screen; the splash swaps the navigable shown after sign-in.
 */
abstract class TokenLoginArguments : PersistentData {
    abstract val targetNavigable: Navigable?

    abstract fun copy(targetNavigable: Navigable?): TokenLoginArguments
}
