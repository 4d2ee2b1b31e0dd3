/*
 * Backs an editable travel-document form with a document number, an expiration date and a "no
 * expiration" flag. showForm is the entry point: it records the config, copies an Edit config's
 * prefilled form into prefilledForm and updatedForm, picks a form style and propagates changes to
 * the fields. The field objects in FormWrapper read from and write into updatedForm, and compare
 * against prefilledForm to tell whether each one changed. hasFormChanged compares the two whole
 * forms. The date picker is a round trip: showDatePickerDialog emits a navigation action, and the
 * picked date comes back through onDateSet.
 */
package com.draviria.android.savedtravelers.viewmodel.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.savedtravelers.model.ui.form.AddFormStyle
import com.draviria.android.savedtravelers.model.ui.form.BaseFormWrapper
import com.draviria.android.savedtravelers.model.ui.form.CompoundFormField
import com.draviria.android.savedtravelers.model.ui.form.EditFormStyle
import com.draviria.android.savedtravelers.model.ui.form.FieldState
import com.draviria.android.savedtravelers.model.ui.form.FormattedOneWayFormField
import com.draviria.android.savedtravelers.model.ui.form.SavedTravelersEditField
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditFormValidator
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.FormValidator
import java.util.Calendar
import org.joda.time.DateTime
import timber.log.Timber

@Suppress("TooManyFunctions")
class EditTravelDocumentViewModel(
    state: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val eventTracker: SavedTravelersEventTracker,
    private val unitsHelper: UnitsHelper,
    private val validator: TravelerEditFormValidator,
    private val localesHelper: LocalesHelper
) : BaseFormWidgetViewModel<EmptyArguments, EditTravelDocumentViewModel.FormWrapper>(
    state = state
) {

    /**
     * The baseline the user started from; every field's isChanged compares against it.
     */
    var prefilledForm by stateProperty(defaultValue = TravelerEditForm.TravelDocumentForm())
    override val hasFormChanged: Boolean
        get() = prefilledForm != updatedForm
    /**
     * A copy, so that writes such as updatedForm.number = value leave prefilledForm unchanged;
     * sharing one instance would keep hasFormChanged false forever.
     */
    var updatedForm by stateProperty(defaultValue = prefilledForm.copy())
    val showDescription by stateLiveData<Boolean>(initialValue = false)
    var source by stateProperty(defaultValue = Source.PROFILE)

    private var formConfig by stateProperty<TravelerArguments.TravelDocumentFormConfig>(
        defaultValue = TravelerArguments.TravelDocumentFormConfig.Add
    )
    private var areFormsInitialized by stateProperty(defaultValue = false)
    /**
     * Stored as a flag the user sees, and applied inverted as the style's hideEmptyErrors.
     */
    private var showEmptyErrors by stateProperty(defaultValue = false)

    override fun createFormWrapper(): FormWrapper = FormWrapper()

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    /**
     * Edit loads the prefilled data before the style is set and the fields are refreshed, so the
     * fields show the prefilled values. Add only turns on the description. Any other config, such
     * as Hidden, falls through to the empty branch.
     */
    fun showForm(formConfig: TravelerArguments.TravelDocumentFormConfig) {
        this.formConfig = formConfig
        when (formConfig) {
            is TravelerArguments.TravelDocumentFormConfig.Edit -> onEditConfig(formConfig)
            is TravelerArguments.TravelDocumentFormConfig.Add -> {
                showDescription.value = true
            }
            else -> {
            }
        }
        // A style is assigned only once, so a later call with a different config keeps the first
        // style.
        initializeFormStyle()
        propagateFormChanges()
    }

    /**
     * Re-applies the stored no-expiration flag so the expiration date's enabled state matches it
     * again.
     */
    fun onRefreshStyles() {
        initializeFormStyle()
        updateNoExpiration(updatedForm.hasNoExpiration ?: false)
        propagateFormChanges()
    }

    fun showEmptyErrors(showEmptyErrors: Boolean) {
        this.showEmptyErrors = showEmptyErrors
        initializeFormStyle()
        // The style flag alone does not redraw anything, so the fields are told to re-render.
        form.notifyFieldsChanged()
    }

    fun onDocumentNumberFocusChanged(hasFocus: Boolean) {
        Timber.d("onDocumentNumberFocusChanged(): hasFocus: $hasFocus")
        if (hasFocus) {
            eventTracker.trackSavedTravelersItemActivated(
                source,
                SavedTravelersEditItem.ID_NUMBER
            )
        } else {
            // On blur, a value-change event is logged only while the number differs from the
            // prefilled one. Each later blur with a changed number logs again.
            if (updatedForm.number != prefilledForm.number) {
                eventTracker.trackSavedTravelersItemValueChanged(
                    source,
                    SavedTravelersEditItem.ID_NUMBER
                )
            }
        }
    }

    fun onExpirationDateClicked() {
        Timber.d("onDateOfBirthClick()")
        showDatePickerDialog()
    }

    fun onNationalityUpdate(nationalityCode: String) {
        // A non-domestic traveler with Russian nationality needs an international passport, which always expires
        val ownsRussianPassport = formConfig is TravelerArguments.TravelDocumentFormConfig.Edit &&
                !(formConfig as TravelerArguments.TravelDocumentFormConfig.Edit).isDomesticToRussian &&
                localesHelper.isRussia(nationalityCode)
        // Example: an Edit config with isDomesticToRussian false and a Russian code disables the
        // checkbox, forces the flag to false (which re-enables the date) and switches the label.
        // Every other case keeps the checkbox enabled and the stored flag.
        form.hasNoExpiration.isEnabled = !ownsRussianPassport
        updateNoExpiration(!ownsRussianPassport && (updatedForm.hasNoExpiration ?: false))
        form.documentNumber.apply {
            titleResource = (
                if (ownsRussianPassport) {
                    R.string.mobile_booking_passenger_international_passport_label
                } else {
                    R.string.mobile_saved_traveler_add_traveler_label_passport_or_ID_number
                }
            )
        }
    }

    /**
     * Hidden yields a null style, so the safe call below does nothing for it.
     */
    private fun initializeFormStyle() {
        if (form.formStyle == null) {
            form.formStyle = when (formConfig) {
                is TravelerArguments.TravelDocumentFormConfig.Add ->
                    AddFormStyle(resources)
                is TravelerArguments.TravelDocumentFormConfig.Edit ->
                    EditFormStyle(resources)
                is TravelerArguments.TravelDocumentFormConfig.Hidden -> null
            }
        }
        form.formStyle?.hideEmptyErrors = !showEmptyErrors
    }

    /**
     * The expiration date is editable only while the form is not marked as never expiring.
     */
    private fun updateNoExpiration(isNoExpiration: Boolean) {
        form.hasNoExpiration.value = isNoExpiration
        form.expirationDate.isEnabled = !isNoExpiration
    }

    private fun showDatePickerDialog() {
        // An empty field opens the picker on today. Joda months run 1 to 12 and the picker takes
        // Calendar's zero-based month, so March (3) is sent as 2. The minimum of now blocks past
        // dates.
        val defaultDateTime = (form.expirationDate.value ?: DateTime())
        sendNavigationAction(
            NavigationAction.ShowDatePickerDialog(
                year = defaultDateTime.year,
                month = defaultDateTime.monthOfYear - 1,
                day = defaultDateTime.dayOfMonth,
                minDateCalendar = Calendar.getInstance(),
                maxDateCalendar = null
            )
        )
        eventTracker.trackSavedTravelersItemActivated(
            source,
            SavedTravelersEditItem.EXPIRATION_DATE
        )
    }

    fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Reverses the month shift: picker month 2 becomes Joda month 3. It builds on DateTime(),
        // so the time of day is the current time, and the picked day is applied after the month.
        form.expirationDate.value =
            DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
    }

    /**
     * An empty prefilled form leaves the existing baseline and edits in place instead of
     * overwriting them.
     */
    private fun onEditConfig(edit: TravelerArguments.TravelDocumentFormConfig.Edit) {
        areFormsInitialized = true
        if (!edit.prefilledForm.isEmpty()) {
            prefilledForm = edit.prefilledForm
            updatedForm = prefilledForm.copy()
        }
    }

    /**
     * One-shot navigation requests for the hosting screen. Its month follows the zero-based
     * Calendar convention.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowDatePickerDialog(
            val year: Int,
            val month: Int,
            val day: Int,
            val minDateCalendar: Calendar?,
            val maxDateCalendar: Calendar?
        ) : NavigationAction()
    }

    /**
     * An inner class, so its fields can reach updatedForm, prefilledForm, the validators and the
     * tracker of the enclosing view model.
     */
    inner class FormWrapper : BaseFormWrapper() {

        /**
         * Fields currently in the EMPTY state, named for analytics.
         */
        val missingItemsForLogging: List<SavedTravelersEditField>
            get() = getLoggingItemsForState(FieldState.EMPTY)

        val errorItemsForLogging: List<SavedTravelersEditField>
            get() = getLoggingItemsForState(FieldState.ERROR)

        /**
         * The same validator call decides both validity and emptiness. The value lives in
         * updatedForm.number rather than in the field itself.
         */
        val documentNumber = object : CompoundFormField<String>(
            titleResource = R.string.mobile_saved_traveler_add_traveler_label_passport_or_ID_number
        ) {

            override fun isValid(value: String): Boolean {
                return validator.validateDocumentNumber(value).isValid
            }

            override fun isNotEmpty(value: String): Boolean {
                return !validator.validateDocumentNumber(value).isEmpty
            }

            override fun isChanged(value: String): Boolean {
                return value != prefilledForm.number
            }

            // EMPTY gets a fixed message. ERROR asks FormValidator for a resource id for the
            // current number. Any other state, or an id of zero, gives an empty string.
            override val errorMessage: String get() {
                return when (fieldState) {
                    FieldState.EMPTY -> resources.getString(R.string.forms_this_field_must_be_filled)
                    // A zero resource id means there is no message for this error
                    FieldState.ERROR -> FormValidator.validateTravelDocumentNumber(updatedForm.number)
                        .takeIf { it != 0 }
                        ?.let { resources.getString(it) } ?: ""
                    else -> ""
                }
            }

            override val backingObject: String get() {
                return updatedForm.number
            }

            // The write goes to the shared form first, then propagateFormChanges refreshes the
            // fields.
            override fun updateBackingObject(value: String) {
                updatedForm.number = value
                propagateFormChanges()
            }
        }

        /**
         * Shown as a formatted medium date and never typed in. A null date shows as an empty
         * string.
         */
        val expirationDate = object : FormattedOneWayFormField<DateTime?>(
            titleResource = R.string.mobile_saved_traveler_add_traveler_label_expiration
        ) {
            override fun formatValue(value: DateTime?): String {
                return value?.let {
                    unitsHelper.formatTime(
                        dateTime = it,
                        timeOutput = UnitsHelper.TimeOutput.DATE,
                        timeStyle = UnitsHelper.TimeStyle.MEDIUM
                    )
                } ?: ""
            }

            override fun isValid(value: DateTime?): Boolean {
                return validator.validateDocumentExpirationDate(value).isValid
            }

            override fun isNotEmpty(value: DateTime?): Boolean {
                return !validator.validateDocumentExpirationDate(value).isEmpty
            }

            override fun isChanged(value: DateTime?): Boolean {
                return value != prefilledForm.expiration
            }

            override val backingObject: DateTime? get() {
                return updatedForm.expiration
            }

            // Unlike the document number, every write logs a value-change event, whether or not it
            // matches the prefilled date.
            override fun updateBackingObject(value: DateTime?) {
                updatedForm.expiration = value
                propagateFormChanges()
                eventTracker.trackSavedTravelersItemValueChanged(
                    source,
                    SavedTravelersEditItem.EXPIRATION_DATE
                )
            }
        }

        /**
         * A checkbox that is always valid and never empty, and never shows an error. A null flag
         * in either form counts as false.
         */
        val hasNoExpiration =
            object : CompoundFormField<Boolean>(R.string.mobile_saved_traveler_add_traveler_label_no_expiration) {

                override fun isValid(value: Boolean): Boolean {
                    return true
                }

                override fun isNotEmpty(value: Boolean): Boolean {
                    return true
                }

                override fun isChanged(value: Boolean): Boolean {
                    return value != (prefilledForm.hasNoExpiration ?: false)
                }

                override val backingObject: Boolean get() {
                    return updatedForm.hasNoExpiration ?: false
                }

                // Checking the box disables the date field right away, before the other fields are
                // refreshed.
                override fun updateBackingObject(value: Boolean) {
                    updatedForm.hasNoExpiration = value
                    expirationDate.isEnabled = !value
                    propagateFormChanges()
                    eventTracker.trackSavedTravelersItemValueChanged(
                        source,
                        SavedTravelersEditItem.NO_EXPIRATION
                    )
                }

                override val showError: Boolean get() = false
            }

        /**
         * Items are added in a fixed order (number, date, flag), so the logged lists are stable.
         * An empty list means no field is in that state.
         */
        private fun getLoggingItemsForState(state: FieldState): List<SavedTravelersEditField> {
            val result = mutableListOf<SavedTravelersEditField>()
            if (documentNumber.fieldState == state) {
                result.add(SavedTravelersEditField.ID_NUMBER)
            }
            if (expirationDate.fieldState == state) {
                result.add(SavedTravelersEditField.EXPIRATION_DATE)
            }
            if (hasNoExpiration.fieldState == state) {
                result.add(SavedTravelersEditField.NO_EXPIRATION)
            }
            return result
        }

        /**
         * Built once, on first access, in display order. Style changes and the logging helpers
         * work through these fields.
         */
        override val fields: List<CompoundFormField<*>>
                by lazy {
            listOf(documentNumber, expirationDate, hasNoExpiration)
        }
        /**
         * Assigning a style pushes it to every field and redraws each one. A null style is pushed
         * the same way.
         */
        var formStyle: AddFormStyle? = null
            set(value) {
                field = value
                fields.forEach {
                    it.formStyle = value
                    it.notifyChange()
                }
            }
    }

}
