/*
 * Wraps the refer-a-friend request service in public methods that log the call with Timber and
 * return the service's Single. The service is obtained once in the constructor with the normal
 * timeout and shared by every request. Each public method calls one private helper, which calls
 * one service method. Only the single-email registration changes the result on the way, mapping
 * the response to its status code.
 */
package com.evtevia.skypicker.engine;

import com.draviria.android.architecture.engine.JavaEngine;
import com.draviria.android.architecture.module.Timeout;
import com.evtevia.skypicker.model.referfriend.CheckInvitation;
import com.evtevia.skypicker.model.referfriend.InvitationDetail;
import com.evtevia.skypicker.network.service.referfriend.ReferFriendRequestService;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class ReferFriendEngine extends JavaEngine {

    private ReferFriendRequestService mReferFriendRequestService;

    public ReferFriendEngine() {
        // The service is fetched once here, and every request method below goes through this
        // instance.
        mReferFriendRequestService = get(ReferFriendRequestService.class, Timeout.NORMAL);
    }

    public Single<List<InvitationDetail>> requestInvitations(String token) {
        Timber.d("requestInvitations()");

        return getInvitationsFromNetwork(token);
    }

    public Single<Integer> requestEmailRegister(String token, String email) {
        Timber.d("requestEmailRegister(): email: %s", email);

        // Reduces the Retrofit response to its status code. Because the Single carries a Response,
        // a non-2xx reply such as 409 arrives as that number rather than as an error.
        return postInvitationToNetwork(token, email).map(Response::code);
    }

    /**
     * Overload for several addresses in one request. Unlike the single-address version, it returns
     * the whole Response.
     */
    public Single<Response<Object>> requestEmailRegister(String token, List<String> emails) {
        Timber.d("requestEmailRegister(): emails: %s", emails);

        return postInvitationsToNetwork(token, emails);
    }

    public Single<CheckInvitation> checkInvitationEmail(String token, String email) {
        Timber.d("checkInvitationEmailFromNetwork(): email: %s", email);

        return checkInvitationEmailFromNetwork(token, email);
    }

    private Single<List<InvitationDetail>> getInvitationsFromNetwork(String token) {
        return mReferFriendRequestService.getInvitationList(token);
    }

    private Single<CheckInvitation> checkInvitationEmailFromNetwork(String token, String email) {
        return mReferFriendRequestService.checkEmail(token, email);
    }

    private Single<Response<Object>> postInvitationToNetwork(String token, String email) {
        return mReferFriendRequestService.createInvitation(token, email);
    }

    private Single<Response<Object>> postInvitationsToNetwork(String token, List<String> emails) {
        return mReferFriendRequestService.createInvitations(token, emails);
    }
}
