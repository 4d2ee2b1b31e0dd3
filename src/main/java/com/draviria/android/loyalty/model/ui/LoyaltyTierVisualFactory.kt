/*
 * Turns a user's tier, the points expiry date and point counts into localized texts for the
 * current-tier card and the next-tier card. createActiveTierVisual and createNextTierVisual each
 * branch on the tier and hand off to private builders that fetch strings from ResourcesHelper. The
 * bullet builders are shared, so a tier's benefits read the same whether shown as current or as
 * next. Strings are looked up on every call and are not cached.
 */
package com.draviria.android.loyalty.model.ui

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.skypicker.main.R

import org.joda.time.DateTime

/**
 * Creates a pair - active tier visual and next tier visual
 */
class LoyaltyTierVisualFactory(private val resources: ResourcesHelper,
                               private val unitsHelper: UnitsHelper) {

    /**
     * Scout benefits appear only on the active card, since no tier here maps its next tier to
     * SCOUT.
     */
    private fun getScoutInfo() = LoyaltyTierInfoVisual(
            bullet1 = resources.getString(R.string.mobile_mmb_my_compass_scout_tier_text_points_for_purchases),
            bullet2 = resources.getString(R.string.mobile_mmb_my_compass_scout_tier_text_discounts_on_bookings),
            bullet3 = resources.getString(R.string.mobile_mmb_my_compass_scout_tier_text_plus_customer_care)
    )

    private fun getAdventurerInfo() = LoyaltyTierInfoVisual(
            bullet1 = resources.getString(R.string.mobile_mmb_my_compass_adventurer_tier_text_boost_in_earning),
            bullet2 = resources.getString(R.string.mobile_mmb_my_compass_adventurer_tier_text_discounts_on_bookings),
            bullet3 = resources.getString(R.string.mobile_mmb_my_compass_adventurer_tier_text_plus_customer_care)
    )

    private fun getCaptainInfo() = LoyaltyTierInfoVisual(
            bullet1 = resources.getString(R.string.mobile_mmb_my_compass_captain_tier_text_boost_in_earning),
            bullet2 = resources.getString(R.string.mobile_mmb_my_compass_captain_tier_text_discounts_on_bookings),
            bullet3 = resources.getString(R.string.mobile_mmb_my_compass_adventurer_tier_text_plus_customer_care)
    )


    /**
     * NONE yields the default visual and ignores expiration and pointsRemaining; every other tier
     * gets a title, its bullets and an expiry notice. Because this when is an expression over the
     * enum with no else, a new UserTier value stops compilation until it is handled here.
     */
    fun createActiveTierVisual(userTier: LoyaltyWallet.UserTier, expiration: DateTime, pointsRemaining: Int) =
            when (userTier) {
                LoyaltyWallet.UserTier.NONE -> LoyaltyActiveTierVisual()
                LoyaltyWallet.UserTier.SCOUT -> createScoutActiveTierVisual(expiration, pointsRemaining)
                LoyaltyWallet.UserTier.ADVENTURER -> createAdventurerActiveTierVisual(expiration, pointsRemaining)
                LoyaltyWallet.UserTier.CAPTAIN -> createCaptainActiveTierVisual(expiration, pointsRemaining)
            }


    /**
     * The next tier is one step up: SCOUT leads to ADVENTURER and ADVENTURER to CAPTAIN. CAPTAIN
     * has no step above it here, so it gets the empty visual, as NONE does, and
     * LoyaltyNextTierVisual.isEmpty reports true for both; pointsToNextTier is ignored in those
     * cases.
     */
    fun createNextTierVisual(userTier: LoyaltyWallet.UserTier, pointsToNextTier: Int) =
            when (userTier) {
                LoyaltyWallet.UserTier.NONE -> LoyaltyNextTierVisual()
                LoyaltyWallet.UserTier.SCOUT -> createAdventurerNextTierVisual(pointsToNextTier)
                LoyaltyWallet.UserTier.ADVENTURER -> createCaptainNextTierVisual(pointsToNextTier)
                LoyaltyWallet.UserTier.CAPTAIN -> LoyaltyNextTierVisual()
            }

    private fun createScoutActiveTierVisual(time: DateTime, pointsRemaining: Int): LoyaltyActiveTierVisual {
        return LoyaltyActiveTierVisual(LoyaltyWallet.UserTier.SCOUT,
                resources.getString(R.string.mobile_mmb_my_compass_scout_tier_title_scout_benefits),
                getScoutInfo(),
                createPointsExpirationNotice(time, pointsRemaining)
        )
    }

    private fun createAdventurerActiveTierVisual(time: DateTime, pointsRemaining: Int): LoyaltyActiveTierVisual {
        return LoyaltyActiveTierVisual(LoyaltyWallet.UserTier.ADVENTURER,
                resources.getString(R.string.mobile_mmb_my_compass_adventurer_tier_title_adventurer_benefits),
                getAdventurerInfo(),
                createPointsExpirationNotice(time, pointsRemaining)
        )
    }

    private fun createCaptainActiveTierVisual(time: DateTime, pointsRemaining: Int): LoyaltyActiveTierVisual {
        return LoyaltyActiveTierVisual(LoyaltyWallet.UserTier.CAPTAIN,
                resources.getString(R.string.mobile_mmb_my_compass_captain_tier_title_captain_benefits),
                getCaptainInfo(),
                createPointsExpirationNotice(time, pointsRemaining)
        )
    }

    /**
     * Formats the date with the DATE output of unitsHelper, then passes the date and the point
     * count as the two format arguments, in that order; for example pointsRemaining 1200 goes in
     * as the second argument.
     */
    private fun createPointsExpirationNotice(time: DateTime, pointsRemaining: Int): String {
        return resources.getString(R.string.mobile_mmb_my_compass_tier_points_text_valid_until,
                unitsHelper.formatTime(time, UnitsHelper.TimeOutput.DATE),
                pointsRemaining
        )
    }

    /**
     * The title comes from the scout-tier resources because only scouts are offered this card; it
     * is paired with the adventurer bullets.
     */
    private fun createAdventurerNextTierVisual(pointsToNextTier: Int): LoyaltyNextTierVisual {
        return LoyaltyNextTierVisual(LoyaltyWallet.UserTier.ADVENTURER,
                resources.getString(R.string.mobile_mmb_my_compass_scout_tier_title_become_adventurer),
                getAdventurerInfo(),
                createPointsForNextTierNotice(pointsToNextTier)
        )
    }

    /**
     * Only adventurers are offered this card, so its title comes from the adventurer-tier
     * resources while the bullets are the captain's.
     */
    private fun createCaptainNextTierVisual(pointsToNextTier: Int): LoyaltyNextTierVisual {
        return LoyaltyNextTierVisual(LoyaltyWallet.UserTier.CAPTAIN,
                resources.getString(R.string.mobile_mmb_my_compass_adventurer_tier_title_become_captain),
                getCaptainInfo(),
                createPointsForNextTierNotice(pointsToNextTier)
        )
    }

    /**
     * The count is passed as the only format argument and is not formatted first, so 500 goes in
     * as the integer 500.
     */
    private fun createPointsForNextTierNotice(pointsToNextTier: Int): String {
        return resources.getString(R.string.mobile_mmb_my_compass_tier_points_label_points_needed,
                pointsToNextTier
        )
    }
}
