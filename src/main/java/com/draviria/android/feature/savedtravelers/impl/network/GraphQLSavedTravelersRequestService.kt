/*
 * Declares the Retrofit coroutine API for the saved-travelers GraphQL calls. Each suspend method
 * POSTs a Request built by the caller to the relative "graphql" path, with an Authorization
 * header. The reply is read as a Response that wraps the model named in the method's return type.
 * The read calls fetch the user's travelers, their followers and invite user info. The other calls
 * generate invite tokens or link, unlink, unfollow, add, update or delete travelers. Retrofit
 * supplies the implementation, so the interface holds no state and its methods can be called in
 * any order.
 */
package com.draviria.android.feature.savedtravelers.impl.network

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.AddTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.DeleteTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.FollowersViewerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.GenerateGenericInviteTravelerTokenResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.GenerateSpecificInviteTravelerTokenResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.InviteTravelerUserInfoResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.LinkAndUpdateTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.StopSharingMyInformationResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.UnfollowLinkedTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.UpdateTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.UserTravelersResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The interface has no default bodies, so each call's behaviour comes entirely from its
 * annotations and parameter types.
 */
interface GraphQLSavedTravelersRequestService {
    @POST("graphql")
    @GraphQL
    suspend fun getUserTravelers(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UserTravelersResponse>

    @POST("graphql")
    @GraphQL
    suspend fun getFollowers(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<FollowersViewerResponse>

    /**
     * This is the only method with a nullable token. Retrofit leaves a null header parameter out
     * of the request, so invite info can be requested with no Authorization header.
     */
    @POST("graphql")
    @GraphQL
    suspend fun getInviteUserInfo(
        @Header("Authorization") token: String?,
        @Body request: Request
    ): Response<InviteTravelerUserInfoResponse>

    @POST("graphql")
    @GraphQL
    suspend fun generateSpecificInviteTravelerToken(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<GenerateSpecificInviteTravelerTokenResponse>

    @POST("graphql")
    @GraphQL
    suspend fun generateGenericInviteTravelerToken(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<GenerateGenericInviteTravelerTokenResponse>

    @POST("graphql")
    @GraphQL
    suspend fun linkAndUpdateTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<LinkAndUpdateTravelerResponse>

    @POST("graphql")
    @GraphQL
    suspend fun unfollowTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UnfollowLinkedTravelerResponse>

    @POST("graphql")
    @GraphQL
    suspend fun unlinkTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<StopSharingMyInformationResponse>

    @POST("graphql")
    @GraphQL
    suspend fun addTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<AddTravelerResponse>

    @POST("graphql")
    @GraphQL
    suspend fun updateTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UpdateTravelerResponse>

    @POST("graphql")
    @GraphQL
    suspend fun deleteTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<DeleteTravelerResponse>
}
