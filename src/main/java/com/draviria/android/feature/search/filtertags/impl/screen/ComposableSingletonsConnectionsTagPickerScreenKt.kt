/*
 * Keeps composable lambdas for the connections tag picker as fixed values in one object, so every
 * read returns the same lambda instance rather than a new one.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object ComposableSingletonsConnectionsTagPickerScreenKt {
	internal val lambda1: @Composable () -> Unit = connectionsTagPickerLambda1
	internal val lambda2: @Composable () -> Unit = connectionsTagPickerLambda2
	internal val lambda3: @Composable () -> Unit = connectionsTagPickerLambda3
	/**
	 * Shows the picker as available with the info dialog closed, taking its close, info and save
	 * callbacks from top-level values.
	 */
	internal val lambda4: @Composable () -> Unit = { ConnectionsTagPickerScreen(isAvailable = true, isInfoDialogVisible = false, onCloseClick = connectionsTagPickerScreenLambda1, onInfoClick = connectionsTagPickerScreenLambda2, onSaveSelectedCountryIds = connectionsTagPickerScreenLambda3) }
}
