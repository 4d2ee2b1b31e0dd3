/*
 * Lets callers switch nested scrolling off: when enabled is false the modifier chain is returned
 * unchanged and no connection or dispatcher is attached.
 */
package com.draviria.android.shared.ui.compose.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll

fun Modifier.nestedScroll(
  connection: NestedScrollConnection,
  dispatcher: NestedScrollDispatcher? = null,
  enabled: Boolean = true
): Modifier {
  return if (enabled) {
    nestedScroll(connection, dispatcher)
  } else {
    this
  }
}
