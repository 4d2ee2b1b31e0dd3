/*
 * Runs a form for editing one passenger's travel document number and expiration date, with the
 * view's LiveData fields seeded from the PassportInfo in the screen arguments. Each user callback
 * writes straight into that PassportInfo, revalidates the field it touched and reports the change
 * to the event tracker. The expiration picker is opened by a navigation action that carries the
 * current date and the earliest allowed date. Saving emits an update only when both fields pass;
 * otherwise it fills both error fields and asks for an alert. Save and cancel both emit a Result
 * and then set the Finished view state.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.connector.PassportFormEmitter
import com.draviria.android.managemybooking.model.PassportInfo
import com.draviria.android.managemybooking.model.PassportType
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toLocalDate
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.utils.FormValidator
import java.util.Calendar
import java.util.TimeZone
import timber.log.Timber

class PassportFormViewModel(
        state: SavedStateHandle,
        private val passportFormResultEmitter: PassportFormEmitter,
        private val resources: ResourcesHelper,
        private val unitsHelper: UnitsHelper,
        private val travelDocumentsEventTracker: TravelDocumentsEventTracker
) : BaseViewModel<PassportFormViewModel.Arguments>(state) {

    /**
     * Resolved on first use; the handlers change this same object, and the save path emits it, so
     * the form's edits are written here.
     */
    val passportInfo by lazy { arguments.passportInfo }
    val passportPassengerIconResId: LiveData<Int> by liveData(
            if (passportInfo.isInfant) R.string.ic_child_friendly else R.string.ic_passenger)
    val passportPassengerName: LiveData<String> by liveData(passportInfo.name)
    /**
     * The birthday is formatted as a date and wrapped in parentheses, for example "(Mar 5, 1990)".
     */
    val passportPassengerDateOfBirth: LiveData<String> by liveData(
            "(" + unitsHelper.formatTime(passportInfo.birthday.toLocalDate(), UnitsHelper.TimeStyle.MEDIUM) + ")")

    val travelDocumentTitleTextResId: LiveData<Int> by liveData(getTravelDocumentTitleResId())
    val travelDocumentExpirationDateTitleResId: LiveData<Int> by liveData(getExpirationDateTitleResId())

    val travelDocumentNumber: LiveData<String> by liveData(passportInfo.cardno)
    /**
     * An expiration of 0 means no date is set, so the label starts empty instead of showing a
     * formatted 0.
     */
    val travelDocumentExpiration: MutableLiveData<String> by liveData(
            if (passportInfo.expiration != 0L) formatDateLabel(passportInfo.expiration) else "")
    /**
     * This is the inverse of the no-expiration flag: true means the switch is off and a date is
     * required.
     */
    val travelDocumentHasExpiration: MutableLiveData<Boolean> by liveData(!passportInfo.hasNoExpiration)
    /**
     * An empty string means no error is shown; validation writes either an empty string or a
     * message.
     */
    val travelDocumentNumberError: MutableLiveData<String> by liveData("")
    val travelDocumentExpirationError: MutableLiveData<String> by liveData("")

    init {
        // Runs once per ViewModel instance, so the screen-shown event is tracked once even if the
        // view is recreated.
        travelDocumentsEventTracker.onPassengerShown(arguments)
    }

    fun onSaveButtonClick() {
        Timber.d("onSaveButtonClick()")
        if (areAllFieldsValid()) {
            completeWithResult(passportInfo)
        } else {
            // Error texts are set only after a failed save, so a number error appears only after
            // the first attempt to save.
            travelDocumentNumberError.value = doValidateDocumentNumber()
            travelDocumentExpirationError.value = doValidateExpiration()
            sendNavigationAction(NavigationAction.ShowMissingFieldsAlertAction)
        }
    }

    fun onCancelButtonClick() {
        Timber.d("onCancelButtonClick()")
        completeWithoutResult()
    }

    fun onTravelDocumentExpirationDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        Timber.d("onTravelDocumentExpirationDateSet()")
        val calendar = createCalendar(year, monthOfYear, dayOfMonth)
        // Turns Calendar milliseconds into the stored seconds: midnight UTC on 2030-01-01 is
        // 1893456000000 ms, which is stored as 1893456000.
        val expiration = calendar.timeInMillis / 1000
        passportInfo.expiration = expiration
        // Picking a date clears the no-expiration flag, so validation compares the date with the
        // last valid expiration time.
        passportInfo.hasNoExpiration = false
        travelDocumentExpiration.value = formatDateLabel(expiration)
        travelDocumentExpirationError.value = doValidateExpiration()
        travelDocumentsEventTracker.onExpirationDateChange(passportInfo)
    }

    fun onTravelDocumentExpirationDateDismiss() {
        Timber.d("onTravelDocumentExpirationDateDismiss()")
        // Revalidates on dismiss so that closing the dialog without picking a date still shows the
        // error for a required date.
        travelDocumentExpirationError.value = doValidateExpiration()
    }

    fun onTravelDocumentNumberChanged(documentNumber: String) {
        // Only stores the text; the number is validated on save and tracked when the field loses
        // focus.
        passportInfo.cardno = documentNumber
    }

    fun onTravelDocumentNumberEditTextFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            travelDocumentsEventTracker.onNumberChange(passportInfo)
        }
    }

    fun onTravelDocumentExpirationClick() {
        Timber.d("onTravelDocumentExpirationClick()")
        // The minimum date comes from the null path of createExpirationCalendar, which is one day
        // after the last valid expiration time.
        val expirationCalendar = createExpirationCalendar(passportInfo.expiration)
        val minDateCalendar = createExpirationCalendar(null)
        sendNavigationAction(NavigationAction.ShowDateDialogAction(expirationCalendar, minDateCalendar))
    }

    fun onTravelDocumentExpirationSwitchChanged(isChecked: Boolean) {
        passportInfo.hasNoExpiration = isChecked
        // Either switch direction clears the stored date, so switching expiration back on requires
        // picking a date again.
        passportInfo.expiration = 0L
        travelDocumentExpiration.value = ""
        travelDocumentHasExpiration.value = !isChecked
        travelDocumentExpirationError.value = doValidateExpiration()
        travelDocumentsEventTracker.onNoExpirationSwitchChange(passportInfo)
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * With noExpiration set, only a missing or 0 expiration is valid. Otherwise the date in
     * milliseconds must be strictly after lastValidPassportExpirationTime: with a limit of
     * 1893456000000, an expiration of 1893456000 is equal, not after, and so invalid.
     */
    private fun isDocumentExpirationValid(expiration: Long?, noExpiration: Boolean): Boolean {
        return if (noExpiration) {
            expiration == null || expiration == 0L
        } else {
            // The label lets the inner block compare against the outer calendar that holds the
            // limit, while this refers to the calendar of the entered date.
            expiration != null && Calendar.getInstance(TimeZone.getTimeZone("UTC")).run lastValid@{
                timeInMillis = arguments.lastValidPassportExpirationTime
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
                    timeInMillis = expiration * 1000
                    after(this@lastValid)
                }
            }
        }
    }

    /**
     * FormValidator returns 0 when the number passes; any other value is a string resource id for
     * the error.
     */
    private fun isDocumentNumberValid(documentNumber: String) =
            FormValidator.validateTravelDocumentNumber(documentNumber) == 0

    private fun doValidateExpiration(): String {
        return if (isDocumentExpirationValid(passportInfo.expiration, passportInfo.hasNoExpiration)) {
            ""
        } else {
            resources.getString(R.string.android_incorrect_value)
        }
    }

    private fun doValidateDocumentNumber(): String {
        // A nonzero result is used directly as the message resource id.
        val validation = FormValidator.validateTravelDocumentNumber(passportInfo.cardno)
        return if (validation != 0) {
            resources.getString(validation)
        } else {
            ""
        }
    }

    private fun areAllFieldsValid() = isDocumentNumberValid(passportInfo.cardno) &&
            isDocumentExpirationValid(passportInfo.expiration, passportInfo.hasNoExpiration)

    /**
     * Null asks for the minimum selectable date: the limit plus one calendar day in UTC, so the
     * default limit of 0 gives 1970-01-02.
     */
    private fun createExpirationCalendar(seconds: Long?) =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                if (seconds != null) {
                    timeInMillis = seconds * 1000L
                } else {
                    timeInMillis = arguments.lastValidPassportExpirationTime
                    add(Calendar.DATE, 1)
                }
            }

    /**
     * monthOfYear is zero-based, as Calendar expects. The time is reset to midnight UTC, so
     * picking the same day always gives the same stored seconds.
     */
    private fun createCalendar(year: Int, monthOfYear: Int, dayOfMonth: Int) =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                set(year, monthOfYear, dayOfMonth)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

    // Expiration is stored in seconds.
    private fun formatDateLabel(seconds: Long?): String {
        // Both a null input and a null result from the formatter give an empty label.
        return if (seconds != null) {
            unitsHelper.formatTime(
                    (seconds * 1000L).toLocalDateTime(), UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.MEDIUM) ?: ""
        } else {
            ""
        }
    }

    /**
     * Exhaustive over the enum, so a new document type needs a branch here and in
     * getExpirationDateTitleResId.
     */
    private fun getTravelDocumentTitleResId() = when (arguments.passportType) {
        PassportType.Type.PASSPORT_OR_ID -> R.string.booking_passenger_id_number_label
        PassportType.Type.DOMESTIC -> R.string.mobile_mmb_passenger_passport_label
        PassportType.Type.INTERNATIONAL -> R.string.mobile_mmb_passenger_international_passport_label
    }

    private fun getExpirationDateTitleResId() = when (arguments.passportType) {
        PassportType.Type.PASSPORT_OR_ID -> R.string.booking_passenger_expiration
        PassportType.Type.DOMESTIC, PassportType.Type.INTERNATIONAL -> R.string.mobile_mmb_passenger_passport_expiry_date_label
    }

    private fun completeWithoutResult() {
        // The result is emitted before the view state changes to Finished, so the listener has the
        // outcome when the screen closes.
        passportFormResultEmitter.emitResult(Result.Close)
        setViewState(ViewState.Finished)
    }

    private fun completeWithResult(passportInfo: PassportInfo) {
        passportFormResultEmitter.emitResult(Result.Update(passportInfo))
        setViewState(ViewState.Finished)
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowMissingFieldsAlertAction : NavigationAction()
        class ShowDateDialogAction(val expirationCalendar: Calendar, val minDateCalendar: Calendar) : NavigationAction()
    }

    sealed class Result {
        object Close : Result()
        /**
         * Carries the edited PassportInfo object that the form's handlers changed.
         */
        class Update(val passportInfo: PassportInfo) : Result()
    }

    /**
     * lastValidPassportExpirationTime is in milliseconds, because it is assigned directly to
     * timeInMillis, while the expiration in passportInfo is in seconds.
     */
    open class Arguments @JvmOverloads constructor(
            var passportInfo: PassportInfo = PassportInfo(),
            var passportType: PassportType.Type = PassportType.Type.PASSPORT_OR_ID,
            var lastValidPassportExpirationTime: Long = 0L
        ) : PersistentData()
}
