package com.draviria.android.feature.savedtravelers.api

import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.api.model.Follower
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's saved travellers (kept locally, fetched from the account), the people who
 * follow them, and the invitations to share details.
 */
interface ITravelerFacade {

    /** The travellers held now, without fetching. */
    fun getFetchedSavedTravelers(): List<ITraveler>

    val savedTravelers: Flow<List<ITraveler>>

    suspend fun fetchTravelers(): List<ITraveler>

    suspend fun fetchFollowers(): List<Follower>

    /** A link inviting someone to share their details (with [travelerId]: as that traveller); null when none could be made. */
    suspend fun prepareInviteTravelerUrl(travelerId: String?): String?

    fun createInviteLinkFromToken(linkingToken: String): String

    /** The saved traveller, or null when saving failed. */
    suspend fun addTraveler(form: TravelerEditForm, source: Source): ITraveler?

    suspend fun deleteTraveler(travelerId: String): ITraveler?

    suspend fun updateTraveler(
        travelerId: String,
        updatedForm: TravelerEditForm,
        originalForm: TravelerEditForm,
        source: Source,
        isHidden: Boolean,
    ): ITraveler?

    suspend fun getInviteTokenInfo(token: String): InviteTokenInfoResult

    fun getTraveler(id: String): Flow<ITraveler?>

    suspend fun unlinkTraveler(id: String): Boolean

    suspend fun shareDetails(linkingToken: String, traveler: ITraveler?): Boolean
}
