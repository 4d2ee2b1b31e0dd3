// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RCountry: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RPlace;

public interface com_evtevia_skypicker_realm_RCountryRealmProxyInterface {
    public String realmGet$continentId();
    public String realmGet$id();
    public RealmList<String> realmGet$neighbours();
    public RPlace realmGet$place();
    public String realmGet$regionId();
    public void realmSet$continentId(String continentId);
    public void realmSet$id(String id);
    public void realmSet$neighbours(RealmList<String> neighbours);
    public void realmSet$place(RPlace place);
    public void realmSet$regionId(String regionId);
}
