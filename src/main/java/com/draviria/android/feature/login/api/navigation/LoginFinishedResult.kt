package com.draviria.android.feature.login.api.navigation

import kotlinx.serialization.Serializable

/**
 * The result the login screens hand back to the screen that opened them once the user signed in.
 */
@Serializable
data object LoginFinishedResult
