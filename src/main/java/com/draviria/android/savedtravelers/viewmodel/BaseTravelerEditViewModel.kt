/*
 * Backs a traveler edit screen made of two nested view models, one for personal details and one
 * for a travel document, chosen by the TravelerArguments this model is built with. The two form
 * configs decide which nested forms are started and the initial state of the two document-section
 * LiveData flags. When the document form is shown, each change in the personal details form passes
 * its nationality to the document form. Subclasses reach the nested models through the protected
 * fields.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments.TravelDocumentFormConfig
import com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel
import com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel
import com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.reactivex.disposables.Disposable
import java.io.Serializable

abstract class BaseTravelerEditViewModel(
        state: SavedStateHandle,
        nestedViewModels: Map<Int, ViewModel<*>>
) : BaseViewModel<BaseTravelerEditViewModel.TravelerArguments>(state), IBackable {

    /**
     * True only for an Edit document config; Add and Hidden both start it false.
     */
    private val isEditTravelDocumentFormVisibleDelegate = stateLiveData(initialValue = arguments.travelDocumentFormConfig is TravelDocumentFormConfig.Edit)
    val isEditTravelDocumentFormVisible: LiveData<Boolean> by isEditTravelDocumentFormVisibleDelegate

    /**
     * True only for an Add document config, so at most one of the two document flags starts true.
     */
    private val isAddTravelDocumentVisibleDelegate = stateLiveData(initialValue = arguments.travelDocumentFormConfig is TravelDocumentFormConfig.Add)
    val isAddTravelDocumentVisible: LiveData<Boolean> by isAddTravelDocumentVisibleDelegate

    /**
     * Lookups are keyed by container view ids, so each id must map to a model of the requested
     * type.
     */
    protected val editPersonalDetailsViewModel = nestedViewModels.getBy<EditPersonalDetailsViewModel>(R.id.edit_personal_details_container)
    protected val editTravelDocumentViewModel = nestedViewModels.getBy<EditTravelDocumentViewModel>(R.id.edit_travel_document_container)
    protected val travelDocumentViewModel = nestedViewModels.getBy<TravelDocumentViewModel>(R.id.add_travel_document_container)

    /**
     * This block must stay below the nested-model fields, because Kotlin runs initializers in
     * declaration order and the fields would still be unset here otherwise.
     */
    init {
        if (isPersonalDetailsFormVisible()) {
            initPersonalDetailsForm(arguments)
        }
        if (isTravelDocumentFormVisible()) {
            initTravelDocumentForm(arguments)
        }
    }

    /**
     * With these defaults both forms are shown, the add-document flag starts true and the
     * edit-document flag starts false.
     */
    override fun createDefaultArguments(): TravelerArguments = TravelerArguments(
            Source.PROFILE,
            PersonalDetailsFormConfig.Add(),
            TravelDocumentFormConfig.Add,
            false)

    fun isPersonalDetailsFormVisible(): Boolean = arguments.personalDetailsFormConfig !is PersonalDetailsFormConfig.Hidden

    fun isTravelDocumentFormVisible(): Boolean = arguments.travelDocumentFormConfig !is TravelDocumentFormConfig.Hidden

    /**
     * The source is set before showForm so the form gets it when it opens.
     */
    private fun initPersonalDetailsForm(arguments: TravelerArguments) {
        editPersonalDetailsViewModel.source = arguments.source
        editPersonalDetailsViewModel.showForm(arguments.personalDetailsFormConfig)
    }

    /**
     * The subscription is made whatever the personal details config is, so
     * editPersonalDetailsViewModel is used even when that form is Hidden.
     */
    private fun initTravelDocumentForm(arguments: TravelerArguments): Disposable {
        editTravelDocumentViewModel.source = arguments.source
        editTravelDocumentViewModel.showForm(arguments.travelDocumentFormConfig)
        // Keeps the travel document form in sync with the nationality chosen in personal details
        val disposable = editPersonalDetailsViewModel.formChangeObservable.subscribeOnIoThread({ it: EditPersonalDetailsViewModel.FormWrapper ->
            editTravelDocumentViewModel.onNationalityUpdate(it.nationality.value)
        })
        // The subscription is stored with the document form's view model rather than with this
        // one.
        disposable.storeDisposable(editTravelDocumentViewModel)
        return disposable
    }

    data class TravelerArguments(
            val source: Source,
            val personalDetailsFormConfig: PersonalDetailsFormConfig,
            val travelDocumentFormConfig: TravelDocumentFormConfig,
            val isOwner: Boolean,
            val travelerId: String = ""
    ) : PersistentData() {

        /**
         * Edit carries a prefilled form, Add carries only the flag, and Hidden stops the form from
         * being started at all.
         */
        sealed class PersonalDetailsFormConfig : Serializable {
            data class Edit(
                    val prefilledForm: TravelerEditForm.PersonalDetailsForm,
                    val isDomesticToRussian: Boolean = false
            ) : PersonalDetailsFormConfig()

            data class Add(val isDomesticToRussian: Boolean = false) : PersonalDetailsFormConfig()

            object Hidden : PersonalDetailsFormConfig()
        }

        sealed class TravelDocumentFormConfig: Serializable {
            data class Edit(
                    val prefilledForm: TravelerEditForm.TravelDocumentForm,
                    val isDomesticToRussian: Boolean
            ) : TravelDocumentFormConfig()

            /**
             * Unlike the personal details Add case, the document Add case has no flag to carry, so
             * it is a single object.
             */
            object Add : TravelDocumentFormConfig()

            object Hidden : TravelDocumentFormConfig()
        }
    }

}
