/*
 * Provides lazy-list item content whose body is empty, so it draws nothing.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val emptyItemLambda: @Composable LazyItemScope.() -> Unit = {
}
