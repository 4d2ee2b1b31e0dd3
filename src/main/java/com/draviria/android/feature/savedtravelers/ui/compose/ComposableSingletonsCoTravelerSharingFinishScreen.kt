/*
 * Keeps four composable lambdas as single instances, each stored privately and returned by an
 * internal getter, so every read yields the same object. One draws the OK label from the shared
 * base strings, one forwards its PaddingValues to CoTravelerSharingFinishContent, and one renders
 * CoTravelerSharingFinishScreen with an empty callback.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("KotlinUnusedLambdaExpression")
public object `ComposableSingletons$CoTravelerSharingFinishScreenKt` {
    /**
     * Draws nothing, so it fits any slot that needs a composable but no content.
     */
    private val lambda1: @Composable() (() -> Unit) = {
}

    private val lambda2: @Composable() (RowScope.() -> Unit) = {
Text(stringResource(R.string.common_ok))
    }

    private val lambda3: @Composable() ((PaddingValues) -> Unit) = {
CoTravelerSharingFinishContent(it)
    }

    private val lambda4: @Composable() (() -> Unit) = {
CoTravelerSharingFinishScreen({})
    }


    internal val `lambda-1`: @Composable() (() -> Unit) get() = lambda1

    internal val `lambda-2`: @Composable() (RowScope.() -> Unit) get() = lambda2

    internal val `lambda-3`: @Composable() ((PaddingValues) -> Unit) get() = lambda3

    internal val `lambda-4`: @Composable() (() -> Unit) get() = lambda4
}
