package com.draviria.android.feature.referfriend.impl.ui.referfriend

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// Nothing to clean up when the screen leaves composition.
private fun DisposableEffectScope.referFriendScreenEffect(): DisposableEffectResult =
    onDispose { }
