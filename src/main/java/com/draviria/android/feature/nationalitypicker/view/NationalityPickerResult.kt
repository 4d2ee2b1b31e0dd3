/*
 * Pairs a pick with its picker's id, so observers can ignore other pickers.
 */
package com.draviria.android.feature.nationalitypicker.view

import com.draviria.android.shared.base.locale.Nationality

data class NationalityPickerResult(
    val pickerId: String,
    val nationality: Nationality,
)
