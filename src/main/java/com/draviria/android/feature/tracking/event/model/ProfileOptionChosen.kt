/*
 * Tracking event that records one chosen profile option, whose logged string comes from the nested
 * enum through LoggingEnum.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

class ProfileOptionChosen(val option: Option) : BaseLogEvent() {

    /**
     * Each value string is set explicitly, so renaming a constant leaves what LoggingEnum exposes
     * unchanged; most values are the constant name in lower camel case.
     */
    enum class Option(override val value: String) : LoggingEnum {
        SignIn("signIn"),
        SignOut("signOut"),
        Inbox("inbox"),
        PriceAlerts("priceAlerts"),
        Help("help"),
        FaqChat("faqChat"),
        FareLock("fareLock"),
        PersonalDetails("personalDetails"),
        SavedTravelers("savedTravelers"),
        PaymentOptions("paymentOptions"),
        BillingDetails("billingDetails"),
        KiwiCredit("kiwiCredit"),
        MeasureBags("measureBags"),
        ChangePassword("changePassword"),
        AppPreferences("appPreferences"),
        Feedback("feedback"),
        /**
         * The FollowOn entries drop their prefix, so FollowOnTwitter exposes twitter, not
         * followOnTwitter.
         */
        FollowOnTwitter("twitter"),
        FollowOnFacebook("facebook"),
        FollowOnInstagram("instagram"),
        FollowOnYoutube("youtube"),
        FollowOnTiktok("tiktok"),
        KiwiGuarantee("kiwiGuarantee"),
        TermsAndPolicies("termsAndPolicies"),
    }
}
