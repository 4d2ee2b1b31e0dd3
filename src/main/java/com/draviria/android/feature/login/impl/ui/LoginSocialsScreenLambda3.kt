/*
 * Composable content showing an Orbit circular progress indicator centred in all available space.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator

/**
 * fillMaxSize claims the whole area, then wrapContentSize centres the indicator at its natural
 * size.
 */
internal val `lambda3`: @Composable () -> Unit = { CircularProgressIndicator(Modifier.fillMaxSize().wrapContentSize()) }
