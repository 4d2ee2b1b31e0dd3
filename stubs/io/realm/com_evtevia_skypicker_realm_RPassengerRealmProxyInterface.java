// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RPassenger: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RJourney;
import com.evtevia.skypicker.realm.RTravelDocument;

public interface com_evtevia_skypicker_realm_RPassengerRealmProxyInterface {
    public String realmGet$axaInsurance();
    public Integer realmGet$bags();
    public String realmGet$birthday();
    public String realmGet$category();
    public String realmGet$firstName();
    public Integer realmGet$handCount();
    public Integer realmGet$handExtraCount();
    public int realmGet$id();
    public Double realmGet$insurancePrice();
    public RJourney realmGet$journey();
    public String realmGet$lastName();
    public String realmGet$nationality();
    public String realmGet$title();
    public RTravelDocument realmGet$travelDocument();
    public void realmSet$axaInsurance(String axaInsurance);
    public void realmSet$bags(Integer bags);
    public void realmSet$birthday(String birthday);
    public void realmSet$category(String category);
    public void realmSet$firstName(String firstName);
    public void realmSet$handCount(Integer handCount);
    public void realmSet$handExtraCount(Integer handExtraCount);
    public void realmSet$id(int id);
    public void realmSet$insurancePrice(Double insurancePrice);
    public void realmSet$journey(RJourney journey);
    public void realmSet$lastName(String lastName);
    public void realmSet$nationality(String nationality);
    public void realmSet$title(String title);
    public void realmSet$travelDocument(RTravelDocument travelDocument);
}
