/*
 * Wraps FooterItem as lazy-list item content that can be passed around as a value.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val footerItemLambda: @Composable LazyItemScope.() -> Unit = {
    FooterItem()
}
