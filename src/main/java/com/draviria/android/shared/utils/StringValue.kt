package com.draviria.android.shared.utils

import androidx.annotation.StringRes

/**
 * Text a view model hands to the screen before a context is there to resolve it.
 */
sealed interface StringValue {

    data class SimpleString(@StringRes val resId: Int) : StringValue

    data class LiteralString(val text: String) : StringValue

    class ParameterizedString(@StringRes val resId: Int, vararg val args: Any) : StringValue
}
