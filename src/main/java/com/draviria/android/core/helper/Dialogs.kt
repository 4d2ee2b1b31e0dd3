/*
 * Builds and shows the app's modal alerts on one AppCompatActivity. Text and colors come from
 * ResourcesHelper, country names from LocalesHelper and the online check from NetworkHelper. Most
 * show methods run the same sequence: clear their slot field through dismissIfDisplayed, which
 * closes any visible earlier dialog and returns null, then build an AlertDialog, register a
 * dismiss listener that nulls the slot, show it and store it. A repeat call therefore closes the
 * earlier dialog instead of stacking a second one, and methods that share a slot close each
 * other's dialogs. Lambda callbacks are wrapped into DialogInterface.OnClickListener, and several
 * overloads delegate to one another down to a single builder.
 */
package com.draviria.android.core.helper

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.formatHtml
import com.evtevia.skypicker.extension.formatHtmlWithLists
import com.evtevia.skypicker.extension.removeHtml
import timber.log.Timber

/**
 * The activity is the context of every dialog, so each dialog belongs to that activity's window.
 * resources supplies strings and colors, localesHelper turns country entries into display names,
 * and networkHelper decides the connection alert's wording. The slot fields live in the instance,
 * so one call closes another's dialog only when both go through the same Dialogs object.
 */
class Dialogs(
    private val activity: AppCompatActivity,
    private val resources: ResourcesHelper,
    private val networkHelper: NetworkHelper,
    private val localesHelper: LocalesHelper
) : Helper() {

    /**
     * Each field below holds the dialog a show method last displayed. In most methods it is nulled
     * by that dialog's dismiss listener, or by dismissIfDisplayed before a new dialog for the same
     * slot is built. A null slot means no dialog from that slot is known to be on screen.
     */
    private var priceChangeAlert: AlertDialog? = null
    /**
     * showPaymentAlert, showGeneralPaymentErrorAlert and showDisagreementNewsletterAlert also fill
     * this slot, because they all go through showHtmlInfoAlert, so any of them replaces the
     * others.
     */
    private var htmlInfoAlert: AlertDialog? = null
    private var noAdultAlert: AlertDialog? = null
    private var notEnoughAdultsAlert: AlertDialog? = null
    private var restartAppAlert: AlertDialog? = null
    private var logoutConfirmAlert: AlertDialog? = null
    private var missingFieldsAlert: AlertDialog? = null
    /**
     * Shared by the terms, visas and health-declaration alerts: showing any one of them closes
     * whichever of the three is up.
     */
    private var termsUncheckedAlert: AlertDialog? = null
    private var paymentErrorAlert: AlertDialog? = null
    private var useTheSameEmailAlert: AlertDialog? = null
    private var referFriendEmailExistsAlert: AlertDialog? = null
    /**
     * Shared by showReferFriendInvitationSent and showReferFriendInvitationsSentAlert, so the
     * single and plural confirmations replace each other.
     */
    private var referFriendInvitationSentAlert: AlertDialog? = null
    private var leavingBookingAlert: AlertDialog? = null
    private var flightInvalidAlert: AlertDialog? = null
    private var duplicateBookingAlert: AlertDialog? = null
    private var tooLateForInsuranceAlert: AlertDialog? = null
    private var bagsChangesDisabledAlert: AlertDialog? = null
    private var serviceChangesTooLateAlert: AlertDialog? = null
    private var connectionErrorAlert: AlertDialog? = null
    private var serverErrorAlert: AlertDialog? = null
    private var deleteCardAlert: AlertDialog? = null
    private var addCardErrorAlert: AlertDialog? = null
    private var setCardDefaultErrorAlert: AlertDialog? = null
    private var deleteCardErrorAlert: AlertDialog? = null
    private var closeCardFormBeforeSavingAlert: AlertDialog? = null
    /**
     * Shared by the traveler and billing-details delete alerts. Neither registers a dismiss
     * listener, so after its dialog closes the slot still points at it until the next call clears
     * it.
     */
    private var deleteTravelerAlert: AlertDialog? = null
    /**
     * Shared by four methods: the traveler and billing-details close-without-saving alerts and
     * their two offline alerts.
     */
    private var editTravelerCloseWithoutSavingAlert: AlertDialog? = null
    private var closeWebviewAlert: AlertDialog? = null
    private var unsupportedCountryAlert: AlertDialog? = null
    private var generalBookingErrorAlert: AlertDialog? = null
    /**
     * The only slot whose dismiss listener also runs a caller callback (see
     * showGeneralInfoDialog).
     */
    private var generalInfoDialog: AlertDialog? = null

    /**
     * Each entry is resolved through localesHelper.getCountryNames and the names are joined with
     * ", " into the title's single format argument. If two entries resolve to "A" and "B", the
     * title receives "A, B". An empty list gives an empty argument.
     */
    fun getIsraeliDialogTitle(unsupportedCountries: List<String>) = with(resources) {
        val countries = localesHelper.getCountryNames(unsupportedCountries)
        val countriesLabel = countries.joinToString(separator = ", ")
        getString(R.string.mobile_booking_restrictions_israeli_title, countriesLabel)
    }

    /**
     * The message always lists every name from LocalesHelper.UNSUPPORTED_COUNTRIES_FOR_ISRAEL; the
     * argument only decides which of those names get bold tags. joinToString with no arguments
     * also uses ", ", so the list reads the same way as in the title.
     */
    fun getIsraeliDialogMessage(unsupportedCountries: List<String>) = with(resources) {
        val countriesList = localesHelper.getCountryNames(LocalesHelper.UNSUPPORTED_COUNTRIES_FOR_ISRAEL)
        var postfix = countriesList.joinToString()
        // Each entry is turned into a display name with getCountryName. Highlighting only happens
        // where that exact name appears in postfix; a name that is not there leaves postfix
        // unchanged.
        val rukList = unsupportedCountries.map { localesHelper.getCountryName(it) }

        // highlight the countries the user is affected by
        rukList.forEach {
            // This is plain text substitution of every occurrence. With postfix "A, B, C" and
            // rukList ["B"], postfix becomes "A, <b>B</b>, C".
            postfix = postfix.replace(it, String.format("<b>%s</b>", it))
        }

        // The result keeps the bold tags as raw text. They render only if the caller passes the
        // string through HTML formatting, as showUnsupportedCountryAlert does with its message.
        getString(R.string.mobile_prohibited_countries_colon) + " $postfix"
    }

    /**
     * Both listeners are optional; a null one still lets the tap close the dialog, because
     * AlertDialog dismisses itself after a button click. Since the dialog is not cancelable, back
     * or an outside tap cannot close it without a choice.
     */
    fun showLeavingBookingAlert(positiveListener: (() -> Unit)?, negativeListener: (() -> Unit)?) {
        Timber.d("showLeavingBookingAlert()")
        // Assigning the result clears the slot, because dismissIfDisplayed always returns null
        // after closing any visible earlier alert.
        leavingBookingAlert = dismissIfDisplayed(leavingBookingAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.booking_global_question_leave_booking)
                .setPositiveButton(android.R.string.yes) { dialog, which -> positiveListener?.invoke() }
                .setNegativeButton(android.R.string.no) { dialog, which -> negativeListener?.invoke() }
                .setCancelable(false)
                .create()
        // Registered before show(), so any close, by button or by a later dismissIfDisplayed,
        // nulls the slot.
        alert.setOnDismissListener { leavingBookingAlert = null }
        alert.show()
        // Stored last, so the slot refers to a dialog that has already been shown.
        leavingBookingAlert = alert
    }

    /**
     * isWeb picks one of two title and message pairs. The message has its HTML tags stripped by
     * removeHtml instead of rendered. The single button runs negativeListener, and the dialog is
     * not cancelable.
     */
    fun showFlightInvalidAlert(isWeb: Boolean, negativeListener: () -> Unit) {
        Timber.d("showFlightInvalidAlert()")
        flightInvalidAlert = dismissIfDisplayed(flightInvalidAlert)
        val alert = AlertDialog.Builder(activity)
                .setTitle(if (isWeb) R.string.alert_flights_error_heading else R.string.mobile_alert_booking_detail_header_general_error)
                .setMessage(resources.getString(if (isWeb) R.string.alert_flights_error_text else R.string.mobile_alert_booking_detail_text_general_error).removeHtml())
                .setNegativeButton(R.string.alert_price_change_ko) { dialog, which -> negativeListener() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { flightInvalidAlert = null }
        alert.show()
        flightInvalidAlert = alert
    }

    /**
     * Same shape as the leaving-booking alert, plus a title and a message stripped of HTML by
     * removeHtml. Both callbacks are optional.
     */
    fun showDuplicateBookingAlert(positiveListener: (() -> Unit)?, negativeListener: (() -> Unit)?) {
        Timber.d("showDuplicateBookingAlert()")
        duplicateBookingAlert = dismissIfDisplayed(duplicateBookingAlert)
        val alert = AlertDialog.Builder(activity)
            .setTitle(R.string.alert_duplicate_booking_heading)
            .setMessage(resources.getString(R.string.alert_duplicate_booking_text).removeHtml())
            .setPositiveButton(R.string.alert_duplicate_booking_ok_short) { _, _ -> positiveListener?.invoke() }
            .setNegativeButton(R.string.android_go_back) { _, _ -> negativeListener?.invoke() }
            .setCancelable(false)
            .create()
        alert.setOnDismissListener { duplicateBookingAlert = null }
        alert.show()
        duplicateBookingAlert = alert
    }

    /**
     * Both amounts are formatted with currencyHelper.formatInSelected, so they follow the currency
     * that helper has selected. The message resource takes the difference first and the new total
     * second.
     */
    fun showPriceChangeAlert(
        currencyHelper: ICurrencyHelper,
        oldPrice: Double,
        price: Double,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        Timber.d("showPriceChangeAlert()")
        priceChangeAlert = dismissIfDisplayed(priceChangeAlert)
        val formattedPrice = currencyHelper.formatInSelected(price)
        // The difference is new minus old: oldPrice 100.0 and price 120.0 give 20.0, while a drop
        // to 95.0 gives -5.0, so a lower price yields a negative amount.
        val formattedDiffPrice = currencyHelper.formatInSelected(price - oldPrice)
        // The resource is filled first and then turned into styled text with formatHtml, so tags
        // in the resource text render instead of showing literally.
        val message = resources.getString(R.string.alert_price_change_text, formattedDiffPrice, formattedPrice).formatHtml()
        val alert = AlertDialog.Builder(activity)
                .setTitle(R.string.alert_price_change_heading)
                .setMessage(message)
                .setPositiveButton(R.string.alert_price_change_continue) { dialog, which -> positiveListener?.invoke() }
                .setNegativeButton(R.string.android_discard) { dialog, which -> negativeListener?.invoke() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { priceChangeAlert = null }
        alert.show()
        priceChangeAlert = alert
    }

    /**
     * The listener defaults to null, so callers can show this with no arguments; OK then only
     * closes the dialog.
     */
    fun showMissingFieldsAlert(positiveListener: (() -> Unit)? = null) {
        Timber.d("showMissingFieldsAlert()")
        missingFieldsAlert = dismissIfDisplayed(missingFieldsAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.booking_global_missing_fields)
                .setPositiveButton(android.R.string.ok) { dialog, which -> positiveListener?.invoke() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { missingFieldsAlert = null }
        alert.show()
        missingFieldsAlert = alert
    }

    fun showTermsUncheckedAlert(positiveListener: (() -> Unit)?) {
        Timber.d("showTermsUncheckedAlert()")
        termsUncheckedAlert = dismissIfDisplayed(termsUncheckedAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.booking_unchecked_agreement)
                .setPositiveButton(android.R.string.ok) { dialog, which -> positiveListener?.invoke() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { termsUncheckedAlert = null }
        alert.show()
        termsUncheckedAlert = alert
    }

    /**
     * Writes into termsUncheckedAlert, the same slot as the terms and health-declaration alerts,
     * so the three replace each other. A later dismissal of any of them nulls the shared slot.
     */
    fun showVisasUncheckedAlert(positiveListener: (() -> Unit)?) {
        Timber.d("showVisasUncheckedAlert()")
        termsUncheckedAlert = dismissIfDisplayed(termsUncheckedAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.booking_unchecked_visas)
                .setPositiveButton(android.R.string.ok) { dialog, which -> positiveListener?.invoke() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { termsUncheckedAlert = null }
        alert.show()
        termsUncheckedAlert = alert
    }

    /**
     * The third user of termsUncheckedAlert; apart from the message resource it is built exactly
     * like the terms alert.
     */
    fun showHealthDeclarationUncheckedAlert(positiveListener: (() -> Unit)?) {
        Timber.d("showHealthDeclarationUncheckedAlert()")
        termsUncheckedAlert = dismissIfDisplayed(termsUncheckedAlert)
        val alert = AlertDialog.Builder(activity)
            .setMessage(R.string.mobile_booking_health_declaration_text_agree_to_requirements)
            .setPositiveButton(android.R.string.ok) { dialog, which -> positiveListener?.invoke() }
            .setCancelable(false)
            .create()
        alert.setOnDismissListener { termsUncheckedAlert = null }
        alert.show()
        termsUncheckedAlert = alert
    }


    /**
     * Title and message are each optional: a null one leaves that part unset on the builder. The
     * message goes through formatHtmlWithLists so list markup renders. listener may be null, in
     * which case OK only closes the dialog.
     */
    fun showHtmlInfoAlert(title: String?, msg: String?, listener: DialogInterface.OnClickListener? = null) {
        Timber.d("showHtmlInfoAlert()")
        htmlInfoAlert = dismissIfDisplayed(htmlInfoAlert)

        // apply runs the optional setters on the builder and returns the builder itself, so the
        // chained calls below continue on it.
        val alert = AlertDialog.Builder(activity).apply {
            title?.let { setTitle(title) }
            msg?.let { setMessage(it.formatHtmlWithLists()) }
        }
            .setPositiveButton(android.R.string.ok, listener)
            .setCancelable(false)
            .create()
        alert.setOnDismissListener { htmlInfoAlert = null }
        alert.show()
        // Runs after show(), because the message TextView is created only when the dialog is
        // shown. LinkMovementMethod makes links in the rendered HTML tappable.
        alert.findViewById<TextView>(android.R.id.message).movementMethod = LinkMovementMethod.getInstance()
        htmlInfoAlert = alert
    }

    /**
     * Message-only alert built with apply on the builder. listener may be null, leaving OK to
     * simply close the dialog.
     */
    fun showNoAdultAlert(listener: DialogInterface.OnClickListener? = null) {
        Timber.d("showNoAdultAlert()")
        noAdultAlert = dismissIfDisplayed(noAdultAlert)
        val alert = AlertDialog.Builder(activity).apply {
                setMessage(R.string.alert_at_least_one_adult_heading)
            }
            .setPositiveButton(android.R.string.ok, listener)
            .setCancelable(false)
            .create()
        alert.setOnDismissListener { noAdultAlert = null }
        alert.show()
        noAdultAlert = alert
    }

    /**
     * Same construction as showNoAdultAlert but with its own slot, so the two alerts can be on
     * screen together.
     */
    fun showNotEnoughAdultsAlert(listener: DialogInterface.OnClickListener? = null) {
        Timber.d("showNotEnoughAdultsAlert()")
        notEnoughAdultsAlert = dismissIfDisplayed(notEnoughAdultsAlert)
        val alert = AlertDialog.Builder(activity).apply {
                setMessage(R.string.alert_more_infants_than_adults_heading)
            }
            .setPositiveButton(android.R.string.ok, listener)
            .setCancelable(false)
            .create()
        alert.setOnDismissListener { notEnoughAdultsAlert = null }
        alert.show()
        notEnoughAdultsAlert = alert
    }

    /**
     * The title goes into a custom view instead of setTitle, and the message is rendered from
     * HTML. This is what makes the bold tags from getIsraeliDialogMessage render when that string
     * is passed in.
     */
    fun showUnsupportedCountryAlert(
        title: String,
        message: String,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ) {
        Timber.d("showUnsupportedCountryAlert()")
        unsupportedCountryAlert = dismissIfDisplayed(unsupportedCountryAlert)
        // Inflated with a null parent, so no parent layout params are applied; the view is handed
        // to setCustomTitle below.
        val layout = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_title, null)
        layout.findViewById<TextView>(R.id.title_text_view).apply {
            text = title
        }
        val alert = AlertDialog.Builder(activity)
            .setCustomTitle(layout)
            .setMessage(message.formatHtml())
                .setPositiveButton(R.string.common_ok) { dialog, which -> positiveListener?.invoke() }
                .setNegativeButton(R.string.alert_price_change_ko) { dialog, which -> negativeListener?.invoke() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { unsupportedCountryAlert = null }
        alert.show()
        unsupportedCountryAlert = alert
    }

    /**
     * messageRes defaults to the generic payment error text, while the title is always the payment
     * error heading. positiveListener is required and runs on OK.
     */
    fun showBookingErrorAlert(
        @StringRes messageRes: Int = R.string.alert_payment_error_text,
        positiveListener: () -> Unit
    ) {
        Timber.d("showGeneralBookingErrorAlert()")
        generalBookingErrorAlert = dismissIfDisplayed(generalBookingErrorAlert)
        val alert = AlertDialog.Builder(activity)
                .setTitle(R.string.alert_payment_error_heading)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok) { dialog, which -> positiveListener() }
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { generalBookingErrorAlert = null }
        alert.show()
        generalBookingErrorAlert = alert
    }

    /**
     * Always returns true. The message is an intro line, five bullet items and a closing line.
     * formatHtml turns it into styled text, and links are made tappable after show().
     */
    fun showPaymentErrorAlert(listener: DialogInterface.OnClickListener? = null): Boolean {
        Timber.d("showPaymentErrorAlert()")
        paymentErrorAlert = dismissIfDisplayed(paymentErrorAlert)
        val paymentHelp = with (resources) {
            getString(R.string.common_before_trying_again_check) +
            "<br><br>\u2022 ${getString(R.string.payment_creditcard_check_brand)}" +
            "<br><br>\u2022 ${getString(R.string.payment_creditcard_check_correctness)}" +
            "<br><br>\u2022 ${getString(R.string.payment_creditcard_check_funds)}" +
            "<br><br>\u2022 ${getString(R.string.payment_creditcard_check_online_transactions)}" +
            "<br><br>\u2022 ${getString(R.string.payment_creditcard_check_online_transactions_limit)}" +
            "<br><br>" + getString(R.string.payment_creditcard_everything_fine_but_no_work)
        }
        val alert = AlertDialog.Builder(activity)
                .setTitle(R.string.alert_payment_error_heading)
                .setMessage(paymentHelp.formatHtml())
                .setPositiveButton(android.R.string.ok, listener)
                .setCancelable(false)
                .create()
        alert.setOnDismissListener { paymentErrorAlert = null }
        alert.show()
        // Has to follow show(), because the message view exists only once the dialog is shown.
        alert.findViewById<TextView>(android.R.id.message).movementMethod = LinkMovementMethod.getInstance()
        paymentErrorAlert = alert
        return true
    }

    /**
     * Wraps the lambda in an OnClickListener and returns the listener overload's result, which is
     * always true.
     */
    fun showPaymentErrorAlert(onPositiveClick: () -> Unit): Boolean {
        return showPaymentErrorAlert(DialogInterface.OnClickListener { dialog, which -> onPositiveClick() })
    }

    /**
     * Delegates with no callback; OK then only closes the dialog.
     */
    fun showGeneralPaymentErrorAlert() {
        showGeneralPaymentErrorAlert(null)
    }

    /**
     * Resolves the heading and text to strings and routes them through showPaymentAlert and from
     * there showHtmlInfoAlert. The alert therefore uses the htmlInfoAlert slot and renders the
     * text as HTML.
     */
    fun showGeneralPaymentErrorAlert(positiveListener: (() -> Unit)?) {
        showPaymentAlert(
                resources.getString(R.string.alert_payment_error_heading),
                resources.getString(R.string.alert_payment_error_text),
            positiveListener
        )
    }

    /**
     * The two-argument form passes a null callback to the three-argument overload.
     */
    fun showPaymentAlert(title: String?, msg: String?) {
        showPaymentAlert(title, msg, null)
    }

    /**
     * Always hands showHtmlInfoAlert a non-null OnClickListener. With a null positiveListener, the
     * wrapper does nothing beyond letting the dialog close.
     */
    fun showPaymentAlert(title: String?, msg: String?, positiveListener: (() -> Unit)?) {
        showHtmlInfoAlert(
                title,
                msg,
            DialogInterface.OnClickListener { dialog, which -> positiveListener?.invoke() }
        )
    }

    /**
     * Not stored in any slot, so repeated calls stack dialogs and dismissIfDisplayed never closes
     * it. It is cancelable, so back closes it without running onPositiveClick.
     */
    fun showRemovePassengerAlert(onPositiveClick: () -> Unit) {
        AlertDialog.Builder(activity)
                .setTitle(R.string.mobile_booking_traveler_remove_alert_title_remove_traveler)
                .setMessage(R.string.mobile_booking_traveler_remove_alert_text_really_want_remove_traveler)
                .setPositiveButton(R.string.mobile_booking_traveler_remove_alert_button_remove) { dialog, which -> onPositiveClick() }
                .setNegativeButton(R.string.mobile_booking_traveler_remove_alert_button_cancel) { dialog, which -> dialog.dismiss() }
                .setCancelable(true)
                .show()
                .apply {
                    // Colors are applied after show(), because AlertDialog buttons are available
                    // only once the dialog is shown.
                    setButtonTextColor(this, R.color.red_normal, DialogInterface.BUTTON_POSITIVE)
                    setButtonTextColor(this, R.color.ink_normal, DialogInterface.BUTTON_NEGATIVE)
                }
    }

    /**
     * Cancelable, so back closes it without either listener running; both listeners may also be
     * null.
     */
    @SuppressLint("NewApi")
    fun showLogoutConfirmAlert(positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        Timber.d("showLogoutConfirmAlert()")
        logoutConfirmAlert = dismissIfDisplayed(logoutConfirmAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.account_log_out_confirmation_message)
                .setCancelable(true)
                .setPositiveButton(R.string.common_yes, positiveListener)
                .setNegativeButton(R.string.common_no, negativeListener)
                .create()
        alert.setOnDismissListener { logoutConfirmAlert = null }
        alert.show()
        logoutConfirmAlert = alert
    }

    /**
     * Same shape as the logout confirmation, but the message and positive button use literal
     * English text instead of string resources.
     */
    @SuppressLint("NewApi")
    fun showRestartAppAlert(positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        Timber.d("showRestartAppAlert()")
        restartAppAlert = dismissIfDisplayed(restartAppAlert)
        val alert = AlertDialog.Builder(activity)
            .setMessage("For this option application need restart. Click to `terminate` for app shot down")
            .setCancelable(true)
            .setPositiveButton("Terminate", positiveListener)
            .setNegativeButton(R.string.common_no, negativeListener)
            .create()
        alert.setOnDismissListener { restartAppAlert = null }
        alert.show()
        restartAppAlert = alert
    }

    /**
     * email is substituted into the message resource. Cancel has a null listener, so it only
     * closes the dialog, and because the dialog is not cancelable one of the two buttons must be
     * pressed.
     */
    @SuppressLint("NewApi")
    fun showUseTheSameEmailAlert(email: String, listener: DialogInterface.OnClickListener?) {
        Timber.d("showUseTheSameEmailAlert()")
        useTheSameEmailAlert = dismissIfDisplayed(useTheSameEmailAlert)
        val message = resources.getString(R.string.mobile_info_message_text_email_should_match_your_social_account, email)
        val alert = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .setCancelable(false)
            .create()
        alert.setOnDismissListener { useTheSameEmailAlert = null }
        alert.show()
        useTheSameEmailAlert = alert
    }

    /**
     * The positive button has a null listener and only closes the dialog; no callback reaches the
     * caller.
     */
    fun showReferFriendEmailExistsAlert() {
        Timber.d("showReferFriendEmailExistsAlert()")
        referFriendEmailExistsAlert = dismissIfDisplayed(referFriendEmailExistsAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.mobile_refer_friend_email_already_in_use_content)
                .setTitle(R.string.mobile_refer_friend_email_already_in_use_title)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, null)
                .create()
        alert.setOnDismissListener { referFriendEmailExistsAlert = null }
        alert.show()
        referFriendEmailExistsAlert = alert
    }

    /**
     * Unlike the plural variant below, the message is HTML-formatted and nothing is logged. It
     * writes to the same slot.
     */
    fun showReferFriendInvitationSent() {
        referFriendInvitationSentAlert = dismissIfDisplayed(referFriendInvitationSentAlert)
        val alert = AlertDialog.Builder(activity)
            .setMessage(resources.getString(R.string.mobile_refer_friend_invitation_sent_content).formatHtml())
            .setTitle(R.string.mobile_refer_friend_invitation_sent_title)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok, null)
            .create()
        alert.setOnDismissListener { referFriendInvitationSentAlert = null }
        alert.show()
        referFriendInvitationSentAlert = alert
    }

    /**
     * String.format fills the resource's placeholder with totalEmails using the default locale.
     */
    fun showReferFriendInvitationsSentAlert(totalEmails: Int) {
        Timber.d("showReferFriendInvitationSentAlert()")
        referFriendInvitationSentAlert = dismissIfDisplayed(referFriendInvitationSentAlert)
        val alert = AlertDialog.Builder(activity)
            .setMessage(String.format(resources.getString(R.string.mobile_refer_friend_invitations_sent_content), totalEmails))
            .setTitle(R.string.mobile_refer_friend_invitations_sent_title)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok, null)
            .create()
        alert.setOnDismissListener { referFriendInvitationSentAlert = null }
        alert.show()
        referFriendInvitationSentAlert = alert

    }

    fun showTooLateForInsuranceAlert() {
        Timber.d("showTooLateForInsuranceAlert()")
        tooLateForInsuranceAlert = dismissIfDisplayed(tooLateForInsuranceAlert)
        // The format argument is the constant 48, not a value supplied by the caller.
        val message = resources.getString(R.string.mobile_insurance_cannot_be_changed_hours_format, 48)
        val alert = AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, null)
                .create()
        alert.setOnDismissListener { tooLateForInsuranceAlert = null }
        alert.show()
        tooLateForInsuranceAlert = alert
    }

    /**
     * Plain information alert; OK has no listener and only closes the dialog.
     */
    fun showBagsChangesDisabledAlert() {
        Timber.d("showBagsChangesDisabledAlert()")
        bagsChangesDisabledAlert = dismissIfDisplayed(bagsChangesDisabledAlert)
        val message = resources.getString(R.string.mobile_booking_baggage_may_not_be_added_after_booking)
        val alert = AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, null)
                .create()
        alert.setOnDismissListener { bagsChangesDisabledAlert = null }
        alert.show()
        bagsChangesDisabledAlert = alert
    }

    /**
     * hours is passed straight into the resource's format argument; let only binds the formatted
     * string as it for the builder.
     */
    fun showServiceChangesTooLateAlert(hours: Int) {
        Timber.d("showServiceChangesTooLateAlert()")
        serviceChangesTooLateAlert = dismissIfDisplayed(serviceChangesTooLateAlert)
        resources.getString(R.string.mobile_mmb_additional_services_description_late, hours).let {
            val alert = AlertDialog.Builder(activity)
                .setMessage(it)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, null)
                .create()
            alert.setOnDismissListener { serviceChangesTooLateAlert = null }
            alert.show()
            serviceChangesTooLateAlert = alert
        }
    }

    /**
     * Fixed title and message with no callback. showConnectionErrorAlert shows the same title and
     * message when the device is online, but under its own slot, so both can be visible at once.
     */
    fun showServerErrorAlert() {
        Timber.d("showServerErrorAlert()")
        serverErrorAlert = dismissIfDisplayed(serverErrorAlert)
        val alert = AlertDialog.Builder(activity)
                .setTitle(R.string.common_try_again)
                .setMessage(R.string.mobile_server_communication_problem)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok, null)
                .create()
        alert.setOnDismissListener { serverErrorAlert = null }
        alert.show()
        serverErrorAlert = alert
    }

    /**
     * Lambda form: wraps positiveListener in an OnClickListener and delegates, so both forms share
     * connectionErrorAlert.
     */
    fun showConnectionErrorAlert(
        @StringRes positiveButton: Int = R.string.common_ok,
        positiveListener: () -> Unit
    ) {
        showConnectionErrorAlert(
            positiveButton,
            DialogInterface.OnClickListener { dialog, which -> positiveListener() }
        )
    }

    /**
     * The text is chosen once, at show time, from networkHelper.isInternetAvailable(). Online
     * gives the try-again title with the server-problem message; offline gives the offline title
     * and text. The dialog keeps its text if connectivity changes while it is open. positiveButton
     * sets the button label resource.
     */
    fun showConnectionErrorAlert(@StringRes positiveButton: Int = R.string.common_ok, listener: DialogInterface.OnClickListener? = null) {
        Timber.d("showConnectionErrorAlert()")
        connectionErrorAlert = dismissIfDisplayed(connectionErrorAlert)
        val hasInternet = networkHelper.isInternetAvailable()

        val title = if (hasInternet) R.string.common_try_again else R.string.ios_offline_alert_title
        val msg = if (hasInternet) R.string.mobile_server_communication_problem else R.string.ios_offline_alert_text
        val alert = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .create()
        alert.setOnDismissListener { connectionErrorAlert = null }
        alert.show()
        connectionErrorAlert = alert
    }

    /**
     * Cancel has no listener and only closes the dialog. The builder's default cancelable setting
     * applies, so back closes it without calling listener.
     */
    fun showDeleteCardAlert(listener: DialogInterface.OnClickListener?) {
        Timber.d("showDeleteCardAlert()")
        deleteCardAlert = dismissIfDisplayed(deleteCardAlert)
        val alert = AlertDialog.Builder(activity)
                .setTitle(R.string.mobile_profile_payment_editing_card_button_delete_card)
                .setMessage(R.string.mobile_profile_payment_deleting_card_text_do_you_wanna_delete_card)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        alert.setOnDismissListener { deleteCardAlert = null }
        alert.show()
        deleteCardAlert = alert
    }

    /**
     * The add, delete and set-default card error alerts use the same message resource but keep
     * separate slots, so each one replaces only itself.
     */
    fun showAddCardErrorAlert() {
        Timber.d("showAddCardErrorAlert()")
        addCardErrorAlert = dismissIfDisplayed(addCardErrorAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.mobile_profile_payment_adding_card_error_label)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        alert.setOnDismissListener { addCardErrorAlert = null }
        alert.show()
        addCardErrorAlert = alert
    }

    /**
     * Same message as the add-card error, under deleteCardErrorAlert.
     */
    fun showDeleteCardErrorAlert() {
        Timber.d("showDeleteCardErrorAlert()")
        deleteCardErrorAlert = dismissIfDisplayed(deleteCardErrorAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.mobile_profile_payment_adding_card_error_label)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        alert.setOnDismissListener { deleteCardErrorAlert = null }
        alert.show()
        deleteCardErrorAlert = alert
    }

    /**
     * Same message again, under setCardDefaultErrorAlert.
     */
    fun showSetCardDefaultErrorAlert() {
        Timber.d("showSetCardDefaultErrorAlert()")
        setCardDefaultErrorAlert = dismissIfDisplayed(setCardDefaultErrorAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.mobile_profile_payment_adding_card_error_label)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        alert.setOnDismissListener { setCardDefaultErrorAlert = null }
        alert.show()
        setCardDefaultErrorAlert = alert
    }

    /**
     * Both listeners may be null. With the default cancelable setting, back closes the dialog
     * without either listener running.
     */
    fun showCloseCardBeforeSavingAlert(positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?) {
        Timber.d("showCloseCardBeforeSavingAlert()")
        closeCardFormBeforeSavingAlert = dismissIfDisplayed(closeCardFormBeforeSavingAlert)
        val alert = AlertDialog.Builder(activity)
                .setMessage(R.string.mobile_mmb_payment_cc_management_text_leave_without_saving)
                .setPositiveButton(R.string.mobile_mmb_payment_cc_management_button_yes, positiveListener)
                .setNegativeButton(R.string.mobile_mmb_payment_cc_management_button_no, negativeListener)
                .create()
        alert.setOnDismissListener { closeCardFormBeforeSavingAlert = null }
        alert.show()
        closeCardFormBeforeSavingAlert = alert
    }

    /**
     * Passes a null title so only the HTML message shows; it shares htmlInfoAlert with the other
     * HTML info alerts.
     */
    fun showDisagreementNewsletterAlert(positiveListener: (() -> Unit)?) {
        showHtmlInfoAlert(
            title = null,
            msg = resources.getString(R.string.mobile_booking_global_disagreement_newsletter_info),
            listener = DialogInterface.OnClickListener { dialog, which -> positiveListener?.invoke() })
    }

    /**
     * Delegates to showGeneralInfoDialog with its defaults: not cancelable and no callbacks.
     */
    fun showNoAccessToBookingAlert() {
        showGeneralInfoDialog(
            title = resources.getString(R.string.mobile_list_of_bookings_title_no_access_to_booking),
            message = resources.getString(R.string.mobile_list_of_bookings_text_sign_in_to_account)
        )
    }

    /**
     * Uses an empty title string and the resolved message, and shares generalInfoDialog with every
     * other general info call.
     */
    fun showGeneralInfoDialog(@StringRes messageRes: Int) {
        showGeneralInfoDialog(title = "", message = resources.getString(messageRes))
    }

    /**
     * cancelable defaults to false. dismissListener runs on every dismissal, not just on OK,
     * including when the next showGeneralInfoDialog call replaces this dialog through
     * dismissIfDisplayed.
     */
    fun showGeneralInfoDialog(
        title: CharSequence,
        message: CharSequence,
        positiveListener: (() -> Unit)? = null,
        cancelable: Boolean = false,
        dismissListener: (() -> Unit)? = null) {
        generalInfoDialog = dismissIfDisplayed(generalInfoDialog)
        val alert = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveListener?.invoke() }
            .create()
        // The slot is cleared before dismissListener runs. If the callback opens another general
        // info dialog, that dialog is stored afterwards and is not nulled; the reverse order would
        // wipe its reference.
        alert.setOnDismissListener {
            generalInfoDialog = null
            dismissListener?.invoke()
        }
        alert.show()
        generalInfoDialog = alert
    }

    /**
     * No cancelable setting is given, so the builder default applies and back closes the dialog
     * without calling either listener. No dismiss listener is registered, so the slot keeps this
     * dialog after it closes until the next call's isShowing check finds it closed and clears the
     * slot.
     */
    fun showDeleteTravelerAlert(positiveListener: () -> Unit, negativeListener: () -> Unit) {
        Timber.d("showDeleteTravelerAlert()")
        deleteTravelerAlert = dismissIfDisplayed(deleteTravelerAlert)
        AlertDialog.Builder(activity)
                .setTitle(R.string.mobile_saved_traveler_delete_traveler_title_do_you_really_want)
                .setMessage(R.string.mobile_saved_traveler_delete_traveler_text_action_irreversible)
                .setPositiveButton(R.string.mobile_saved_traveler_delete_traveler_button_delete) { dialog, which -> positiveListener() }
                .setNegativeButton(R.string.mobile_saved_traveler_delete_traveler_button_cancel) { dialog, which -> negativeListener() }
                .create()
                .apply {
                    // show() comes first and the colors after it, since the buttons exist only
                    // once the dialog is shown; the reference is stored last.
                    show()
                    setButtonTextColor(this, R.color.red_normal, DialogInterface.BUTTON_POSITIVE)
                    setButtonTextColor(this, R.color.ink_normal, DialogInterface.BUTTON_NEGATIVE)
                    deleteTravelerAlert = this
                }
    }

    /**
     * Close runs the optional callback, and Cancel has no listener and just closes the dialog.
     * Only the negative button is recolored, after show().
     */
    fun showEditTravelerCloseWithoutSavingAlert(positiveListener: (() -> Unit)?) {
        Timber.d("showEditTravelerCloseWithoutSavingAlert()")
        editTravelerCloseWithoutSavingAlert = dismissIfDisplayed(editTravelerCloseWithoutSavingAlert)
        val alert = AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_saved_traveler_add_traveler_title_want_to_close)
            .setMessage(R.string.mobile_saved_traveler_add_traveler_text_unsaved_will_be_lost)
            .setPositiveButton(R.string.mobile_saved_traveler_add_traveler_button_close) { _, _ -> positiveListener?.invoke() }
            .setNegativeButton(R.string.mobile_saved_traveler_add_traveler_button_cancel, null)
            .setCancelable(false)
            .create()

        alert.setOnDismissListener { editTravelerCloseWithoutSavingAlert = null }
        alert.show()
        setButtonTextColor(alert, R.color.ink_normal, DialogInterface.BUTTON_NEGATIVE)
        editTravelerCloseWithoutSavingAlert = alert
    }

    /**
     * Uses the same slot as the close-without-saving alerts, so showing it closes any of those
     * four alerts still open.
     */
    fun showEditTravelerNotAvailableOfflineAlert() {
        Timber.d("showEditTravelerNotAvailableOfflineAlert()")
        editTravelerCloseWithoutSavingAlert = dismissIfDisplayed(editTravelerCloseWithoutSavingAlert)
        val alert = AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_saved_traveler_travelers_title_unavailable_offline)
            .setMessage(R.string.mobile_saved_traveler_travelers_text_connect_to_internet)
            .setPositiveButton(R.string.common_ok, null)
            .setCancelable(false)
            .create()

        alert.setOnDismissListener { editTravelerCloseWithoutSavingAlert = null }
        alert.show()
        editTravelerCloseWithoutSavingAlert = alert
    }

    /**
     * Shares deleteTravelerAlert with showDeleteTravelerAlert, so either one replaces the other.
     * Like that method, it registers no dismiss listener.
     */
    fun showDeleteBillingDetailsAlert(positiveListener: () -> Unit, negativeListener: () -> Unit) {
        Timber.d("showDeleteBillingDetailsAlert()")
        deleteTravelerAlert = dismissIfDisplayed(deleteTravelerAlert)
        AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_saved_billing_delete_billing_details_title)
            .setMessage(R.string.mobile_saved_billing_delete_billing_details_text_irreversible_action)
            .setPositiveButton(R.string.mobile_saved_billing_delete_billing_details_button_delete) { _, _ -> positiveListener() }
            .setNegativeButton(R.string.mobile_saved_billing_add_billing_details_button_cancel) { _, _ -> negativeListener() }
            .create()
            .apply {
                show()
                setButtonTextColor(this, R.color.red_normal, DialogInterface.BUTTON_POSITIVE)
                setButtonTextColor(this, R.color.ink_normal, DialogInterface.BUTTON_NEGATIVE)
                deleteTravelerAlert = this
            }
    }

    /**
     * Billing version of showEditTravelerCloseWithoutSavingAlert, writing to the same slot and
     * recoloring only the negative button after show().
     */
    fun showEditBillingDetailsCloseWithoutSavingAlert(positiveListener: (() -> Unit)?) {
        Timber.d("showEditBillingDetailsCloseWithoutSavingAlert()")
        editTravelerCloseWithoutSavingAlert = dismissIfDisplayed(editTravelerCloseWithoutSavingAlert)
        val alert = AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_saved_billing_add_billing_details_title_want_to_close)
            .setMessage(R.string.mobile_saved_billing_add_billing_details_text_unsaved_changes)
            .setPositiveButton(R.string.mobile_saved_billing_add_billing_details_button_close) { _, _ -> positiveListener?.invoke() }
            .setNegativeButton(R.string.mobile_saved_billing_add_billing_details_button_cancel, null)
            .setCancelable(false)
            .create()

        alert.setOnDismissListener { editTravelerCloseWithoutSavingAlert = null }
        alert.show()
        setButtonTextColor(alert, R.color.ink_normal, DialogInterface.BUTTON_NEGATIVE)
        editTravelerCloseWithoutSavingAlert = alert
    }

    /**
     * Same title and message resources as the traveler offline alert, and the same slot.
     */
    fun showEditBillingDetailsNotAvailableOfflineAlert() {
        Timber.d("showEditBillingDetailsNotAvailableOfflineAlert()")
        editTravelerCloseWithoutSavingAlert = dismissIfDisplayed(editTravelerCloseWithoutSavingAlert)
        val alert = AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_saved_traveler_travelers_title_unavailable_offline)
            .setMessage(R.string.mobile_saved_traveler_travelers_text_connect_to_internet)
            .setPositiveButton(R.string.common_ok, null)
            .setCancelable(false)
            .create()

        alert.setOnDismissListener { editTravelerCloseWithoutSavingAlert = null }
        alert.show()
        editTravelerCloseWithoutSavingAlert = alert
    }

    /**
     * Created and shown inside apply without being stored, so repeated calls stack dialogs and
     * dismissIfDisplayed never reaches them. The dialog is cancelable by default.
     */
    fun showFareTypeNotSelectedAlert() {
        AlertDialog.Builder(activity).apply {
            setMessage(resources.getString(R.string.mobile_multi_modal_booking_fare_types_please_select_mobile_only))
            setPositiveButton(R.string.common_ok, null)
            create().show()
        }
    }

    /**
     * Same untracked pattern as showFareTypeNotSelectedAlert.
     */
    fun showServicePackageNotSelectedAlert() {
        AlertDialog.Builder(activity).apply {
            setMessage(resources.getString(R.string.mobile_multi_modal_booking_service_packages_please_select_mobile_only))
            setPositiveButton(R.string.common_ok, null)
            create().show()
        }
    }

    /**
     * Both buttons dismiss through the stored closeWebviewAlert reference; the positive button
     * runs the callback first, then dismisses.
     */
    fun showCloseWebviewAlert(positiveListener: (() -> Unit)?) {
        Timber.d("showCloseWebviewAlert()")
        closeWebviewAlert = dismissIfDisplayed(closeWebviewAlert)
        val alert = AlertDialog.Builder(activity)
            .setMessage(R.string.mobile_helpdesk_messages_helpdesk_text_want_to_quit)
            .setPositiveButton(R.string.mobile_helpdesk_messages_helpdesk_button_quit) { _, _ ->
                positiveListener?.invoke()
                closeWebviewAlert?.dismiss()
            }
            .setNegativeButton(R.string.common_no) { _, _ ->
                closeWebviewAlert?.dismiss()
            }.create()

        alert.setOnDismissListener { closeWebviewAlert = null }
        alert.show()
        // Set right after show(), on the same thread, before any button tap can be handled, so the
        // handlers above find the reference in place.
        closeWebviewAlert = alert
    }

    // private methods

    private fun dismissIfDisplayed(alert: AlertDialog?): AlertDialog? {
        // Always returns null, whether or not a dialog was showing and even if dismiss threw.
        // Callers assign the result back to their slot, so the slot is cleared in every case. A
        // null alert, or one not showing, is left untouched. Any exception from isShowing or
        // dismiss is logged and swallowed, so the caller goes on to build the new dialog.
        try {
            if (alert?.isShowing == true) alert.dismiss()
        } catch (e: Exception) {
            Timber.e(e, "dismissIfDisplayed()")
        }
        return null
    }

    /**
     * resources.getColor resolves the color resource. getButton returns null for a button the
     * dialog lacks or before the dialog has been shown, and the safe call then does nothing.
     */
    private fun setButtonTextColor(dialog: AlertDialog, colorRes: Int, button: Int) {
        dialog.getButton(button)?.setTextColor(resources.getColor(colorRes))
    }

}
