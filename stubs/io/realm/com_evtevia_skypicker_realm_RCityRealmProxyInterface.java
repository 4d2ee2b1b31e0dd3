// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RCity: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RPlace;

public interface com_evtevia_skypicker_realm_RCityRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$continentId();
    public String realmGet$countryId();
    public String realmGet$id();
    public double realmGet$lat();
    public double realmGet$lon();
    public int realmGet$numberOfAirports();
    public RPlace realmGet$place();
    public int realmGet$population();
    public String realmGet$regionId();
    public String realmGet$subdivisionId();
    public String realmGet$territoryId();
    public String realmGet$timezone();
    public void realmSet$code(String code);
    public void realmSet$continentId(String continentId);
    public void realmSet$countryId(String countryId);
    public void realmSet$id(String id);
    public void realmSet$lat(double lat);
    public void realmSet$lon(double lon);
    public void realmSet$numberOfAirports(int numberOfAirports);
    public void realmSet$place(RPlace place);
    public void realmSet$population(int population);
    public void realmSet$regionId(String regionId);
    public void realmSet$subdivisionId(String subdivisionId);
    public void realmSet$territoryId(String territoryId);
    public void realmSet$timezone(String timezone);
}
