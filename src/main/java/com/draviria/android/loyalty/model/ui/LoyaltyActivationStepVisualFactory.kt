/*
 * Maps sign-in, card and points state to one of three icon and text-colour pairs for the rows of
 * the activation checklist. The three colours are resolved through ResourcesHelper once, when the
 * factory is built, so each later call only pairs stored values into a new
 * LoyaltyActivationStepVisual.
 */
package com.draviria.android.loyalty.model.ui

import androidx.annotation.ColorInt
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

/**
 * Source of all the visuals for the steps for activation of the Kiwi Compass
 */
class LoyaltyActivationStepVisualFactory(resources: ResourcesHelper) {
    private val doneIcon = R.drawable.icon_check_circle_small_green
    @ColorInt private val doneTextColor = resources.getColor(R.color.orbit_green_normal)

    private val activeIcon = R.drawable.icon_circle_filled_small_blue
    @ColorInt private val activeTextColor = resources.getColor(R.color.orbit_text_primary)

    private val inactiveIcon = R.drawable.orbit_icon_circle_empty_small_secondary
    @ColorInt private val inactiveTextColor = resources.getColor(R.color.orbit_text_secondary)

    fun getInactiveStep() = LoyaltyActivationStepVisual(inactiveIcon, inactiveTextColor)
    fun getActiveStep() = LoyaltyActivationStepVisual(activeIcon, activeTextColor)
    fun getDoneStep() = LoyaltyActivationStepVisual(doneIcon, doneTextColor)

    fun getSignInStep(isSignedIn: Boolean) = if (isSignedIn) getDoneStep() else getActiveStep()

    /**
     * The card row stays inactive without a card even when isComplete is true; for example
     * hasCard=false with isComplete=true gives the inactive visual, because the first branch wins.
     */
    fun getCardStep(hasCard: Boolean, isComplete: Boolean) =
            when {
                !hasCard -> getInactiveStep()
                isComplete -> getDoneStep()
                else -> getActiveStep()
            }

    /**
     * The points row never reaches the done look: both flags true give active, and any false flag
     * gives inactive.
     */
    fun getPointsStep(hasCard: Boolean, hasPoints: Boolean) =
            if (hasPoints && hasCard) getActiveStep() else getInactiveStep()
}
