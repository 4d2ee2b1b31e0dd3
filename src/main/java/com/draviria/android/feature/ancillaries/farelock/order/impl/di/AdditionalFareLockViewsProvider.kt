/*
 * Implements the additional fare lock views hook so that it always reports not visible and its
 * settings dialog renders nothing without calling onClose.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.compose.runtime.Composable

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.IAdditionalFareLockViewsProvider

internal class AdditionalFareLockViewsProvider : IAdditionalFareLockViewsProvider {

    override val visible: Boolean
        get() = false

    override fun additionalSettingsDialog(
        onClose: () -> Unit,
    ): @Composable (() -> Unit) = {}
}
