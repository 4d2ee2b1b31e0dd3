/*
 * Draws text in the icon font and raises it by a fifth of the font ascent.
 */
package com.draviria.android.ancillaries.model.ui.booking

import android.text.TextPaint

import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.utils.text.CustomTypefaceSpan

class OrbitSpan(resources: ResourcesHelper) : CustomTypefaceSpan(resources.iconFont) {

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // Ascent is negative, so an ascent of -50 adds 10 to baselineShift and lifts the glyphs.
        textPaint.baselineShift -= (textPaint.ascent() * ORBIT_SHIFT_RATIO).toInt()
    }

    /**
     * All instances compare equal because none holds state.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    private companion object {
        const val ORBIT_SHIFT_RATIO = 0.2f
    }
}
