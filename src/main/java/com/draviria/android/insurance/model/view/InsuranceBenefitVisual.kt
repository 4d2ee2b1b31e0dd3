/*
 * Holds the resolved icon, label, colors and click callback for one benefit row, as built by the
 * factory.
 */
package com.draviria.android.insurance.model.view

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class InsuranceBenefitVisual(
    val icon: Drawable,
    val text: String,
    @ColorInt val textColor: Int,
    @ColorInt val iconColor: Int,
    val onBenefitClick: (String) -> Unit,
)
