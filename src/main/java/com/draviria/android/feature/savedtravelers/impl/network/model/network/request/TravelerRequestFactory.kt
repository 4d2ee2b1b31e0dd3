/*
 * Turns traveler edit forms, stored travelers, ids and tokens into Request objects for the
 * saved-travelers network calls. Each public method nests its values in an arguments wrapper and
 * passes it to the request extension on a response class, together with MUTATION or QUERY.
 * Form-based requests go through private builders that map each form section to an input object,
 * or to null when the section is empty or the caller's store flag forbids it. The class holds no
 * state, so its methods can be called in any order.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request

import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.AddTravelerInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.CoTravelerContactsInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.PersonNameInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.PhoneCoTravelerInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.PhoneInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.TravelDocumentInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.TravelerContactsInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.UpdateCoTravelerInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input.UpdateTravelerInput
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.AddTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.DeleteTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.GenerateGenericInviteTravelerTokenResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.GenerateSpecificInviteTravelerTokenResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.InviteTravelerUserInfoResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.LinkAndUpdateTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.StopSharingMyInformationResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.UnfollowLinkedTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.UpdateTravelerResponse
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.request

class TravelerRequestFactory {

    /**
     * Builds the update mutation. Which form sections are sent is decided in createUpdateInput
     * from each section's emptiness and from the two store flags.
     */
    fun createUpdateTravelerRequest(
        id: String,
        form: TravelerEditForm,
        canStoreDocument: Boolean,
        canStoreContact: Boolean
    ): Request {
        val updateTravelerArguments = UpdateTravelerArguments(
            UpdateTravelerArguments.TravelerInputContainer(
                createUpdateInput(id, form, canStoreDocument, canStoreContact)
            )
        )
        return UpdateTravelerResponse::class.request(updateTravelerArguments, Operation.Type.MUTATION)
    }

    /**
     * Builds the add mutation. There is no contact store flag because createAddTravelerInput
     * always sends contacts as null.
     */
    fun createAddTravelerRequest(
        form: TravelerEditForm,
        canStoreDocument: Boolean
    ): Request {
        val addTravelerArguments = AddTravelerArguments(
            AddTravelerArguments.TravelerInputContainer(
                createAddTravelerInput(form, canStoreDocument)
            )
        )
        return AddTravelerResponse::class.request(addTravelerArguments, Operation.Type.MUTATION)
    }

    fun createUnfollowTravelerRequest(
        id: String
    ): Request {
        val unfollowArguments = UnfollowTravelerArguments(
            UnfollowTravelerArguments.UnfollowTravelerInputContainer(
                UnfollowTravelerArguments.UnfollowTravelerInput(id)
            )
        )
        return UnfollowLinkedTravelerResponse::class.request(unfollowArguments, Operation.Type.MUTATION)
    }

    fun createDeleteTravelerRequest(
        id: String
    ): Request {
        val arguments = DeleteTravelerArguments(
            DeleteTravelerArguments.TravelerInputContainer(DeleteTravelerArguments.DeleteTravelerInput(id))
        )
        return DeleteTravelerResponse::class.request(arguments, Operation.Type.MUTATION)
    }

    /**
     * Returns a complete QUERY Request, not just the arguments, asking for the user info behind an
     * invite token.
     */
    fun createInviteTravelerUserInfoArguments(token: String): Request {
        val arguments = InviteTravelerUserInfoArguments(
            InviteTravelerUserInfoArguments.InviteTravelerUserInfoContainer(token)
        )
        return InviteTravelerUserInfoResponse::class.request(arguments, Operation.Type.QUERY)
    }

    /**
     * Gates each section separately: personal details by emptiness alone, and document and
     * contacts by emptiness plus their store flag. For example, a form with name and document
     * filled but canStoreDocument false yields the name, birthdate, gender and nationality, and a
     * null travel document.
     */
    private fun createUpdateInput(
        id: String,
        form: TravelerEditForm,
        canStoreDocument: Boolean,
        canStoreContact: Boolean
    ): UpdateTravelerInput {
        val personalDetailsEnabled = !form.personalDetailsForm.isEmpty()
        // The store flag is checked here and again inside createTravelDocumentInput, so either
        // check on its own yields null.
        val travelDocumentEnabled = !form.travelDocumentForm.isEmpty() && canStoreDocument
        val contactsEnabled = !form.contactForm.isEmpty() && canStoreContact

        // Values are passed positionally, so their order must follow UpdateTravelerInput's
        // constructor. When personal details are empty, all four personal values are null. An
        // empty nationality code also becomes null rather than an empty string.
        return UpdateTravelerInput(
            id,
            if (personalDetailsEnabled) createPersonName(form.personalDetailsForm) else null,
            if (personalDetailsEnabled) form.personalDetailsForm.dateOfBirth?.toString() else null,
            if (personalDetailsEnabled) form.personalDetailsForm.gender else null,
            if (!personalDetailsEnabled) null else form.personalDetailsForm.nationalityCode.takeIf { it.isNotEmpty() },
            if (travelDocumentEnabled) createTravelDocumentInput(
                form.travelDocumentForm,
                canStoreDocument
            ) else null,
            if (contactsEnabled) createContactsInput(form.contactForm, canStoreContact) else null
        )
    }

    /**
     * Unlike the update path, every personal field gets a value. A missing birthdate becomes an
     * empty string, a missing gender falls back to Gender.MALE, and an empty nationality code ends
     * up as an empty string after takeIf and orEmpty. The travel document is null when its section
     * is empty or canStoreDocument is false.
     */
    private fun createAddTravelerInput(form: TravelerEditForm, canStoreDocument: Boolean): AddTravelerInput {
        return AddTravelerInput(
            birthdate = form.personalDetailsForm.dateOfBirth?.toString().orEmpty(),
            gender = form.personalDetailsForm.gender ?: Gender.MALE,
            name = createPersonName(form.personalDetailsForm),
            nationality = form.personalDetailsForm.nationalityCode.takeIf { it.isNotEmpty() }.orEmpty(),
            travelDocument = createTravelDocumentInput(form.travelDocumentForm, canStoreDocument),
            contacts = null
        )
    }

    /**
     * Copies name and surname straight across without an emptiness check, so empty strings are
     * sent as given.
     */
    private fun createPersonName(form: TravelerEditForm.PersonalDetailsForm): PersonNameInput {
        return PersonNameInput(
            first = form.name,
            last = form.surname
        )
    }

    private fun createTravelDocumentInput(
        form: TravelerEditForm.TravelDocumentForm,
        canStoreDocument: Boolean
    ): TravelDocumentInput? {
        // Yields null when the document section is empty or storing documents is not allowed.
        return when (!form.isEmpty() && canStoreDocument) {
            true -> {
                // hasExpiration is nullable, so doesNotExpire can be true, false or null. Only
                // false sends the expiration date; true and null send none, and hasNoExpiration
                // carries the same value, null included. For example, hasExpiration = true gives
                // doesNotExpire = false, so the expiration date string is sent along with
                // hasNoExpiration = false.
                val doesNotExpire = form.hasExpiration?.not()
                TravelDocumentInput(
                    documentNumber = form.number,
                    expiration = if (doesNotExpire == false) form.expiration?.toString() else null,
                    hasNoExpiration = doesNotExpire
                )
            }
            false -> null
        }
    }

    private fun createContactsInput(
        form: TravelerEditForm.ContactForm,
        canStoreContact: Boolean
    ): TravelerContactsInput? {
        return when (!form.isEmpty() && canStoreContact) {
            // The first TravelerContactsInput argument is always passed as null here, so only the
            // phone number and state code are filled.
            true -> TravelerContactsInput(null, PhoneInput(form.phoneNumber, form.stateCode))
            false -> null
        }
    }

    /**
     * Wraps the id in UnlinkTravelerArguments and pairs it with StopSharingMyInformationResponse
     * as a mutation.
     */
    fun createUnlinkTravelerRequest(id: String): Request {
        val arguments =
            UnlinkTravelerArguments(
                UnlinkTravelerArguments.UnlinkTravelerInputContainer(UnlinkTravelerArguments.UnlinkTravelerInput(id))
            )
        return StopSharingMyInformationResponse::class.request(arguments, Operation.Type.MUTATION)
    }

    fun createGenerateGenericInviteTravelerToken(): Request {
        // The arguments are null, so this mutation carries no input values.
        return GenerateGenericInviteTravelerTokenResponse::class.request(null, Operation.Type.MUTATION)
    }

    fun createGenerateSpecificInviteTravelerToken(travelerId: String): Request {
        // Nests the traveler id three levels deep, the same way the other id-based requests do.
        val arguments = GenerateSpecificInviteTravelerTokenArguments(
            GenerateSpecificInviteTravelerTokenArguments.GenerateSpecificTravelerTokenContainer(
                GenerateSpecificInviteTravelerTokenArguments.GenerateSpecificInviteTravelerToken(travelerId)
            )
        )
        return GenerateSpecificInviteTravelerTokenResponse::class.request(arguments, Operation.Type.MUTATION)
    }

    /**
     * With a null traveler, the update input is null and only the linking token goes into the
     * arguments. Otherwise, the stored traveler's fields are copied into an UpdateCoTravelerInput.
     */
    fun createLinkTravelerRequest(
        linkingToken: String,
        traveler: ITraveler?
    ): Request {
        // A travel document is sent only when one exists with a non-empty number. An empty email
        // is dropped, and a null or empty phone number is dropped. The contacts object is always
        // built, even when both email and phone inside it are null. For example, a stored
        // documentNumber of "" gives travelDocument = null.
        val updateTravelerInput = traveler?.let { existingTraveler ->
            UpdateCoTravelerInput(
                id = existingTraveler.id,
                name = PersonNameInput(
                    first = existingTraveler.firstName,
                    last = existingTraveler.lastName
                ),
                birthdate = existingTraveler.birthDate?.toString(),
                gender = existingTraveler.gender,
                nationality = existingTraveler.nationality.code,
                travelDocument = when (existingTraveler.travelDocument?.documentNumber.isNullOrEmpty()) {
                    true -> null
                    // Unlike the form path, the expiration is sent whenever the stored date is
                    // non-null. hasNoExpiration is the negation of the stored hasExpiration.
                    false -> existingTraveler.travelDocument?.let { travelDocument ->
                        TravelDocumentInput(
                            documentNumber = travelDocument.documentNumber,
                            expiration = travelDocument.expiration?.toString(),
                            hasNoExpiration = travelDocument.hasExpiration.not()
                        )
                    }
                },
                contacts = CoTravelerContactsInput(
                    email = existingTraveler.email.takeIf { it.isNotEmpty() },
                    phone = when (existingTraveler.phoneNumber.isNullOrEmpty()) {
                        true -> null
                        // The stored phoneNumberFlag is sent as the phone's country.
                        false -> PhoneCoTravelerInput(
                            phoneNumber = existingTraveler.phoneNumber,
                            country = existingTraveler.phoneNumberFlag
                        )
                    }
                )
            )
        }

        val arguments = LinkTravelerArguments(
            LinkTravelerArguments.LinkTravelerInputContainer(
                LinkTravelerArguments.LinkTravelerInput(
                    linkingToken = linkingToken,
                    updateTravelerInput = updateTravelerInput
                )
            )
        )
        return LinkAndUpdateTravelerResponse::class.request(arguments, Operation.Type.MUTATION)
    }
}
