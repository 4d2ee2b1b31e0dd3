package com.draviria.android.feature.deeplink.api

import java.io.Serializable

/**
 * A place the app can be sent to: one of its own activities or a link opened outside it.
 */
sealed interface Navigable : Serializable
