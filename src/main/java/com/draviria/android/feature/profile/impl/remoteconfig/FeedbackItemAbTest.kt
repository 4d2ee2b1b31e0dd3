/*
 * Declares the A/B test for the profile feedback item. It maps the remote key to four variants,
 * each identified by the string value that remote config returns for it.
 */
package com.draviria.android.feature.profile.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.AbVariant

object FeedbackItemAbTest : AbTest<FeedbackItemAbTest.Variant> {

    override val firebaseKey = "ab_profile_feedback_item"
    override val variants: List<Variant> = listOf(
        Variant.Hidden,
        Variant.AllUsers,
        Variant.SignedUsers,
        Variant.None,
    )
    override val defaultVariant: Variant = Variant.None

    /**
     * Each variant is a singleton object holding its remote value, so variants can be compared by
     * identity and matched exhaustively in a when.
     */
    sealed class Variant(override val firebaseValue: String) : AbVariant {
        object Hidden : Variant("ab_profile_feedback_item_hidden")
        object AllUsers : Variant("ab_profile_feedback_item_all_users")
        object SignedUsers : Variant("ab_profile_feedback_item_signed_users")
        object None : Variant("ab_profile_feedback_item_none")
    }
}
