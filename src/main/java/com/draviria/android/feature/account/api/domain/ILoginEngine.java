package com.draviria.android.feature.account.api.domain;

import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The signed-in account. A Java interface, so callers may read each value as a property
 * ({@code user}, {@code isLoggedIn}) or call its getter.
 */
public interface ILoginEngine {

    /**
     * The current account, null when nobody is signed in.
     */
    StateFlow<Account> getAccount();

    /**
     * The signed-in user, null when nobody or only a single-booking guest is signed in.
     */
    @Nullable
    Account.User getUser();

    /**
     * A user with an account is signed in.
     */
    boolean isLoggedIn();

    /**
     * A single-booking guest is signed in.
     */
    boolean isLoggedInNsu();

    /**
     * Anybody is signed in, user or guest.
     */
    boolean isLoggedInAny();
}
