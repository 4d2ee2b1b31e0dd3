package com.draviria.android.feature.messages.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * The inbox graph; it opens on the inbox's first page.
 */
@Serializable
object MessagesRootDestination : Destination
