/*
 * Implements the saved-travelers public API on top of SavedTravelersEngine, which holds the
 * traveler list and performs the remote operations. Most calls pass straight through. A few add
 * analytics through SavedTravelersEventTracker, or a connectivity check through NetworkHelper,
 * before or after delegating. Invite links are built from an engine-issued token and the current
 * language code, using the same user/invite-traveler/<token> path that the co-traveler deep-link
 * parser recognises.
 */
package com.draviria.android.feature.savedtravelers.impl.facade

import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.api.InviteTokenInfoResult
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.api.model.Follower
import com.draviria.android.feature.savedtravelers.impl.engine.SavedTravelersEngine
import com.draviria.android.feature.savedtravelers.impl.tracking.SavedTravelersEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersInviteTravelerAction
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import kotlinx.coroutines.flow.Flow

internal class TravelerFacade(
    private val savedTravelersEngine: SavedTravelersEngine,
    private val eventTracker: SavedTravelersEventTracker,
    private val networkHelper: NetworkHelper,
    private val localeProvider: ILocaleProvider
) : ITravelerFacade {

    /**
     * Returns the engine's current list synchronously, with no fetch, so it reflects whatever was
     * last loaded.
     */
    override fun getFetchedSavedTravelers(): List<ITraveler> = savedTravelersEngine.savedTravelers.value

    override val savedTravelers: Flow<List<ITraveler>> = savedTravelersEngine.savedTravelers

    override suspend fun fetchTravelers(): List<ITraveler> = savedTravelersEngine.fetchTravelers()

    override suspend fun fetchFollowers(): List<Follower> = savedTravelersEngine.fetchFollowers()

    override suspend fun prepareInviteTravelerUrl(travelerId: String?): String? {
        // The tap is tracked before the token is requested, so it is recorded even when token
        // generation fails.
        eventTracker.trackSavedTravelersInviteTravelerButtonTapped(
            SavedTravelersInviteTravelerAction.INVITE_TRAVELER
        )
        // An empty traveler id is sent as null, the same as no id. When no token comes back, the
        // method returns null instead of a link.
        val token = savedTravelersEngine.generateInviteTravelerToken(
            travelerId = travelerId?.takeIf { it.isNotEmpty() }
        ) ?: return null

        return createInviteLinkFromToken(token)
    }

    /**
     * A language code "de" and token "xyz" give the path /de/user/invite-traveler/xyz on the
     * draviria.com host.
     */
    override fun createInviteLinkFromToken(linkingToken: String): String =
        "https://www.draviria.com/${localeProvider.languageCode}/user/invite-traveler/$linkingToken"

    override suspend fun addTraveler(
        form: TravelerEditForm,
        source: Source
    ): ITraveler? {
        // A failed add returns null before any tracking, so only successful adds are reported.
        val newTraveler = savedTravelersEngine.addTraveler(form) ?: return null

        eventTracker.trackSavedTravelersPassengerAdded(
            source = source,
            travelDocumentFilled = newTraveler.travelDocument != null,
            index = savedTravelersEngine.savedTravelers.value.size - 1,
            birthDate = newTraveler.birthDate
        )

        return newTraveler
    }

    override suspend fun deleteTraveler(travelerId: String): ITraveler? {
        return savedTravelersEngine.deleteTraveler(travelerId)
    }

    override suspend fun updateTraveler(
        travelerId: String,
        updatedForm: TravelerEditForm,
        originalForm: TravelerEditForm,
        source: Source,
        isHidden: Boolean
    ): ITraveler? {
        // The result is not checked. Both tracking calls below run even if the update returned
        // null.
        val updatedTraveler = savedTravelersEngine.updateTraveler(travelerId, updatedForm)

        eventTracker.trackSavedTravelersPassengerEditedPersonalDetails(
            source = source,
            originalForm = originalForm,
            updatedForm = updatedForm,
            travelerId = travelerId
        )
        // Travel document edits are tracked only when isHidden is false; personal details are
        // tracked either way.
        if (!isHidden) {
            eventTracker.trackSavedTravelersPassengerEditedTravelDocuments(
                source = source,
                originalForm = originalForm,
                updatedForm = updatedForm,
                travelerId = travelerId
            )
        }

        return updatedTraveler
    }

    override suspend fun getInviteTokenInfo(token: String): InviteTokenInfoResult {
        // When offline, the call returns ConnectionError without reaching the engine.
        return if (networkHelper.isInternetAvailable()) {
            savedTravelersEngine.getInviteTokenInfo(token)
        } else {
            InviteTokenInfoResult.ConnectionError
        }
    }

    override fun getTraveler(id: String): Flow<ITraveler?> =
        savedTravelersEngine.getTraveler(id)

    override suspend fun unlinkTraveler(id: String): Boolean =
        savedTravelersEngine.unlinkTraveler(id)

    override suspend fun shareDetails(linkingToken: String, traveler: ITraveler?): Boolean =
        savedTravelersEngine.shareDetails(linkingToken, traveler)
}
