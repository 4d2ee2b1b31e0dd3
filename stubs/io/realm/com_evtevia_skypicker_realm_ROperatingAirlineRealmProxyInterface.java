// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.ROperatingAirline: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

public interface com_evtevia_skypicker_realm_ROperatingAirlineRealmProxyInterface {
    public String realmGet$airlineId();
    public String realmGet$iata();
    public String realmGet$name();
    public void realmSet$airlineId(String airlineId);
    public void realmSet$iata(String iata);
    public void realmSet$name(String name);
}
