/*
 * Holds indicator views and colors the one at activePosition with the product color and every
 * other one with a lighter ink color. Callers add indicators with addIndicatorView and then choose
 * the current one with activatePosition, which retints the whole list. The active position is
 * saved in a Bundle together with the superclass state and reapplied on restore.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.DrawableCompat
import com.skypicker.main.R

class CarouselSnapIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val indicatorList = mutableListOf<View>()
    /**
     * May be past the end of the list; for example, position 5 with three indicators leaves all
     * three in the inactive color.
     */
    private var activePosition = 0

    init {
        // indicatorList is still empty here, so nothing is tinted until activatePosition runs.
        initialize()
    }

    fun addIndicatorView(@LayoutRes layoutId: Int) {
        // Inflating with attachToRoot true returns this layout rather than the new view, so the
        // cast holds and the added view is read back as the last child.
        val newIndicator = LayoutInflater.from(context).inflate(layoutId, this, true) as CarouselSnapIndicator
        val indicatorView = newIndicator.getChildAt(newIndicator.childCount - 1)
        indicatorList.add(indicatorView)
    }

    fun activatePosition(position: Int) {
        activePosition = position
        initActivePosition()
        invalidate()
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(KEY_SUPER, super.onSaveInstanceState())
        bundle.putInt(KEY_POS, activePosition)
        return bundle
    }

    /**
     * Expects the Bundle built by onSaveInstanceState; a missing position reads as 0.
     */
    override fun onRestoreInstanceState(parcel: Parcelable) {
        val bundle = parcel as Bundle
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER))
        activatePosition(bundle.getInt(KEY_POS))
    }

    private fun initialize() {
        initActivePosition()
    }

    private fun initActivePosition() {
        // Every indicator is reset first, so only one stays highlighted after a position change.
        indicatorList.map { setIndicatorTint(it, resources.getColor(R.color.ink_lighter)) }
        if (indicatorList.size > activePosition) {
            setIndicatorTint(
                indicatorList[activePosition],
                resources.getColor(R.color.product_normal)
            )
        }
    }

    private fun setIndicatorTint(indicator: View, color: Int) {
        when (indicator) {
            is TextView -> {
                indicator.setTextColor(color)
            }
            else -> {
                // Below API 21 the background is tinted through a DrawableCompat wrapper and set
                // back unwrapped; later versions apply a SRC_IN filter directly; either path needs
                // a non-null background.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    val drawable = DrawableCompat.wrap(indicator.background)
                    DrawableCompat.setTint(drawable, color)
                    indicator.background = DrawableCompat.unwrap(drawable)
                    indicator.invalidate()
                } else {
                    indicator.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    companion object {
        private const val KEY_SUPER = "SUPER"
        private const val KEY_POS = "POSITION"
    }
}
