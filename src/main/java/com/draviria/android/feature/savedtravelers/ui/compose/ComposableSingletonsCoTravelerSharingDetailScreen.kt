/*
 * Keeps three composable lambdas as single instances, each stored privately and returned by an
 * internal getter, so every read yields the same object instead of a new lambda. Two draw the edit
 * and share button labels from this feature's strings within a RowScope.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("KotlinUnusedLambdaExpression")
public object `ComposableSingletons$CoTravelerSharingDetailScreenKt` {
    private val lambda1: @Composable() (RowScope.() -> Unit) = {
Text(stringResource(R.string.mobile_booking_co_traveler_saved_travelers_button_edit))
    }

    private val lambda2: @Composable() (RowScope.() -> Unit) = {
Text(stringResource(R.string.mobile_booking_co_traveler_sharing_details_button_share))
    }

    /**
     * Renders CoTravelerSharingDetailScreen with null, false and three empty callbacks, so none of
     * its actions does anything.
     */
    private val lambda3: @Composable() (() -> Unit) = {
CoTravelerSharingDetailScreen(null, false, {}, {}, {})
    }


    internal val `lambda-1`: @Composable() (RowScope.() -> Unit) get() = lambda1

    internal val `lambda-2`: @Composable() (RowScope.() -> Unit) get() = lambda2

    internal val `lambda-3`: @Composable() (() -> Unit) get() = lambda3
}
