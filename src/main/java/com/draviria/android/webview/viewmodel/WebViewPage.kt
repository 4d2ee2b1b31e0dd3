package com.draviria.android.webview.viewmodel

import androidx.annotation.StringRes
import com.skypicker.main.R

/**
 * A page the old web view opens: its default url (the caller may pass another), the title shown in the toolbar
 * (none: an empty title) and whether leaving it asks first. Pages without a url always get one from the caller.
 */
enum class WebViewPage(
    val url: String?,
    @StringRes val titleResourceId: Int?,
    val showCloseWarning: Boolean = false
) {
    CUSTOM(null, null),
    APAXI(null, null),
    HELPDESK_MESSAGE(null, R.string.mobile_helpdesk_messages_helpdesk_title, true),
    HELPDESK_CONTACT_US("https://www.draviria.com/help/contact/", R.string.mobile_helpdesk_messages_helpdesk_button_contact_us, true),
    PAGE_3D_SECURE(null, null, true),
    PAYPAL(null, null, true),
    ALIPAY(null, null, true),
    // The insurance terms are a PDF: the web view shows it through a document viewer, the PDF's url is appended.
    INSURANCE("https://docs.google.com/viewer?embedded=true&url=", R.string.mobile_edit_insurance_title),
    // The reset token from the deep link is appended.
    RESET_PASSWORD("https://www.draviria.com/reset-password/", R.string.account_reset_password),
    TERMS("https://www.draviria.com/content/terms", R.string.mobile_core_profile_text_terms_and_conditions),
    TERMS_OF_USE("https://www.draviria.com/content/terms-of-use", R.string.mobile_core_profile_text_terms_of_use),
    PRIVACY_EN("https://www.draviria.com/pages/content/privacy", R.string.mobile_core_profile_text_privacy_policy),
    PRIVACY_US("https://www.draviria.com/us/pages/content/privacy", R.string.mobile_core_profile_text_privacy_policy),
    FAQ("https://www.draviria.com/help", R.string.mobile_core_profile_text_frequently_asked_questions),
    KIWI_GUARANTEE("https://www.draviria.com/help/search/article/28", R.string.mobile_core_profile_text_disruption_protection),
    REFER_FRIEND("https://www.draviria.com/help/search/article/refer-a-friend", R.string.mobile_mmb_refer_a_friend_title),
    CONTENT_FEEDBACK("https://www.draviria.com/pages/content/feedback", R.string.mobile_core_profile_text_share_your_feedback),
    COMPASS("https://www.draviria.com/help/search/article/compass", null),
    COMBINED_TRIP("https://www.draviria.com/help/search/article/combined-trip", null),
    THROW_AWAY_INFO("https://www.draviria.com/help/search/article/throwaway-ticketing", null),
    HAND_BAGS_ONLY("https://www.draviria.com/help/search/article/hand-baggage-only", null),
    PRIORITY_BOARDING_INFO("https://www.draviria.com/help/search/article/priority-boarding", null),
    CABIN_BAGGAGE("https://www.draviria.com/help/search/article/cabin-baggage", null),
    CHECKED_BAGGAGE("https://www.draviria.com/help/search/article/checked-baggage", null),
    DISABLED_BAGS_IN_MMB("https://www.draviria.com/help/search/article/adding-baggage-after-booking", null),
    SELF_TRANSFER("https://www.draviria.com/help/search/article/self-transfer", null),
    HOW_TO_CHECK_IN("https://www.draviria.com/help/search/article/check-in", null),
    VISA_GUIDE("https://www.draviria.com/help/search/article/visa-guide", null),
    CORONAVIRUS_INFO("https://www.draviria.com/pages/content/coronavirus", null),
    LOYALTY_LANDING_PAGE("https://www.draviria.com/pages/content/rewards", null),
    FLY_TO_CAMPAIGN_ENG("https://www.draviria.com/en/pages/content/fly-to", null),
    FLY_TO_CAMPAIGN_IT("https://www.draviria.com/it/pages/content/fly-to", null)
}
