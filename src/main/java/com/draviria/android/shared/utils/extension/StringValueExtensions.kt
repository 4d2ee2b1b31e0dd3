package com.draviria.android.shared.utils.extension

import android.content.Context
import com.draviria.android.shared.utils.StringValue

/**
 * The text of this value in the context's resources; literal text is returned as is.
 */
fun StringValue.resolveToString(context: Context): String = when (this) {
    is StringValue.ParameterizedString -> context.getString(resId, *args)
    is StringValue.SimpleString -> context.getString(resId)
    is StringValue.LiteralString -> text
}
