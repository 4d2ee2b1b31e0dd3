/*
 * Defines LambdaNothing, a shared no-argument callback that does nothing.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

internal val LambdaNothing: () -> Unit = { }
