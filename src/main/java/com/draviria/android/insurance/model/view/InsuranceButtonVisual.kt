/*
 * Carries everything needed to draw one insurance option button: its type, selection flag,
 * formatted price and name, icon resource, resolved colors and the selection callback.
 */
package com.draviria.android.insurance.model.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.android.insurance.model.logic.InsuranceType
import com.skypicker.main.R

data class InsuranceButtonVisual(
    val type: InsuranceType,
    val isSelected: Boolean,
    val price: String,
    val name: String,
    @DrawableRes val icon: Int,
    @ColorInt val iconColor: Int,
    @ColorInt val priceColor: Int,
    val onSelect: (InsuranceType) -> Unit,
) {

    companion object {
        /**
         * The colors are left at 0 instead of being resolved from resources, and the callback does
         * nothing.
         */
        fun getEmptyInstance() = InsuranceButtonVisual(
            type = InsuranceType.NONE,
            isSelected = false,
            price = "",
            name = "",
            icon = R.drawable.orbit_icon_insurance_off_medium_secondary,
            iconColor = 0,
            priceColor = 0,
            onSelect = {},
        )
    }
}
