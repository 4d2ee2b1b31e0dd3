/*
 * Wraps a composable banner so it can be called with a lazy item scope, which the call ignores.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PriceAlertListBannerItem(private val banner: @Composable () -> Unit) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) = banner()
}
