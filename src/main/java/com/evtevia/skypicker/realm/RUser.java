/*
 * Keeps a user as a Realm object: identity fields, auth token, account id, and the sign-in method
 * stored as its enum name. Lists of bookings, watchdogs, travelers and cards are attached through
 * setters. On read, the method text is parsed back into SignInMethod and mapped to a SignInLevel,
 * which together with a non-empty token decides isLoggedIn. Both constructors give each user a
 * fresh random UUID as userId, and getEmptyInstance returns an anonymous subclass whose isEmpty is
 * true.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.account.network.model.Identity;
import com.draviria.android.savedtravelers.model.realm.RTraveler;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class RUser extends RealmObject implements com_evtevia_skypicker_realm_RUserRealmProxyInterface {
    /**
     * Ordered strength of a sign-in: NONE is 0, NSU is 1 and FULL is 2, with getLevel exposing the
     * number.
     */
    public enum SignInLevel {
        NONE(0),
        NSU(1),
        FULL(2);

        private int level;

        SignInLevel(final int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public enum SignInMethod {
        UNKNOWN,
        NSU,
        EMAIL,
        FACEBOOK,
        GOOGLE_PLUS,
        MAGIC;
    }

    private String userId;
    private String email;
    private String firstName;
    private String lastName;
    private String token;
    private String accountId;
    /**
     * Holds the SignInMethod constant's name as text, for example "EMAIL", which getSignInMethod
     * converts back with valueOf.
     */
    private String signInMethod;
    private RealmList<RBooking> bookings;
    private RealmList<RWatchdog> watchdogs;
    private RealmList<RTraveler> travelers;
    private RealmList<RCard> cards;

    public static RUser getEmptyInstance() {
        // Runs the default constructor, so the empty user also gets a random userId, an empty
        // token and method UNKNOWN. Its class differs from RUser, so equals never matches it with
        // a regular user.
        return new RUser() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public RUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults set a random UUID id, an empty token and account id, and method UNKNOWN.
        // getSignInLevel maps UNKNOWN to NONE, so a default user is not logged in.
        realmSet$userId(UUID.randomUUID().toString());
        realmSet$token("");
        realmSet$accountId("");
        realmSet$signInMethod(SignInMethod.UNKNOWN.toString());
    }

    /**
     * The name parts are null when the identity carries no name, and a null token is stored as "".
     * accountId is stored as given, null included.
     */
    public RUser(SignInMethod signInMethod, Identity identity, String token, String accountId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(UUID.randomUUID().toString());
        realmSet$email(identity.getEmail());
        realmSet$firstName(identity.getName() != null ? identity.getName().getFirst() : null);
        realmSet$lastName(identity.getName() != null ? identity.getName().getLast() : null);
        realmSet$token(token == null ? "" : token);
        realmSet$accountId(accountId);
        realmSet$signInMethod(signInMethod.toString());
    }

    public void setBookings(RealmList<RBooking> bookings) {
        realmSet$bookings(bookings);
    }

    public void setWatchdogs(RealmList<RWatchdog> watchdogs) {
        realmSet$watchdogs(watchdogs);
    }

    public void setTravelers(RealmList<RTraveler> travelers) {
        realmSet$travelers(travelers);
    }

    public void setCards(RealmList<RCard> cards) {
        realmSet$cards(cards);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public boolean isEmpty() {
        return false;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getAccountId() {
        return realmGet$accountId();
    }

    public SignInMethod getSignInMethod() {
        // valueOf throws IllegalArgumentException if the stored text is not a constant name, and
        // NullPointerException if it is null.
        return SignInMethod.valueOf(realmGet$signInMethod());
    }

    public void setSignedInMethod(SignInMethod method) {
        // Stores the constant's name, which is the form getSignInMethod parses.
        realmSet$signInMethod(method.toString());
    }

    public boolean isLoggedIn() {
        // Requires both a non-empty token and a FULL-level method. For example, NSU with token
        // "abc" gives level NSU and returns false, and EMAIL with token "" also returns false.
        return !getToken().equals("") && getSignInLevel() == SignInLevel.FULL;
    }

    public SignInLevel getSignInLevel() {
        // UNKNOWN reaches the default branch and yields NONE.
        switch (getSignInMethod()) {
            case NSU:
                return SignInLevel.NSU;
            case FACEBOOK:
            case EMAIL:
            case GOOGLE_PLUS:
            case MAGIC:
                return SignInLevel.FULL;
            default:
                return SignInLevel.NONE;
        }
    }

    /**
     * Trims each present part and joins them with one space. The final trim drops the leading
     * space when only the last name is set: first null and last " Y " build " Y", which becomes
     * "Y". With both names missing, the result is "".
     */
    public String getFullName() {
        String fullName = "";
        if (!StringExtensionsKt.isNullOrEmpty(realmGet$firstName())) {
            fullName += realmGet$firstName().trim();
        }

        if (!StringExtensionsKt.isNullOrEmpty(realmGet$lastName())) {
            fullName += " " + realmGet$lastName().trim();
        }

        return fullName.trim();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (o.getClass() != getClass()) {
            return false;
        }

        final RUser user = (RUser) o;
        // Compares seven stored values, including userId, which both constructors randomize. So
        // two users built separately from identical data are still unequal.
        return ObjectExtensionsKt.equals(realmGet$email(), user.realmGet$email())
                && ObjectExtensionsKt.equals(realmGet$userId(), user.realmGet$userId())
                && ObjectExtensionsKt.equals(realmGet$firstName(), user.realmGet$firstName())
                && ObjectExtensionsKt.equals(realmGet$lastName(), user.realmGet$lastName())
                && ObjectExtensionsKt.equals(realmGet$token(), user.realmGet$token())
                && ObjectExtensionsKt.equals(realmGet$accountId(), user.realmGet$accountId())
                && ObjectExtensionsKt.equals(realmGet$signInMethod(), user.realmGet$signInMethod());
    }

    @Override
    public int hashCode() {
        // Hashes four of the values that equals compares, so equal users always hash alike, while
        // unequal ones may still collide.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(getEmail(), getUserId(), getToken(),
                getAccountId());
    }

    @Override
    public String toString() {
        return "{ email: " + realmGet$email()
                + ", userId: " + realmGet$userId()
                + ", firstName: " + realmGet$firstName()
                + ", lastName: " + realmGet$lastName()
                + ", token: " + realmGet$token()
                + ", accountId: " + realmGet$accountId()
                + ", signInMethod: " + realmGet$signInMethod()
                + " }";
    }

    /**
     * These accessors implement the proxy interface on plain fields; a managed Realm proxy
     * overrides them to use the database.
     */
    @Override
    public String realmGet$accountId() {
        return accountId;
    }

    @Override
    public RealmList realmGet$bookings() {
        return bookings;
    }

    @Override
    public RealmList realmGet$cards() {
        return cards;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$signInMethod() {
        return signInMethod;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public RealmList realmGet$travelers() {
        return travelers;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public RealmList realmGet$watchdogs() {
        return watchdogs;
    }

    @Override
    public void realmSet$accountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void realmSet$bookings(RealmList bookings) {
        this.bookings = bookings;
    }

    @Override
    public void realmSet$cards(RealmList cards) {
        this.cards = cards;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$signInMethod(String signInMethod) {
        this.signInMethod = signInMethod;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$travelers(RealmList travelers) {
        this.travelers = travelers;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$watchdogs(RealmList watchdogs) {
        this.watchdogs = watchdogs;
    }
}
