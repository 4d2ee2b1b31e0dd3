/*
 * Turns a TravelerEditForm or a traveler id into argument objects for adding, updating and
 * deleting a saved traveler. For an update it also builds the retrograph mutation Request; for add
 * and delete it only returns the arguments. The update input depends on which half of the form is
 * empty, and the left-out part is sent as null. Dates go through unitsHelper.formatRTravelerDate,
 * and shared helpers normalise the name, nationality, document and gender.
 */
package com.draviria.android.savedtravelers.model.network.arguments

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.savedtravelers.extension.formatRTravelerDate
import com.draviria.android.savedtravelers.model.network.arguments.UpdateTravelerArguments.TravelerInputContainer.UpdateTravelerInput
import com.draviria.android.savedtravelers.model.network.arguments.input.AddTravelerInput
import com.draviria.android.savedtravelers.model.network.arguments.input.Gender
import com.draviria.android.savedtravelers.model.network.arguments.input.PersonNameInput
import com.draviria.android.savedtravelers.model.network.arguments.input.TravelDocumentInput
import com.draviria.android.savedtravelers.model.network.response.UpdateTravelerResponse
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm.PersonalDetailsForm
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm.TravelDocumentForm
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.request

internal class TravelerRequestFactory(
    private val unitsHelper: UnitsHelper
) {

    /**
     * Wraps the chosen update input in UpdateTravelerArguments and asks retrograph for a MUTATION
     * request typed by UpdateTravelerResponse.
     */
    fun createUpdateTravelerRequest(
        id: String,
        form: TravelerEditForm
    ): Request {
        val requestArguments = UpdateTravelerArguments(UpdateTravelerArguments.TravelerInputContainer(
            createUpdateInput(id, form)))

        return UpdateTravelerResponse::class.request(requestArguments, Operation.Type.MUTATION)
    }

    fun createAddTravelerArguments(form: TravelerEditForm): AddTravelerArguments {
        return AddTravelerArguments(AddTravelerArguments.TravelerInputContainer(createAddTravelerInput(form)))
    }

    fun createDeleteTravelerArguments(id: String): DeleteTravelerArguments {
        return DeleteTravelerArguments(DeleteTravelerArguments.TravelerInputContainer(
            DeleteTravelerArguments.DeleteTravelerInput(id)))
    }

    /**
     * Personal details are checked first, so when both halves are empty the first branch is taken;
     * its document form is empty too, so the result carries only the id with every other field
     * null.
     */
    private fun createUpdateInput(id: String, form: TravelerEditForm): UpdateTravelerInput {
        return when {
            form.personalDetailsForm.isEmpty() -> createUpdateTravelDocumentInput(id, form.travelDocumentForm)
            form.travelDocumentForm.isEmpty() -> createUpdatePersonalDetailsInput(id, form.personalDetailsForm)
            else -> createUpdateTravelerInput(id, form)
        }
    }

    private fun createUpdateTravelerInput(
        id: String,
        form: TravelerEditForm
    ): UpdateTravelerInput {
        return UpdateTravelerInput(
            id,
            createPersonName(form.personalDetailsForm),
            unitsHelper.formatRTravelerDate(form.personalDetailsForm.dateOfBirth) ?: "",
            form.personalDetailsForm.gender?.let(::convertGender),
            form.personalDetailsForm.nationalityCode.let { it.ifEmpty { null }?.lowercase() },
            createTravelDocumentInput(form.travelDocumentForm),
            null
        )
    }

    /**
     * Used when the document half is empty, so the document field is null.
     */
    private fun createUpdatePersonalDetailsInput(id: String, form: PersonalDetailsForm): UpdateTravelerInput {
        return UpdateTravelerInput(
            id,
            createPersonName(form),
            unitsHelper.formatRTravelerDate(form.dateOfBirth) ?: "",
            form.gender?.let(::convertGender),
            form.nationalityCode.let { it.ifEmpty { null }?.lowercase() },
            null,
            null
        )
    }

    /**
     * Used when the personal half is empty, so only the id and the document input are set.
     */
    private fun createUpdateTravelDocumentInput(id: String, form: TravelDocumentForm): UpdateTravelerInput {
        return UpdateTravelerInput(
            id,
            null,
            null,
            null,
            null,
            createTravelDocumentInput(form),
            null
        )
    }

    /**
     * Unlike the update builders, this input gets non-null values: an unset gender becomes MALE,
     * and a missing date or nationality becomes an empty string.
     */
    private fun createAddTravelerInput(form: TravelerEditForm): AddTravelerInput {
        return AddTravelerInput(
            unitsHelper.formatRTravelerDate(form.personalDetailsForm.dateOfBirth) ?: "",
            form.personalDetailsForm.gender?.let(::convertGender) ?: Gender.MALE,
            createPersonName(form.personalDetailsForm),
            form.personalDetailsForm.nationalityCode.let { it.ifEmpty { null }?.lowercase() } ?: "",
            createTravelDocumentInput(form.travelDocumentForm),
            null
        )
    }

    private fun createPersonName(form: PersonalDetailsForm): PersonNameInput {
        return PersonNameInput(
            form.name,
            form.surname,
            form.middleName.let { it.ifBlank { null } }
        )
    }

    /**
     * An empty document form gives null, so neither add nor update sends a document; otherwise the
     * expiration passes through formatRTravelerDate and may itself be null.
     */
    private fun createTravelDocumentInput(form: TravelDocumentForm): TravelDocumentInput? {
        return if (form.isEmpty()) {
            null
        } else {
            TravelDocumentInput(
                form.number,
                unitsHelper.formatRTravelerDate(form.expiration),
                form.hasNoExpiration
            )
        }
    }

    /**
     * The when covers both form values with no else branch, so adding a form gender stops
     * compilation here until it is mapped.
     */
    private fun convertGender(gender: TravelerEditForm.Gender): Gender {
        return when (gender) {
            TravelerEditForm.Gender.MALE -> Gender.MALE
            TravelerEditForm.Gender.FEMALE -> Gender.FEMALE
        }
    }
}
