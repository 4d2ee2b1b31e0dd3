package com.draviria.android.feature.webview.api.domain

import android.content.Context
import androidx.annotation.StringRes
import com.draviria.android.feature.webview.api.R
import com.draviria.android.shared.utils.PersistentData
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Sealed interface defining different types of web view pages in the application.
 *
 * A page opened in the web view, with its URL, title and behaviour flags.
 *
 * Serialized as a sealed hierarchy, so each implementation is stored with its type and restored as
 * that same subtype.
 *
 * Subclasses are serialized with their class names as the sealed type discriminator, so renaming
 * or moving one changes the stored form.
 */
@Serializable
sealed interface WebViewPage : PersistentData {

    /**
     * The URL to show in the WebView.
     */
    val url: String
    /**
     * String resource id of the title to show for the WebView page.
     *
     * Both titles are nullable, so a page may give a string resource, literal text, or neither.
     * PaymentMethods, PriceAlerts and ReferFriend set a resource id by default and leave the string
     * title null.
     *
     * Targets the getter, since an interface property has no field to annotate.
     */
    @get:StringRes
    val titleResId: Int?
    /**
     * The title to show for the WebView page.
     */
    val title: String?
    /**
     * If true, the user will be asked to confirm before leaving the page.
     */
    val confirmBeforeClosing: Boolean
    /**
     * If true, the current language is injected into the page.
     *
     * ReferFriend defaults this flag to true, while its other three flags default to false.
     */
    val injectLanguage: Boolean
    /**
     * If true, back navigation is disabled.
     */
    val disableBackNavigation: Boolean
    /**
     * If true, screenshots of the WebView screen are disabled.
     */
    val disableScreenshots: Boolean

    /**
     * New subtypes need this annotation too, or they cannot be serialized through the interface.
     */
    @Serializable
    class BillingAddresses(
        override val url: String = "https://www.travel-portal.example/en/user/settings/?tab=billing",
        override val titleResId: Int? = R.string.mobile_saved_billing_billing_details_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * Every parameter has a default, so ContactUs() needs no arguments.
     */
    @Serializable
    class ContactUs(
        override val url: String = "https://travel.example/help/contact",
        override val titleResId: Int? = R.string.mobile_core_profile_text_contact_us,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * A WebView page for an arbitrary URL; every option except the URL is optional.
     */
    @Serializable
    data class Custom(
        override val url: String,
        override val titleResId: Int? = null,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = false,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * Help page, titled with the FAQ string resource by default.
     */
    @Serializable
    class Faq(
        override val url: String = "https://www.travel-portal.example/help",
        override val titleResId: Int? = R.string.mobile_core_profile_text_frequently_asked_questions,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    /**
     * Help with a delayed flight, titled with the FAQ string resource.
     */
    @Serializable
    class HelpWithDelay(
        override val url: String = "https://www.travel-portal.example/help/search/article/flight-delay",
        override val titleResId: Int? = R.string.mobile_core_profile_text_frequently_asked_questions,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    @Serializable
    class FareLock(
        override val url: String = FARELOCK_PAGE_URL,
        override val titleResId: Int? = R.string.mobile_ancillaries_farelock_account_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    @Serializable
    class KiwiCredit(
        override val url: String = "https://www.app-host.example/user/?tab=credit",
        override val titleResId: Int? = R.string.mobile_core_profile_text_kiwi_com_credit,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    /**
     * Help article about credit, shown with the language injected by default.
     */
    @Serializable
    class KiwiCreditHelp(
        override val url: String = "https://www.app.example/help/search/article/17",
        override val titleResId: Int? = R.string.mobile_core_profile_text_kiwi_com_credit,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * Only url is required, and language injection is on by default.
     */
    @Serializable
    data class KiwiBase(
        override val url: String,
        override val titleResId: Int? = null,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    /**
     * Every field has a default, so a bare KiwiGuarantee() opens the fixed help article under its
     * string-resource title.
     */
    @Serializable
    data class KiwiGuarantee(
        override val url: String = "https://help.example/search/article/28",
        @StringRes override val titleResId: Int? = R.string.mobile_core_profile_text_disruption_protection,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    /**
     * Payment methods web page.
     *
     * @property url The URL of the payment methods page.
     * @property titleResId The resource ID of the title for the payment methods page.
     * @property title The title string for the payment methods page.
     * @property confirmBeforeClosing Whether the user should confirm before closing the payment methods page.
     * @property disableBackNavigation Whether to disable back navigation for the payment methods page.
     * @property injectLanguage Whether to inject the language into the payment methods page.
     * @property disableScreenshots Whether to disable screenshots on the payment methods page.
     */
    @Serializable
    data class PaymentMethods(
        override val url: String = "https://www.travel-app.example/en/user/settings/?tab=payment",
        override val titleResId: Int? = R.string.mobile_core_profile_text_payment_options,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    @Serializable
    class PersonalDetails(
        override val url: String = "https://www.travel.example/user/settings/?tab=settings",
        override val titleResId: Int? = R.string.mobile_core_personal_details_title_personal_details,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = true
    ) : WebViewPage

    @Serializable
    data class PriceAlerts(
        override val url: String = "https://www.travel.example/user/?tab=price-alerts",
        override val titleResId: Int? = R.string.mobile_core_profile_text_price_alerts,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * injectLanguage has no default, so direct callers must choose it. The Context constructor
     * matches only exact en_US, so es_US or plain en gets the generic page.
     */
    @Serializable
    class PrivacyPolicy(
        override val url: String,
        override val titleResId: Int? = R.string.mobile_core_profile_text_privacy_policy,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage {
        // US locale gets its own policy page; every other locale gets the generic page with the language injected.
        constructor(context: Context) : this(
            url = if (context.resources.configuration.locales[0] == Locale.US)
                "https://www.app.example/us/pages/content/privacy"
            else
                "https://www.app.example/pages/content/privacy",
            injectLanguage = context.resources.configuration.locales[0] != Locale.US
        )
    }

    /**
     * The privacy notice of the user research that the results feedback form asks to take part in.
     */
    @Serializable
    class PrivacyPolicyUxr(
        override val url: String = "https://www.app.example/pages/content/privacy-user-research",
        override val titleResId: Int? = R.string.mobile_core_profile_text_privacy_policy,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * The refer-a-friend page.
     */
    @Serializable
    data class ReferFriend(
        override val url: String = "https://www.travel-app.example/user/?tab=refer-friend",
        override val titleResId: Int? = R.string.mobile_mmb_refer_a_friend_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    @Serializable
    class ResetPassword(
        override val url: String,
        override val titleResId: Int? = R.string.account_reset_password,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * A WebView page showing the user's saved travelers settings.
     */
    @Serializable
    class SavedTravelers(
        override val url: String = "https://www.travel.example/user/settings/?tab=travelers",
        override val titleResId: Int? = R.string.mobile_booking_co_traveler_saved_travelers_title,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * Every property has a default, so TermsAndConditions() gives the legal page with language
     * injection enabled.
     */
    /**
     * The self-transfer help article, untitled.
     */
    @Serializable
    class SelfTransfer(
        override val url: String = "https://www.travel-portal.example/help/search/article/self-transfer",
        override val titleResId: Int? = null,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    @Serializable
    class TermsAndConditions(
        override val url: String = "https://www.travel.example/content/legal",
        override val titleResId: Int? = R.string.mobile_core_profile_text_terms_and_conditions,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false,
    ) : WebViewPage

    /**
     * By default the title comes from a string resource, title stays null, and language injection
     * is on.
     */
    @Serializable
    public class TermsOfUse(
        override val url: String = "https://www.company.example/content/terms",
        override val titleResId: Int? = R.string.mobile_core_profile_text_terms_of_use,
        override val title: String? = null,
        override val confirmBeforeClosing: Boolean = false,
        override val disableBackNavigation: Boolean = false,
        override val injectLanguage: Boolean = true,
        override val disableScreenshots: Boolean = false
    ) : WebViewPage

    companion object
}

/**
 * File-private, so only FareLock's default url uses it; callers can pass their own url instead.
 */
private const val FARELOCK_PAGE_URL = "https://www.fares.example/user?tab=locked-prices"
