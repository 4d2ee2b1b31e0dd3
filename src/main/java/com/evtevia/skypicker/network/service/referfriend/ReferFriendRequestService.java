/*
 * Declares the Retrofit calls for friend invitations. Every call sends the account token in the
 * KW-User-Token header and returns a single-shot RxJava Single.
 */
package com.evtevia.skypicker.network.service.referfriend;

import com.evtevia.skypicker.model.referfriend.CheckInvitation;
import com.evtevia.skypicker.model.referfriend.InvitationDetail;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReferFriendRequestService {

    @GET("friends")
    Single<List<InvitationDetail>> getInvitationList(@Header("KW-User-Token") String accountToken);

    /**
     * Response<Object> wraps the raw HTTP result, so a non-2xx status reaches the subscriber as a
     * Response to inspect rather than as an error.
     */
    @POST("friends/{email}")
    Single<Response<Object>> createInvitation(@Header("KW-User-Token") String accountToken,
                                              @Path("email") String email);

    /**
     * The email list travels as the request body, serialized by whatever converter the Retrofit
     * instance is built with.
     */
    @POST("friends")
    Single<Response<Object>> createInvitations(@Header("KW-User-Token") String accountToken,
                                            @Body List<String> emails);

    @GET("email_check")
    Single<CheckInvitation> checkEmail(@Header("KW-User-Token") String accountToken,
                                       @Query("email") String email);
}
