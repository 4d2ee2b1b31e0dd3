package com.draviria.android.feature.login.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/** The route of the login graph a host nests in its own navigation. */
@Serializable
data object LoginRootDestination : Destination

/** Result the login graph leaves to the entry below it when the user has signed in. */
@Serializable
data object LoginFinishedResult
