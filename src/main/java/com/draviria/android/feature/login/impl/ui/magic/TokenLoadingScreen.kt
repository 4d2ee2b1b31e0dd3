/*
 * Shows a full-screen centred loading spinner and calls onDisplay once when the screen enters
 * composition.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator

@Composable
fun TokenLoadingScreen(
    onDisplay: () -> Unit,
) {
    // The constant Unit key runs onDisplay once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onDisplay()
    }

    TokenLoadingScreen()
}

@Composable
private fun TokenLoadingScreen() {
    // fillMaxSize followed by wrapContentSize centres the spinner at its natural size; the test
    // tag lets UI tests find it.
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
            .testTag("token_loading_spinner")
    )
}
