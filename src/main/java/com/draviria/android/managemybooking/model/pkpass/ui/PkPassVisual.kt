/*
 * Holds display-ready data for one pass: the barcode bitmap, background, tint and logo, three
 * lists of labelled fields, the expiry flag, and the departure and arrival fields. Each field and
 * the logo text carry their own packed ARGB color ints.
 */
package com.draviria.android.managemybooking.model.pkpass.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class PkPassVisual(
    val barcode: Bitmap?,
    val backgroundDrawable: Drawable,
    @ColorInt val imageColorFilter: Int,
    val logo: Logo,
    val headerFields: List<Field>,
    val secondaryFields: List<Field>,
    val auxiliaryFields: List<Field>,
    val isExpired: Boolean,
    val departureField: Field,
    val arrivalField: Field
) {

    data class Field(
        val label: String,
        val value: String,
        @ColorInt val labelColor: Int,
        @ColorInt val valueColor: Int
    )

    data class Logo(
        val airlineLogo: Bitmap?,
        val logoText: String?,
        @ColorInt val logoTextColor: Int,
        val isNonEu: Boolean
    )

}
