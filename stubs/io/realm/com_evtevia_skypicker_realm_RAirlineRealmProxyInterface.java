// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RAirline: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

public interface com_evtevia_skypicker_realm_RAirlineRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$name();
    public void realmSet$id(String id);
    public void realmSet$name(String name);
}
