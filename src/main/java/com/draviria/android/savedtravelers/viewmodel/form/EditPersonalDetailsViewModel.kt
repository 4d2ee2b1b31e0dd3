/*
 * Backs the personal-details part of a saved-traveler edit form: name, surname, middle name,
 * gender, date of birth and nationality. It keeps two copies of the details. prefilledForm is the
 * baseline and updatedForm receives every edit. The inner FormWrapper exposes one field object per
 * value; each reads and writes updatedForm, validates through the validator and compares against
 * prefilledForm. showForm must run first: it stores the config, seeds the data once for Edit and
 * picks the form style. UI callbacks then update fields, gender button styling, the nationality
 * spinner position, middle-name visibility, navigation actions and tracking events.
 */
package com.draviria.android.savedtravelers.viewmodel.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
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
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Calendar

class EditPersonalDetailsViewModel(
    state: SavedStateHandle,
    private val localesHelper: LocalesHelper,
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val eventTracker: SavedTravelersEventTracker,
    private val validator: TravelerEditFormValidator
) : BaseFormWidgetViewModel<EmptyArguments, EditPersonalDetailsViewModel.FormWrapper>(state) {

    /**
     * Baseline for every field's isChanged and for hasFormChanged. It is assigned only by
     * initializeFormData, and only on its first call.
     */
    var prefilledForm: TravelerEditForm.PersonalDetailsForm by stateProperty(defaultValue = TravelerEditForm.PersonalDetailsForm())
    /**
     * Field setters write into this object. initializeFormData starts it as prefilledForm.copy(),
     * so edits are compared against a separate baseline object.
     */
    var updatedForm: TravelerEditForm.PersonalDetailsForm by stateProperty(defaultValue = TravelerEditForm.PersonalDetailsForm())

    /**
     * Becomes true only when showForm receives an Add config.
     */
    val showDescription: LiveData<Boolean> by stateLiveData(initialValue = false)
    /**
     * Gender text colours have no initial value until updateGenderButtons runs. The backgrounds
     * below start in the unselected style.
     */
    val genderMaleTextColor: LiveData<Int> by liveData()
    val genderMaleBackground: LiveData<Int> by liveData(R.drawable.composite_button_background)
    val genderFemaleTextColor: LiveData<Int> by liveData()
    val genderFemaleBackground: LiveData<Int> by liveData(R.drawable.composite_button_background)
    /**
     * Spinner position of the selected country, where 0 means no nationality.
     */
    val nationality: LiveData<Int> by stateLiveData()

    /**
     * Passed to every tracking call. It also takes part in the middle-name visibility rule, which
     * is special-cased for BOOKING_PAGE.
     */
    var source: Source by stateProperty(defaultValue = Source.PROFILE)

    /**
     * Keeps a repeated Edit showForm call from replacing the baseline and the user's edits with
     * the incoming prefilled data.
     */
    private var areFormsInitialized by stateProperty(defaultValue = false)
    private var showEmptyErrors by stateProperty(defaultValue = false)
    /**
     * Remembered so that isDomesticToRussian can read the config after showForm has returned.
     */
    private var formConfig: BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig by stateProperty(
        defaultValue = BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Hidden
    )

    /**
     * With no stored value, falls back to 1 January 1990, keeping the current time of day. The
     * date picker opens on that date, and onDateSet builds its result from it.
     */
    fun getDateOfBirth(): DateTime {
        return form.dateOfBirth.value ?: DateTime().withYear(1990).withMonthOfYear(1).withDayOfMonth(1)
    }

    /**
     * Relies on PersonalDetailsForm equality, so a value edited and then restored to the original
     * counts as unchanged.
     */
    override val hasFormChanged: Boolean
        get() = updatedForm != prefilledForm

    /**
     * Reapplies all UI state derived from the current field values: style, gender buttons,
     * nationality position and middle-name visibility.
     */
    fun onRefreshStyles() {
        initializeFormStyle()
        updateGenderButtons()
        updateNationalitySelection()
        propagateFormChanges()
    }

    /**
     * Style is initialised after the Edit branch because initializeFormStyle checks
     * prefilledForm.isEmpty(). Seeding data first makes a non-empty prefilled form get
     * EditFormStyle. Hidden only records the config and still sets up the style.
     */
    fun showForm(config: BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig) {
        formConfig = config
        when (config) {
            is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Hidden -> {
                // do nothing
            }
            is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Edit -> {
                initializeFormData(config.prefilledForm)
                updateGenderButtons()
                updateNationalitySelection()
            }
            is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Add -> {
                showDescription.setValue(true)
            }
        }
        initializeFormStyle()
        propagateFormChanges()
    }

    /**
     * Only toggles hideEmptyErrors on the existing style. Fields are then notified so they redraw
     * their error state.
     */
    fun showEmptyErrors(showEmptyErrors: Boolean) {
        this.showEmptyErrors = showEmptyErrors
        initializeFormStyle()
        form.notifyFieldsChanged()
    }

    fun onMaleClicked() {
        Timber.d("onMaleClicked()")
        form.gender.value = TravelerEditForm.Gender.MALE
        sendNavigationAction(NavigationAction.HideKeyboard)
    }

    fun onFemaleClicked() {
        Timber.d("onFemaleClicked()")
        form.gender.value = TravelerEditForm.Gender.FEMALE
        sendNavigationAction(NavigationAction.HideKeyboard)
    }

    fun onNationalitySpinnerTouch() {
        Timber.d("onNationalitySpinnerTouch()")
        sendNavigationAction(NavigationAction.HideKeyboard)
    }

    fun onNationalitySpinnerOpened() {
        Timber.d("onNationalitySpinnerOpened()")
        updateNationalitySelection()
        eventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.NATIONALITY)
    }

    /**
     * Position 0 clears the nationality. For other positions, a null country code leaves the
     * previous value untouched. In both cases the spinner position and middle-name visibility are
     * recomputed afterwards.
     */
    fun onNationalitySelected(position: Int) {
        Timber.d("onNationalitySelected(): position:" + position)
        when {
            position == 0 -> {
                form.nationality.value = ""
            }
            else -> {
                localesHelper.getCountryCode(position)?.let {
                    form.nationality.value = it
                }
            }
        }
        updateNationalitySelection()
    }

    fun onDateOfBirthClick() {
        Timber.d("onDateOfBirthClick()")
        showDatePickerDialog()
    }

    /**
     * Focus gain reports activation. Focus loss reports a change only when the name differs from
     * the baseline. A name edited on one visit therefore gets reported again on every later blur,
     * even without new edits.
     */
    fun onNameFocusChanged(hasFocus: Boolean) {
        Timber.d("onNameFocusChanged(): hasFocus: $hasFocus")
        if (hasFocus) {
            eventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.NAME)
        } else if (updatedForm.name != prefilledForm.name) {
            eventTracker.trackSavedTravelersItemValueChanged(source, SavedTravelersEditItem.NAME)
        }
    }

    /**
     * Same activation/change reporting as the name field, applied to the surname.
     */
    fun onSurnameFocusChanged(hasFocus: Boolean) {
        Timber.d("onSurnameFocusChanged(): hasFocus: $hasFocus")
        if (hasFocus) {
            eventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.SURNAME)
        } else if (updatedForm.surname != prefilledForm.surname) {
            eventTracker.trackSavedTravelersItemValueChanged(source, SavedTravelersEditItem.SURNAME)
        }
    }

    /**
     * Same activation/change reporting as the name field, applied to the middle name.
     */
    fun onMiddleNameFocusChanged(hasFocus: Boolean) {
        Timber.d("onMiddleNameFocusChanged(): hasFocus: $hasFocus")
        if (hasFocus) {
            eventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.MIDDLE_NAME)
        } else if (updatedForm.middleName != prefilledForm.middleName) {
            eventTracker.trackSavedTravelersItemValueChanged(source, SavedTravelersEditItem.MIDDLE_NAME)
        }
    }

    /**
     * Month is set before day, and Joda clamps an invalid day. Example: the stored date is 31 Jan
     * and the user picks 15 Feb. The month step gives 28 Feb, then the day step gives 15 Feb.
     */
    fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        form.dateOfBirth.value = getDateOfBirth()
            .withYear(year)
            .withMonthOfYear(monthOfYear + 1) // Calendar returns months starting from 0 but DateTime uses 1 to 12
            .withDayOfMonth(dayOfMonth)
    }

    override fun createFormWrapper() = FormWrapper()

    override fun createDefaultArguments() = EmptyArguments()

    /**
     * The style object is created only once: AddFormStyle when the baseline is empty,
     * EditFormStyle otherwise. hideEmptyErrors is re-applied on every call. For example,
     * showEmptyErrors false gives hideEmptyErrors true.
     */
    private fun initializeFormStyle() {
        if (form.formStyle == null) {
            if (prefilledForm.isEmpty()) {
                form.formStyle = AddFormStyle(resources)
            } else {
                form.formStyle = EditFormStyle(resources)
            }
        }
        form.formStyle?.hideEmptyErrors = !showEmptyErrors
    }

    /**
     * The flag is set to true even on later calls, so only the first Edit config's data is ever
     * used.
     */
    private fun initializeFormData(prefilledForm: TravelerEditForm.PersonalDetailsForm) {
        if (!areFormsInitialized) {
            this.prefilledForm = prefilledForm
            this.updatedForm = prefilledForm.copy()
        }
        areFormsInitialized = true
    }

    /**
     * An empty code maps to position 0. Middle name is visible only for a Russian nationality. On
     * the booking page it additionally requires the config to be domestic to Russian. Example: a
     * Russian nationality with source PROFILE is shown. The same nationality on BOOKING_PAGE with
     * a Hidden config is hidden.
     */
    private fun updateNationalitySelection() {
        val selectedCountryCode: String? = form.nationality.value.takeIf { it.isNotEmpty() }
        val position = selectedCountryCode?.let { localesHelper.getCountryNamePositionByCountryCode(it) } ?: 0
        form.middleName.isVisible =
            localesHelper.isRussia(form.nationality.value) && (source != Source.BOOKING_PAGE || isDomesticToRussian())
        nationality.setValue(position)
    }

    /**
     * Three cases. The selected gender gets the bordered background and primary text colour, and
     * the other gets the default style. A null gender leaves both buttons unselected with
     * secondary text.
     */
    fun updateGenderButtons() {
        val colorPrimary = resources.getColor(R.color.text_color_primary)
        val colorSecondary = resources.getColor(R.color.text_color_secondary)
        when (form.gender.value) {
            TravelerEditForm.Gender.MALE -> {
                genderMaleBackground.setValue(R.drawable.background_rounded_border_blue_white_fill)
                genderMaleTextColor.setValue(colorPrimary)
                genderFemaleBackground.setValue(R.drawable.composite_button_background)
                genderFemaleTextColor.setValue(colorSecondary)
            }
            TravelerEditForm.Gender.FEMALE -> {
                genderMaleBackground.setValue(R.drawable.composite_button_background)
                genderMaleTextColor.setValue(colorSecondary)
                genderFemaleBackground.setValue(R.drawable.background_rounded_border_blue_white_fill)
                genderFemaleTextColor.setValue(colorPrimary)
            }
            else -> {
                genderMaleBackground.setValue(R.drawable.composite_button_background)
                genderMaleTextColor.setValue(colorSecondary)
                genderFemaleBackground.setValue(R.drawable.composite_button_background)
                genderFemaleTextColor.setValue(colorSecondary)
            }
        }
    }

    /**
     * The month is converted back to the zero-based Calendar form. The maximum date is the current
     * moment, and no lower bound is given.
     */
    private fun showDatePickerDialog() {
        val year = getDateOfBirth().year
        val month = getDateOfBirth().monthOfYear - 1 // Calendar returns months starting from 0 but DateTime uses 1 to 12
        val day = getDateOfBirth().dayOfMonth
        val maxDateCalendar = Calendar.getInstance()
        sendNavigationAction(
            NavigationAction.ShowDatePickerDialog(
                year = year,
                month = month,
                day = day,
                minDateCalendar = null,
                maxDateCalendar = maxDateCalendar
            )
        )
        eventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.BIRTH_DATE)
    }

    /**
     * Hidden carries no flag, so it counts as not domestic.
     */
    private fun isDomesticToRussian(): Boolean {
        return when (val config = formConfig) {
            is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Edit -> config.isDomesticToRussian
            is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Add -> config.isDomesticToRussian
            BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Hidden -> false
        }
    }

    /**
     * One-off requests sent via sendNavigationAction. The month in ShowDatePickerDialog is
     * zero-based, like Calendar.
     */
    sealed class NavigationAction : BaseNavigationAction() {

        data class ShowDatePickerDialog(
            val year: Int,
            val month: Int,
            val day: Int,
            val minDateCalendar: Calendar?,
            val maxDateCalendar: Calendar?
        ) : NavigationAction()

        object HideKeyboard : NavigationAction()

    }

    /**
     * Inner class, so its fields can read and write the outer updatedForm and prefilledForm and
     * call the validator, the tracker and propagateFormChanges.
     */
    inner class FormWrapper : BaseFormWrapper() {

        /**
         * Must be lazy. Property initialisers run in declaration order, so an eager list built
         * here would capture the fields below before they are assigned.
         */
        override val fields: List<CompoundFormField<*>> by lazy {
            listOf(
                name,
                surname,
                middleName,
                gender,
                dateOfBirth,
                nationality
            )
        }

        /**
         * Each field follows the same pattern. The value lives in updatedForm, writes call
         * propagateFormChanges, validity comes from the matching validator method, and change is
         * judged against prefilledForm.
         */
        val name = object : CompoundFormField<String>(R.string.mobile_saved_traveler_add_traveler_label_given_name) {

            override fun updateBackingObject(value: String) {
                updatedForm.name = value
                propagateFormChanges()
            }

            override val backingObject get() = updatedForm.name

            override fun isValid(value: String) = validator.validateName(value).isValid

            override fun isNotEmpty(value: String) = !validator.validateName(value).isEmpty

            override fun isChanged(value: String) = value != prefilledForm.name

        }

        val surname = object : CompoundFormField<String>(R.string.mobile_saved_traveler_add_traveler_label_surname) {

            override fun updateBackingObject(value: String) {
                updatedForm.surname = value
                propagateFormChanges()
            }

            override val backingObject get() = updatedForm.surname

            override fun isValid(value: String) = validator.validateSurname(value).isValid

            override fun isNotEmpty(value: String) = !validator.validateSurname(value).isEmpty

            override fun isChanged(value: String) = value != prefilledForm.surname

        }

        val middleName = object : CompoundFormField<String>(R.string.mobile_saved_traveler_add_traveler_label_middle_name) {

            init {
                // Starts hidden. Visibility afterwards is set only by updateNationalitySelection.
                isVisible = false
            }

            override fun updateBackingObject(value: String) {
                updatedForm.middleName = value
                propagateFormChanges()
            }

            override val backingObject get() = updatedForm.middleName

            // A hidden middle name always counts as valid, so it cannot fail the form. isNotEmpty
            // still reports the actual value.
            override fun isValid(value: String) = !isVisible || validator.validateMiddleName(value).isValid

            override fun isNotEmpty(value: String) = !validator.validateMiddleName(value).isEmpty

            override fun isChanged(value: String) = value != prefilledForm.middleName

        }

        val dateOfBirth = object : FormattedOneWayFormField<DateTime?>(R.string.mobile_saved_traveler_add_traveler_label_date_of_birth) {

            override fun updateBackingObject(value: DateTime?) {
                updatedForm.dateOfBirth = value
                propagateFormChanges()
                // Unlike the text fields, which report on focus loss, the date of birth is
                // reported as changed on every write.
                eventTracker.trackSavedTravelersItemValueChanged(source, SavedTravelersEditItem.BIRTH_DATE)
            }

            override val backingObject get() = updatedForm.dateOfBirth

            override fun isValid(value: DateTime?) = validator.validateDateOfBirth(value).isValid

            override fun isNotEmpty(value: DateTime?) = !validator.validateDateOfBirth(value).isEmpty

            override fun isChanged(value: DateTime?) = value != prefilledForm.dateOfBirth

            override fun formatValue(value: DateTime?): String {
                // A null date formats as an empty string.
                return value?.let {
                    unitsHelper.formatTime(value, UnitsHelper.TimeOutput.DATE, UnitsHelper.TimeStyle.MEDIUM)
                } ?: ""
            }

        }

        val gender = object : CompoundFormField<TravelerEditForm.Gender?>(R.string.mobile_saved_traveler_add_traveler_label_gender) {

            override fun updateBackingObject(value: TravelerEditForm.Gender?) {
                updatedForm.gender = value
                // Button styling is refreshed before changes propagate, so both reflect the new
                // gender.
                updateGenderButtons()
                propagateFormChanges()
                eventTracker.trackSavedTravelersItemValueChanged(source, SavedTravelersEditItem.GENDER)
            }

            override val backingObject get() = updatedForm.gender

            override fun isValid(value: TravelerEditForm.Gender?) = validator.validateGender(value).isValid

            override fun isNotEmpty(value: TravelerEditForm.Gender?) = !validator.validateGender(value).isEmpty

            override fun isChanged(value: TravelerEditForm.Gender?) = value != prefilledForm.gender

        }

        val nationality = object : CompoundFormField<String>(R.string.mobile_saved_traveler_add_traveler_label_nationality) {

            override fun updateBackingObject(value: String) {
                // Stores the country code, where an empty string means no nationality.
                updatedForm.nationalityCode = value
                propagateFormChanges()
                eventTracker.trackSavedTravelersItemValueChanged(source, SavedTravelersEditItem.NATIONALITY)
            }

            override val backingObject get() = updatedForm.nationalityCode

            override fun isValid(value: String) = validator.validateNationality(value).isValid

            override fun isNotEmpty(value: String) = !validator.validateNationality(value).isEmpty

            override fun isChanged(value: String) = value != prefilledForm.nationalityCode

        }

        /**
         * Fields in neither state appear in neither list.
         */
        fun getMissingItemsForLogging(): List<SavedTravelersEditField> = getLoggingItemsForState(FieldState.EMPTY)
        fun getErrorItemsForLogging(): List<SavedTravelersEditField> = getLoggingItemsForState(FieldState.ERROR)

        /**
         * Results follow a fixed order (name, surname, middle name, gender, birth date,
         * nationality), regardless of the fields list.
         */
        private fun getLoggingItemsForState(state: FieldState): List<SavedTravelersEditField> {
            val items = ArrayList<SavedTravelersEditField>()
            if (name.fieldState == state) {
                items.add(SavedTravelersEditField.NAME)
            }
            if (surname.fieldState == state) {
                items.add(SavedTravelersEditField.SURNAME)
            }
            if (middleName.fieldState == state) {
                items.add(SavedTravelersEditField.MIDDLE_NAME)
            }
            if (gender.fieldState == state) {
                items.add(SavedTravelersEditField.GENDER)
            }
            if (dateOfBirth.fieldState == state) {
                items.add(SavedTravelersEditField.BIRTH_DATE)
            }
            if (nationality.fieldState == state) {
                items.add(SavedTravelersEditField.NATIONALITY)
            }
            return items
        }

        /**
         * Assigning a style pushes it to every field and notifies each one. The first assignment
         * also forces the lazy fields list.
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
