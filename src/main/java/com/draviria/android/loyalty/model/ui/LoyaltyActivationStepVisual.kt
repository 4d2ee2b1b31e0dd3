package com.draviria.android.loyalty.model.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.mobile.util.model.JsonObject

/**
 * Contains visuals for a single row in the Activation of Kiwi Compass to be displayed
 * @param icon Representation of the status (done, pending, not started)
 * @param textColor Color of the description
 */
data class LoyaltyActivationStepVisual(
        @DrawableRes val icon: Int,
        @ColorInt val textColor: Int
) : JsonObject()
