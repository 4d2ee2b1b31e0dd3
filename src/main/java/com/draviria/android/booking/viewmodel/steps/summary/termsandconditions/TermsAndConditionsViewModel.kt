/*
 * Drives the terms-and-conditions checkboxes on a booking summary step and decides whether the
 * user may continue. Flight-check data from the parent, refund policies and airline terms feed
 * into TermsAndConditions, which is held in TermsAndConditionsEngine, and each change rebuilds
 * visualObservable through the visual factory. Checkbox listeners write the user's choices into
 * that same shared object and clear the matching field error. validateFields checks the rendered
 * visual, stores error string ids back on the shared object, and shows dialogs. Errors survive
 * rebinding because they live on TermsAndConditions rather than on the view.
 */
package com.draviria.android.booking.viewmodel.steps.summary.termsandconditions

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.booking.engine.AirlineTermsEngine
import com.draviria.android.booking.engine.TermsAndConditionsEngine
import com.draviria.android.booking.extension.uniqueAirlines
import com.draviria.android.booking.extension.hasThrowAwaySectors
import com.draviria.android.booking.fragment.steps.summary.HealthDeclarationFragment
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.steps.summary.TermsAndConditions
import com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisual
import com.draviria.android.booking.model.ui.steps.summary.TermsAndConditionsVisualFactory
import com.draviria.android.booking.repository.RefundPolicyRepository
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightAppLinks
import com.draviria.android.util.ui.span.IHighlightStyleProvider
import com.draviria.mobile.util.extension.allTrue
import com.skypicker.main.R
import com.evtevia.skypicker.extension.CombineToTriple
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.refreshNonNull
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.viewmodel.base.nested.NestedViewModel
import io.reactivex.Observable
import org.koin.core.component.inject

/**
 * Nested under a parent that supplies the flight-check response and the fare-type flag. The
 * default arguments and state are empty because all step data sits in the engine-held
 * TermsAndConditions.
 */
class TermsAndConditionsViewModel(
    id: Int,
    parentViewModel: IParentViewModel
) : NestedViewModel<ITermsAndConditionsView, TermsAndConditionsViewModel.IParentViewModel, EmptyArguments, EmptyState>(
    id,
    parentViewModel
) {

    // Observable fields
    val visualObservable = ObservableField(TermsAndConditionsVisual())

    // Inject
    private val termsAndConditionsEngine by inject<TermsAndConditionsEngine>()
    private val visualFactory by inject<TermsAndConditionsVisualFactory>()
    private val refundPolicyRepository by inject<RefundPolicyRepository>()
    private val bookingEventTracker by inject<BookingEventTracker>()
    private val airlineTermsEngine by inject<AirlineTermsEngine>()
    private val resources: ResourcesHelper by inject()

    // Access from activity
    private val navigationHelper by activityInject<NavigationHelper>()
    /**
     * PickerHelper, NavigationHelper and Dialogs are resolved through activityInject, unlike the
     * inject() fields above.
     */
    private val pickerHelper by activityInject<PickerHelper>()
    private val dialogs by activityInject<Dialogs>()

    // Highlight app links in the health declaration agreement text as links
    val healthDeclarationTextAgreement = resources.getString(R.string.mobile_booking_health_declaration_text_agreement)
        .highlightAppLinks(
            arrayOf(View.OnClickListener { openHealthDeclaration() })
        ) {
            // Styles the app-link spans in the agreement text; the single click listener in the
            // array opens the health declaration picker.
            color(resources.getColor(R.color.orbit_product_normal))
            underline(true)
        }

    /**
     * Shared by every validation dialog; it only records that the user answered OK and does not
     * change any field.
     */
    private val validationErrorClickListener = {
        bookingEventTracker.trackBookingErrorUserResponse(Booking.ErrorCategory.VALIDATION_ERROR, Booking.Answer.OK)
    }

    /*************************
     * Public methods
     **************************/

    val termsAndConditions: TermsAndConditions
        get() = termsAndConditionsEngine.termsAndConditions

    /**
     * Reached through the highlighted link in healthDeclarationTextAgreement. It records a
     * help-displayed event before showing the picker.
     */
    fun openHealthDeclaration() {
        bookingEventTracker.trackBookingHelpDisplayed(Booking.HelpCategory.HEALTH_DECLARATION)
        pickerHelper.showPicker(HealthDeclarationFragment.newInstance())
    }

    /**
     * The list is fully built before allTrue runs, so all four validators always execute. Every
     * failing field therefore gets its error, tracking event and dialog, in the order visas,
     * terms, health, airlines. For example, with only the visa box visible and unchecked the list
     * is [false, true, true, true] and the result is false.
     */
    fun validateFields(): Boolean {
        return listOf(
            validateVisasTermsField(),
            validateTermsField(),
            validateHealthDeclarationTermsField(),
            validateAirlinesTermsField()
        ).allTrue()
    }

    /*************************
     * View listeners
     **************************/

    fun onTermsCheckChanged(checked: Boolean) {
        // Any toggle, including unchecking, clears the error first, so a red error disappears as
        // soon as the user interacts. It comes back only on the next validateFields call.
        termsAndConditions.termsError = 0
        view?.setTermsFieldError(termsAndConditions.termsError)

        trackInputChanged(R.string.attribute_terms, checked)

        // The choice is stored on the engine-held object before refreshVisual, because the factory
        // reads the checked state from there.
        termsAndConditions.isTermsChecked = checked
        refreshVisual()
    }

    fun onHealthDeclarationTermsCheckChanged(checked: Boolean) {
        termsAndConditions.healthCheckDeclarationTermsError = 0
        view?.setHealthDeclarationTermsFieldError(termsAndConditions.healthCheckDeclarationTermsError)

        trackInputChanged(R.string.attribute_airlines_terms, checked)

        termsAndConditions.isHealthDeclarationChecked = checked
        refreshVisual()
    }

    fun onAirlineTermsCheckChanged(checked: Boolean) {
        termsAndConditions.airlineTermsError = 0
        view?.setAirlinesTermsFieldError(termsAndConditions.airlineTermsError)

        trackInputChanged(R.string.attribute_airlines_terms, checked)

        termsAndConditions.isAirlinesTermsChecked = checked
        refreshVisual()
    }

    fun onVisasTermsCheckChanged(checked: Boolean) {
        termsAndConditions.visaTermsError = 0
        view?.setVisasTermsFieldError(termsAndConditions.visaTermsError)

        trackInputChanged(R.string.attribute_visas_terms, checked)

        termsAndConditions.isVisaTermsChecked = checked
        refreshVisual()
    }

    /**
     * No error is reset here because the newsletter opt-out is never validated.
     */
    fun onNewsletterOptOutCheckChanged(checked: Boolean) {
        trackInputChanged(R.string.attribute_newsletter_terms, checked)

        termsAndConditions.isNewsletterOptOutChecked = checked
        refreshVisual()
    }

    /**
     * The view decides how the refund policy is presented; nothing is tracked on this path.
     */
    fun onRefundRulesClicked() {
        view?.showRefundPolicy()
    }

    fun onMarketingPolicyClick() {
        dialogs.showDisagreementNewsletterAlert {
            bookingEventTracker.trackBookingErrorUserResponse(Booking.ErrorCategory.NEWSLETTER_INFO, Booking.Answer.OK)
        }
    }

    /*************************
     * Overrides
     **************************/

    override fun onBindView(view: ITermsAndConditionsView) {
        super.onBindView(view)

        // The no_break_space resource sits between the sentence and the info icon glyph, which
        // keeps the icon on the same line as the text before it.
        view.setupUpdatesTextView(
            resources.getString(R.string.mobile_booking_global_disagreement_newsletter) +
                resources.getString(R.string.no_break_space) +
                resources.getString(R.string.ic_information_circle)
        )

        // Stored error ids are reapplied on every bind, so a view re-attached after validation
        // shows the same errors again. Zero means no error.
        view.setTermsFieldError(termsAndConditions.termsError)
        view.setAirlinesTermsFieldError(termsAndConditions.airlineTermsError)
        view.setVisasTermsFieldError(termsAndConditions.visaTermsError)
        view.setHealthDeclarationTermsFieldError(termsAndConditions.healthCheckDeclarationTermsError)

        // Renders once from the current state even if none of the subscriptions in
        // registerSubscribers has emitted yet.
        refreshVisual()
    }

    override fun registerSubscribers() {
        super.registerSubscribers()

        // Each flight-check response replaces the engine's TermsAndConditions with a new object
        // and passes in the current one. User choices can then carry over through the original
        // parameter.
        parentViewModel.checkFlightsObservable.rxObservable
            .subscribeOnIoThread({
                termsAndConditionsEngine.termsAndConditions =
                    it.toTermsAndConditions(
                        termsAndConditions,
                        parentViewModel.isFareTypeSelected
                    )
            })
            .storeDisposable(this)

        // This subscription has no result handler of its own. The refund data reaches the visual
        // through getRefundPoliciesListObservable and refundPoliciesList.
        refundPolicyRepository.getRefundPolicies()
            .subscribeOnIoThread()
            .storeDisposable(this)

        // Results are read later through airlineTermsObservable in the combiner and
        // airlineTermsMap in refreshVisual.
        airlineTermsEngine.requestAirlineTerms()

        // combineLatest emits nothing until each of the three sources has emitted at least once,
        // then fires on any later change. The combined triple is ignored because refreshVisual
        // reads the current values straight from the engines and the repository.
        Observable.combineLatest(
            airlineTermsEngine.airlineTermsObservable,
            refundPolicyRepository.getRefundPoliciesListObservable(),
            termsAndConditionsEngine.termsAndConditionsObservable,
            CombineToTriple()
        ).subscribeOnIoThread({ refreshVisual() })
            .storeDisposable(this)
    }

    override fun createDefaultArguments() = EmptyArguments()

    override fun createDefaultState(arguments: EmptyArguments) = EmptyState()

    /*************************
     * Helpers
     **************************/

    private fun onLinkClicked(type: TermsAndConditionsVisual.CallbackType, title: String, url: String) {
        // Show content in web-view
        navigationHelper.showWebView(title, url)

        // map link type to help category
        val category = when (type) {
            // Because the when is used as a value, it must cover every CallbackType. Adding a new
            // enum entry will not compile until it is mapped to a help category here.
            TermsAndConditionsVisual.CallbackType.TERMS -> Booking.HelpCategory.TERMS_AND_CONDITIONS
            TermsAndConditionsVisual.CallbackType.AIRLINE_TERMS -> Booking.HelpCategory.AIRLINE_TERMS
            TermsAndConditionsVisual.CallbackType.REFUND_POLICY -> Booking.HelpCategory.REFUND_RULES
            TermsAndConditionsVisual.CallbackType.VISA_TERMS -> Booking.HelpCategory.VISA
        }

        // track
        bookingEventTracker.trackBookingHelpDisplayed(category)
    }

    /*************************
     * Validation
     **************************/

    private fun validateTermsField(): Boolean {
        // The validators read the rendered visual rather than TermsAndConditions, so visibility is
        // whatever the factory last decided.
        val visual = visualObservable.get()!!
        var isTermsAcceptedValid = true

        // The general terms box has no visibility check; it is required in every case.
        if (!visual.terms.isChecked) {
            isTermsAcceptedValid = false

            termsAndConditions.termsError = R.string.android_incorrect_value
            view?.setTermsFieldError(termsAndConditions.termsError)

            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.TERMS_REQUIRED)
            dialogs.showTermsUncheckedAlert(validationErrorClickListener)
        }

        return isTermsAcceptedValid
    }

    private fun validateHealthDeclarationTermsField(): Boolean {
        val visual = visualObservable.get()!!
        var isHealthDeclarationTermsVisibleAndValid = true

        val healthCheckCheckbox = visual.healthCheckDeclaration

        // Only a visible and unchecked box fails. A hidden box passes whatever its checked state.
        if (healthCheckCheckbox.isVisible && !healthCheckCheckbox.isChecked) {
            isHealthDeclarationTermsVisibleAndValid = false

            termsAndConditions.healthCheckDeclarationTermsError = R.string.android_incorrect_value
            view?.setHealthDeclarationTermsFieldError(termsAndConditions.healthCheckDeclarationTermsError)

            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.HEALTH_DECLARATION)
            dialogs.showHealthDeclarationUncheckedAlert(validationErrorClickListener)
        }

        return isHealthDeclarationTermsVisibleAndValid
    }

    private fun validateAirlinesTermsField(): Boolean {
        val visual = visualObservable.get()!!
        var isAirlineTermsVisibleAndValid = true
        val airTerms = visual.airlinesTerms

        if (airTerms.isVisible && !airTerms.isChecked) {
            isAirlineTermsVisibleAndValid = false

            termsAndConditions.airlineTermsError = R.string.android_incorrect_value
            view?.setAirlinesTermsFieldError(termsAndConditions.airlineTermsError)

            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.AIRLINE_TERMS_REQUIRED)
            // An airline-terms failure reuses the general terms alert, but it records its own
            // error reason.
            dialogs.showTermsUncheckedAlert(validationErrorClickListener)
        }

        return isAirlineTermsVisibleAndValid
    }

    private fun validateVisasTermsField(): Boolean {
        val visual = visualObservable.get()!!
        var isVisasTermsVisibleAndValid = true
        val visaTerms = visual.visaTerms

        if (visaTerms.isVisible && !visaTerms.isChecked) {
            isVisasTermsVisibleAndValid = false

            termsAndConditions.visaTermsError = R.string.android_incorrect_value
            view?.setVisasTermsFieldError(termsAndConditions.visaTermsError)

            bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.VISA_REQUIRED)
            dialogs.showVisasUncheckedAlert(validationErrorClickListener)
        }

        return isVisasTermsVisibleAndValid
    }

    /*************************
     * Conversion
     **************************/

    private fun CheckFlightsResponse.toTermsAndConditions(
        terms: TermsAndConditions,
        isFareTypeSelected: Boolean
    ): TermsAndConditions {
        // Builds a fresh object from the response. A null visas_agreement_requiered counts as no
        // visa needed, and the previous object is passed along as original.
        return TermsAndConditions(
            airlineIds = uniqueAirlines,
            containsThrowAway = hasThrowAwaySectors(resources),
            isVisaNeeded = this.visas_agreement_requiered ?: false,
            isHealthCheckDeclarationNeeded = terms.isHealthDeclarationChecked,
            fareTypesAvailable = isFareTypeSelected,
            original = terms
        )
    }

    /*************************
     * Tracking
     **************************/

    private fun trackInputChanged(@StringRes attributeRes: Int, checked: Boolean) {
        // The tracker receives a string, so true becomes "1" and false becomes "0".
        trackInputChanged(attributeRes, if (checked) "1" else "0")
    }

    private fun trackInputChanged(@StringRes attributeRes: Int, value: String) {
        bookingEventTracker.trackBookingInputChanged(
            attributeNumber = attributeRes,
            category = Booking.InputCategory.TERMS_AND_CONDITIONS,
            value = value
        )
    }

    /*************************
     * Refreshing data
     **************************/

    private fun refreshVisual() {
        // refreshNonNull hands the current visual to the factory as it. Link callbacks from the
        // built visual are routed to onLinkClicked, which opens a web view and tracks the mapped
        // help category.
        visualObservable.refreshNonNull {
            visualFactory.from(
                termsAndConditions = termsAndConditions,
                termsAndConditionsVisual = it,
                callback = { type, name, link -> onLinkClicked(type, name, link) },
                carriersTermsAndConditions = airlineTermsEngine.airlineTermsMap,
                noRefundAirlines = refundPolicyRepository.refundPoliciesList
            )
        }
    }

    /*************************
     * Interfaces
     **************************/

    interface IParentViewModel {
        /**
         * The observable is read through rxObservable in registerSubscribers. isFareTypeSelected
         * is read at the moment each response arrives.
         */
        val checkFlightsObservable: ObservableField<CheckFlightsResponse>
        val isFareTypeSelected: Boolean
    }
}
