/*
 * Draws a loyalty progress bar of three tier markers joined by two lines, where each element has
 * an active view and an inactive view. setActiveTier turns a tier into the run of elements to
 * highlight, counted from the scout end. setViewsAsActive then hides one view of each pair and
 * shows the other. The companion's static method accepts a nullable tier and ignores null.
 */
package com.draviria.android.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.draviria.android.loyalty.model.logic.LoyaltyWallet.UserTier
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetLoyaltyProgressBinding
import com.evtevia.skypicker.extension.setInvisible

class LoyaltyProgressWidget : ConstraintLayout {

    private val binding: WidgetLoyaltyProgressBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // The last argument true attaches the inflated layout to this ConstraintLayout, so the
        // widget itself holds the inflated views.
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_loyalty_progress, this, true)
    }
    fun setActiveTier(tier: UserTier) {
        when (tier) {
            UserTier.NONE -> setNoneActive()
            UserTier.SCOUT -> setScoutActive()
            UserTier.ADVENTURER -> setAdventurerActive()
            UserTier.CAPTAIN -> setCaptainActive()
            else -> Unit
        }
    }

    private fun setNoneActive() = setViewsAsActive()

    private fun setScoutActive() = setViewsAsActive(scout = true)

    /**
     * For example, ADVENTURER makes scout, the left line and adventurer active, while the right
     * line and captain stay inactive.
     */
    private fun setAdventurerActive() = setViewsAsActive(scout = true, leftLine = true, adventurer = true)

    private fun setCaptainActive() = setViewsAsActive(scout = true, leftLine = true, adventurer = true, rightLine = true, captain = true)

    /**
     * Each flag picks which view of its pair is hidden. True hides the inactive view and false
     * hides the active one. Every call sets all five pairs, so nothing from an earlier tier
     * carries over.
     */
    private fun setViewsAsActive(scout: Boolean = false, leftLine: Boolean = false, adventurer: Boolean = false,
                                 rightLine: Boolean = false, captain: Boolean = false) {
        binding.scoutActive.setInvisible(!scout)
        binding.scoutInactive.setInvisible(scout)
        binding.leftLineActive.setInvisible(!leftLine)
        binding.leftLineInactive.setInvisible(leftLine)
        binding.adventurerActive.setInvisible(!adventurer)
        binding.adventurerInactive.setInvisible(adventurer)
        binding.rightLineActive.setInvisible(!rightLine)
        binding.rightLineInactive.setInvisible(rightLine)
        binding.captainActive.setInvisible(!captain)
        binding.captainInactive.setInvisible(captain)
    }

    companion object {
        @JvmStatic
        fun setActiveTier(widget: LoyaltyProgressWidget, tier: UserTier?) {
            if (tier != null) {
                widget.setActiveTier(tier)
            }
        }
    }

}
