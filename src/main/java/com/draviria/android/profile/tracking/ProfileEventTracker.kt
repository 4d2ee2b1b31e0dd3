/*
 * Reports user actions on the profile screen to logging. Each public method handles one action: it
 * asks ProfileEventFactory for the matching event and passes it straight to
 * BaseEventHelper.sendEvent. Callers only need to call the method for the action that happened. No
 * state is kept between calls. The displayed event and the option events take the same
 * factory-then-send path.
 */
package com.draviria.android.profile.tracking

import com.draviria.android.core.helper.BaseEventHelper

class ProfileEventTracker(
    private val factory: ProfileEventFactory,
    private val eventHelper: BaseEventHelper
) {

    /**
     * ProfileOptionChosen receives the value string, not the constant name. The values mix
     * camelCase and spaced words, so editing one changes the logged text for that option.
     */
    enum class Option(val value: String) {
        RATE_US("rateUs"),
        LOGIN("login"),
        LOGOUT("logout"),
        ACCOUNT("account"),
        HELPDESK_MESSAGES("helpdesk"),
        HELP("help"),
        TERMS("termsAndConditions"),
        TERMS_OF_USE("termsOfUse"),
        PRIVACY_POLICY("privacyPolicy"),
        GUARANTEE("guarantee"),
        SETTINGS("appSettings"),
        CARD_MANAGEMENT("Card Management"),
        PRICE_ALERTS("priceAlerts"),
        REFER_FRIEND("Refer a Friend"),
        BAGS_MEASURING("Bags Measuring"),
        MESSAGES("Messages"),
        SAVED_TRAVELERS("Saved Travelers"),
        COMPASS("Compass"),
    }

    /**
     * This is the only call that sends an event without an option, using the factory's separate
     * displayed event.
     */
    fun onProfileDisplayed() {
        eventHelper.sendEvent(factory.createProfileDisplayed())
    }

    fun onTermsClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.TERMS))
    }

    fun onTermsOfUseClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.TERMS_OF_USE))
    }

    fun onPrivacyPolicyClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.PRIVACY_POLICY))
    }

    /**
     * HELPDESK_MESSAGES ("helpdesk") is a separate option from MESSAGES, which onMessagesClicked
     * sends.
     */
    fun onHelpdeskMessagesClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.HELPDESK_MESSAGES))
    }

    fun onHelpClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.HELP))
    }

    fun onGuaranteeClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.GUARANTEE))
    }

    /**
     * Method names and options don't always match by name: sign-in maps to LOGIN, the logged user
     * to ACCOUNT, payment methods to CARD_MANAGEMENT and onBagdalfClicked to BAGS_MEASURING.
     */
    fun onSignInClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.LOGIN))
    }

    fun onLoggedUserClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.ACCOUNT))
    }

    fun onReferFriendClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.REFER_FRIEND))
    }

    fun onManagePaymentMethodsClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.CARD_MANAGEMENT))
    }

    fun onSettingsClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.SETTINGS))
    }

    fun onMessagesClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.MESSAGES))
    }

    fun onSavedTravelersClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.SAVED_TRAVELERS))
    }

    fun onPriceAlertClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.PRICE_ALERTS))
    }

    fun onSignOutClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.LOGOUT))
    }

    fun onRateUsClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.RATE_US))
    }

    fun onBagdalfClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.BAGS_MEASURING))
    }

    fun onCompassClicked() {
        eventHelper.sendEvent(factory.createProfileOptionChosen(Option.COMPASS))
    }
}
