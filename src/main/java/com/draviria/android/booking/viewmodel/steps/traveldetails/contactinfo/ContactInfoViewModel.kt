/*
 * Contact-info step of the booking flow: it keeps an editable visual model and copies it into
 * `state.contactInfo` when a field loses focus or a picker value is chosen, then tracks the change
 * and shows validation errors. `onBindView` creates `visual` from the state, so the focus and
 * selection handlers depend on a bind having happened first. The subscriptions keep the
 * contact-person picker in sync with adult passengers and pull the logged-in user's email into the
 * field.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.contactinfo

import androidx.annotation.StringRes
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.engine.PassengersEngine
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.bookflight.ContactInfo
import com.draviria.android.booking.model.bookflight.PhoneCode
import com.draviria.android.booking.model.logic.ContactInfoValidator
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.booking.model.logic.steps.PassengersArguments
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisual
import com.draviria.android.booking.model.ui.steps.traveldetails.contactinfo.ContactPersonVisualFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.mobile.util.extension.containsIgnoreCase
import com.skypicker.main.R
import com.evtevia.skypicker.extension.isInitialized
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.extension.trimLowerCase
import com.draviria.android.feature.tracking.event.model.enums.Booking.InputCategory
import com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisual
import com.evtevia.skypicker.model.contactinfo.ui.ContactInfoVisualFactory
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.utils.generatePhoneCodes
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.inject

class ContactInfoViewModel(id: Int, parentViewModel: IParentViewModel) : NestedViewModel<IContactInfoView, ContactInfoViewModel.IParentViewModel, ContactInfoViewModel.Arguments, ContactInfoViewModel.State>(id, parentViewModel) {

    private val contactPersonVisualFactory: ContactPersonVisualFactory by inject()
    private val contactInfoVisualFactory: ContactInfoVisualFactory by inject()
    private val bookingEventTracker: BookingEventTracker by inject()
    private val crashlytics: Crashlytics by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val localesHelper: LocalesHelper by inject()
    private val loginEngine: LoginEngine by inject()
    private val contactInfoValidator: ContactInfoValidator by inject()
    private val stepsEngine: StepsEngine by inject()
    private val passengerEngine: PassengersEngine by inject()

    /**
     * Rebuilt from `state.contactInfo` on every bind, so it holds no data the state does not
     * already have at that moment.
     */
    lateinit var visual: ContactInfoVisual

    fun onEmailFieldFocusChanged(value: Boolean) {
        // `trimLowerCase` runs on the field before the comparison below, so the change check and
        // the stored value both see the processed text.
        visual.email.trimLowerCase()
        if(value) {
            trackInputActivated(R.string.attribute_email)
        }
        if(!value && state.contactInfo.email != visual.email.get()) {
            updateContactInfo()
            trackInputChanged(R.string.attribute_email, state.contactInfo.email)
            validateEmailField()
        }
    }

    fun onPhoneNumberFieldFocusChanged(value: Boolean) {
        visual.phoneNumber.trimLowerCase()
        if(value) {
            trackInputActivated(R.string.attribute_phone_number)
        }
        // Same rule as the email field: the state is updated, tracked and validated only on focus
        // loss when the number differs from the stored one.
        if(!value && state.contactInfo.phoneNumber != visual.phoneNumber.get()) {
            updateContactInfo()
            trackInputChanged(R.string.attribute_phone_number, state.contactInfo.phoneNumber)
            validatePhoneNumberField()
        }
    }

    fun onPhoneCodeSelected(phoneCode: PhoneCode) {
        visual.phoneCode.set(phoneCode.phoneCode)
        visual.countryCode.set(phoneCode.countryCode)

        // Country codes are compared, not phone codes. Several countries can share one phone code,
        // so picking another country with the same code still counts as a change.
        if(state.contactInfo.countryCode != phoneCode.countryCode) {
            updateContactInfo()
            trackInputChanged(R.string.attribute_phone_code, state.contactInfo.phoneCode)
            validatePhoneCodeField()
        }
    }

    fun onContactPersonSelected(contactPassenger: ContactPersonVisual) {
        visual.contactPerson.set(contactPassenger)
        // Only the state is refreshed here; this selection is neither tracked nor validated.
        updateContactInfo()
    }

    fun onMissingFields(fieldValidation: List<FieldValidation>) {
        showValidationErrors(fieldValidation)
    }

    override fun onBindView(view: IContactInfoView) {
        super.onBindView(view)

        // Contact info is built from defaults only on the first bind. Later binds reuse the stored
        // state, so values already entered are kept.
        if(!state.isContactInfoInitialized) {
            state.contactInfo = initContactInfo()
        }

        visual = contactInfoVisualFactory.from(state.contactInfo)
        // The picker is preselected by country code, which tells apart countries that share a
        // phone code.
        view.setupPhoneCodePicker(localesHelper.generatePhoneCodes(), state.contactInfo.countryCode)
    }

    override fun registerSubscribers() {
        super<NestedViewModel>.registerSubscribers()
        // Only adults are offered as contact persons, and the current selection is passed along so
        // the picker can keep showing it.
        passengerEngine.passengersObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread({ passengers ->
                    passengers.filter { it.isAdult() }.let { adults ->
                        view?.setupContactPersonPicker(adults.map { contactPersonVisualFactory.from(it) }, visual.contactPerson.get())
                    }
                })
                .storeDisposable(this)

        // A logged-in user's email replaces the field whenever it differs from the stored one. A
        // user with no email sets the field to an empty string. Stream errors are only logged.
        loginEngine.userSubject
                .subscribeOnIoThread({ user: RUser ->
                    val email = user.email ?: ""
                    if(state.contactInfo.email != email) {
                        visual.email.set(email)
                        updateContactInfo()
                    }
                }, {
                    crashlytics.log(it)
                })
                .storeDisposable(this)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State()
    }

    private fun updateContactInfo() {
        // The whole ContactInfo is rebuilt from every visual field plus the current adult
        // passengers, not just the field that changed.
        state.contactInfo = ContactInfo.from(visual, passengerEngine.passengers.filter { it.isAdult() })
    }

    private fun initContactInfo(): ContactInfo {
        // Email priority: a non-blank argument from the parent, then the login email, then the
        // saved email. An argument of "  " falls through to the next source.
        val contactEmail = parentViewModel.passengersArguments.contactEmail.takeUnless { it.isBlank() }
                ?: loginEngine.email
                ?: preferencesHelper.savedEmail

        val phoneCode = preferencesHelper.savedPhoneCode
        val countryCode = preferencesHelper.savedCountryCode
        var phoneNumber = preferencesHelper.savedPhoneNumber

        // Saved phone data is only reused when the saved country belongs to the saved phone code
        val isCountryMatching = localesHelper.getCountriesByPhoneCode(phoneCode).containsIgnoreCase(countryCode)
        // Example: if the saved country is not among the countries for the saved phone code, the
        // phone number and phone code are emptied, but the saved country code is still kept.
        if(!isCountryMatching) {
            phoneNumber = ""
        }

        return ContactInfo(
                email = contactEmail,
                phoneCode = if(isCountryMatching) phoneCode else "",
                phoneNumber = phoneNumber,
                countryCode = countryCode)
    }

    private fun validateEmailField() {
        // The single result is wrapped in a list so that the same routing used for
        // `onMissingFields` can be reused.
        listOf(contactInfoValidator.validateEmailField(state.contactInfo)).let { showValidationErrors(it) }
    }

    private fun validatePhoneNumberField() {
        listOf(contactInfoValidator.validatePhoneNumberField(state.contactInfo)).let { showValidationErrors(it) }
    }

    private fun validatePhoneCodeField() {
        listOf(contactInfoValidator.validatePhoneCodeField(state.contactInfo)).let { showValidationErrors(it) }
    }

    private fun trackInputActivated(@StringRes attributeNameRes: Int) {
        // Activation events carry no value, so null is passed where change events pass the new
        // text.
        bookingEventTracker.trackBookingInputActivated(attributeNameRes, InputCategory.CONTACT_INFO, null)
    }

    private fun trackInputChanged(@StringRes attributeNameRes: Int, value: String) {
        bookingEventTracker.trackBookingInputChanged(attributeNameRes, InputCategory.CONTACT_INFO, value)
    }

    /**
     * Each result goes to its own field setter by `fieldName`. Results for fields this step does
     * not show fall through to `Unit` and are ignored.
     */
    private fun showValidationErrors(errors: List<FieldValidation>) {
        errors.forEach {
            when(it.fieldName) {
                FieldValidation.FieldName.EMAIL -> view?.setEmailFieldError(it.defaultViewError)
                FieldValidation.FieldName.PHONE_NUMBER -> view?.setPhoneNumberFieldError(it.defaultViewError)
                FieldValidation.FieldName.PHONE_CODE -> view?.setPhoneCodeFieldError(it.defaultViewError)
                else -> Unit
            }
        }
    }

    class Arguments : PersistentData() {

    }

    class State : PersistentData() {
        /**
         * Left unset until the first bind, so `isContactInfoInitialized` must be checked before
         * reading it.
         */
        lateinit var contactInfo: ContactInfo

        /**
         * Checks the backing property directly, which avoids the exception that reading an unset
         * lateinit would throw.
         */
        val isContactInfoInitialized: Boolean get() = ::contactInfo.isInitialized
    }

    /**
     * The parent only supplies the passenger arguments, and these are read only while building the
     * initial contact info.
     */
    interface IParentViewModel {
        val passengersArguments: PassengersArguments
    }
}
