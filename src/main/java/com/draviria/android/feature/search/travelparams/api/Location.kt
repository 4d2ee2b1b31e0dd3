/*
 * Sealed, Serializable marker type; its implementations must share this module and package.
 */
package com.draviria.android.feature.search.travelparams.api

import java.io.Serializable

sealed interface Location : Serializable
