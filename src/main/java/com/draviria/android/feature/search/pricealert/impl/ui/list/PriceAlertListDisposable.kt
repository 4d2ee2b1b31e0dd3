/*
 * Provides a disposable effect result whose dispose does nothing, for effects with no cleanup.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.runtime.DisposableEffectResult

private object PriceAlertListDisposable : DisposableEffectResult {
    override fun dispose() {}
}
