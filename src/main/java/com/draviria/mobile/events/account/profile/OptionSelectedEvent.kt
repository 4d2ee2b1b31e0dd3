/*
 * Describes an analytics event for a choice made on the profile screen, serialized with
 * kotlinx.serialization. The module, category, action and destinations are fixed per class and
 * marked @Transient, so they are not written into the serialized form. That form carries the
 * chosen option and the screen. Equality, hashing and the string form depend only on the option.
 */
package com.draviria.mobile.events.account.profile

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One of the profile screen's options is selected.
 */
@Serializable
class OptionSelectedEvent(
    private val option: Option
) : Event {

    /**
     * @suppress
     */
    @Transient
    override val module = "account"

    /**
     * @suppress
     */
    @Transient
    override val category = "profile"

    /**
     * @suppress
     */
    @Transient
    override val action = "option selected"

    /**
     * @suppress
     */
    @Transient
    override val destinations = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    // Only written when it differs from the default.
    private val screen: Screen = Screen.Profile

    // Equality only considers the selected option.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionSelectedEvent) return false
        // Only the option is compared; screen is ignored.
        return option == other.option
    }

    /**
     * Hashes the option alone, so options that compare equal also hash equal, as hash-based
     * collections require.
     */
    override fun hashCode(): Int = option.hashCode()

    /**
     * Prints the enum constant's Kotlin name, not its serial name; for example, SignIn shows as
     * "option=SignIn", not "sign in".
     */
    override fun toString(): String = "OptionSelectedEvent(option=$option)"

    /**
     * @suppress
     */
    @Serializable
    enum class Option {
        @SerialName("app preferences") AppPreferences,
        @SerialName("billing details") BillingDetails,
        @SerialName("change password") ChangePassword,
        @SerialName("facebook") Facebook,
        @SerialName("faq chat") FaqChat,
        @SerialName("fare lock") FareLock,
        @SerialName("give feedback") GiveFeedback,
        @SerialName("help") Help,
        @SerialName("frequently asked questions") FrequentlyAskedQuestions,
        @SerialName("inbox") Inbox,
        @SerialName("instagram") Instagram,
        @SerialName("kiwi credit") KiwiCredit,
        @SerialName("kiwi guarantee") KiwiGuarantee,
        @SerialName("measure bags") MeasureBags,
        @SerialName("notification preferences") NotificationPreferences,
        @SerialName("payment options") PaymentOptions,
        @SerialName("personal details") PersonalDetails,
        @SerialName("price alerts") PriceAlerts,
        @SerialName("privacy settings") PrivacySettings,
        @SerialName("saved travelers") SavedTravelers,
        @SerialName("sign in") SignIn,
        @SerialName("sign out") SignOut,
        @SerialName("support") Support,
        @SerialName("conversations") Conversations,
        @SerialName("contact us") ContactUs,
        @SerialName("terms and policies") TermsAndPolicies,
        @SerialName("tiktok") Tiktok,
        @SerialName("twitter") Twitter,
        @SerialName("youtube") Youtube
    }
}
