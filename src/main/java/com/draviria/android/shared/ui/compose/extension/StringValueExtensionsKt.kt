/*
 * Resolves a StringValue to display text during composition: resource variants use stringResource,
 * spreading args as format arguments, and literals return their text.
 */
package com.draviria.android.shared.ui.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.utils.StringValue

@Composable
fun StringValue.resolveToString(): String {
  return when (this) {
    is StringValue.ParameterizedString -> stringResource(resId, *args)
    is StringValue.SimpleString -> stringResource(resId)
    is StringValue.LiteralString -> text
  }
}
