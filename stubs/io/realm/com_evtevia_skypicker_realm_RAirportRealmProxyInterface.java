// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RAirport: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RPlace;

public interface com_evtevia_skypicker_realm_RAirportRealmProxyInterface {
    public String realmGet$cityId();
    public String realmGet$id();
    public double realmGet$lat();
    public double realmGet$lon();
    public RPlace realmGet$place();
    public String realmGet$timezone();
    public void realmSet$cityId(String cityId);
    public void realmSet$id(String id);
    public void realmSet$lat(double lat);
    public void realmSet$lon(double lon);
    public void realmSet$place(RPlace place);
    public void realmSet$timezone(String timezone);
}
