// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RSubdivision: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RPlace;

public interface com_evtevia_skypicker_realm_RSubdivisionRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$continentId();
    public String realmGet$countryId();
    public String realmGet$id();
    public RPlace realmGet$place();
    public String realmGet$regionId();
    public void realmSet$code(String code);
    public void realmSet$continentId(String continentId);
    public void realmSet$countryId(String countryId);
    public void realmSet$id(String id);
    public void realmSet$place(RPlace place);
    public void realmSet$regionId(String regionId);
}
