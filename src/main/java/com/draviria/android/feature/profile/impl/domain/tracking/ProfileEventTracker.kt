/*
 * Sends profile analytics: one displayed event for the screen, and one option-selected event for
 * each option handler. Every option handler goes through a single private helper, each with its
 * matching option value.
 */
package com.draviria.android.feature.profile.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.profile.DisplayedEvent
import com.draviria.mobile.events.account.profile.OptionSelectedEvent
import com.draviria.mobile.events.account.profile.OptionSelectedEvent.Option

/**
 * Reports the profile screen being shown and each of its options the user picks.
 */
class ProfileEventTracker(
    private val eventSender: EventSender,
) {

    /**
     * Carries no data; each call sends a new event, so the caller decides how often a display
     * counts.
     */
    fun onProfileDisplayed() = eventSender.sendEvent(DisplayedEvent())

    fun onSignInClicked() = selected(Option.SignIn)

    fun onSignOutClicked() = selected(Option.SignOut)

    fun onInboxClicked() = selected(Option.Inbox)

    fun onPriceAlertsClicked() = selected(Option.PriceAlerts)

    /**
     * Handler names and option names do not always match, as here and for feedback and Twitter.
     * Follow the mapping in the code when reading the analytics.
     */
    fun onFaqClicked() = selected(Option.FrequentlyAskedQuestions)

    fun onContactUsClicked() = selected(Option.ContactUs)

    fun onFareLockClicked() = selected(Option.FareLock)

    fun onPersonalDetailsClicked() = selected(Option.PersonalDetails)

    fun onSavedTravelersClicked() = selected(Option.SavedTravelers)

    fun onPaymentOptionsClicked() = selected(Option.PaymentOptions)

    fun onBillingDetailsClicked() = selected(Option.BillingDetails)

    fun onKiwiCreditClicked() = selected(Option.KiwiCredit)

    fun onMeasureBagsClicked() = selected(Option.MeasureBags)

    fun onChangePasswordClicked() = selected(Option.ChangePassword)

    fun onAppPreferencesClicked() = selected(Option.AppPreferences)

    fun onFeedbackClicked() = selected(Option.GiveFeedback)

    fun onFollowOnTwitterClicked() = selected(Option.Twitter)

    fun onFollowOnFacebookClicked() = selected(Option.Facebook)

    fun onFollowOnInstagramClicked() = selected(Option.Instagram)

    fun onFollowOnYoutubeClicked() = selected(Option.Youtube)

    fun onFollowOnTiktokClicked() = selected(Option.Tiktok)

    fun onKiwiGuaranteeClicked() = selected(Option.KiwiGuarantee)

    fun onTermsAndPoliciesClicked() = selected(Option.TermsAndPolicies)

    /**
     * Every option handler goes through here, so a new option needs a handler and an Option value.
     * The handlers return whatever sendEvent returns because they are expression bodies.
     */
    private fun selected(option: Option) = eventSender.sendEvent(OptionSelectedEvent(option))
}
