// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RTravelDocument: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RPassenger;

public interface com_evtevia_skypicker_realm_RTravelDocumentRealmProxyInterface {
    public String realmGet$cardno();
    public Long realmGet$expiration();
    public String realmGet$id();
    public RPassenger realmGet$passenger();
    public void realmSet$cardno(String cardno);
    public void realmSet$expiration(Long expiration);
    public void realmSet$id(String id);
    public void realmSet$passenger(RPassenger passenger);
}
