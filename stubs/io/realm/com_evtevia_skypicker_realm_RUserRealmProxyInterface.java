// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RUser: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

public interface com_evtevia_skypicker_realm_RUserRealmProxyInterface {
    public String realmGet$accountId();
    /**
     * The list accessors use the raw RealmList type here, while Realm's generated interface
     * declares each list with its model element type.
     */
    public RealmList realmGet$bookings();
    public RealmList realmGet$cards();
    public String realmGet$email();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$signInMethod();
    public String realmGet$token();
    public RealmList realmGet$travelers();
    public String realmGet$userId();
    public RealmList realmGet$watchdogs();
    public void realmSet$accountId(String accountId);
    public void realmSet$bookings(RealmList bookings);
    public void realmSet$cards(RealmList cards);
    public void realmSet$email(String email);
    public void realmSet$firstName(String firstName);
    public void realmSet$lastName(String lastName);
    public void realmSet$signInMethod(String signInMethod);
    public void realmSet$token(String token);
    public void realmSet$travelers(RealmList travelers);
    public void realmSet$userId(String userId);
    public void realmSet$watchdogs(RealmList watchdogs);
}
