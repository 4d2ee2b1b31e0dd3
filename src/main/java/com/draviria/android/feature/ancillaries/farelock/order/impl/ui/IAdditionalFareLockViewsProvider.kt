/*
 * Provides a visibility flag and builds composable dialog content that is given a close callback.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable

interface IAdditionalFareLockViewsProvider {

    val visible: Boolean

    fun additionalSettingsDialog(
        onClose: () -> Unit,
    ): @Composable () -> Unit
}
