/*
 * Describes what the calendar's price info box shows: Empty hides it, Loading shows it with a
 * spinner and no text, and Message shows it with the given text.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.shared.utils.StringValue

internal sealed class PriceInfoVisual(
    val message: StringValue? = null,
    val isInfoBoxVisible: Boolean = false,
    val isLoadingVisible: Boolean = false
) {

    object Empty : PriceInfoVisual()

    object Loading : PriceInfoVisual(
        isInfoBoxVisible = true,
        isLoadingVisible = true
    )

    data class Message(
        val msg: StringValue
    ) : PriceInfoVisual(
        message = msg,
        isInfoBoxVisible = true
    )
}
