// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RTransfer: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RDepartureArrival;
import com.evtevia.skypicker.realm.RFlight;
import com.evtevia.skypicker.realm.RTransferTicket;

public interface com_evtevia_skypicker_realm_RTransferRealmProxyInterface {
    public RDepartureArrival realmGet$arrival();
    public String realmGet$carrier();
    public RDepartureArrival realmGet$departure();
    public RFlight realmGet$flight();
    public String realmGet$logoUrl();
    public RTransferTicket realmGet$ticket();
    public Long realmGet$transferId();
    public String realmGet$type();
    public void realmSet$arrival(RDepartureArrival arrival);
    public void realmSet$carrier(String carrier);
    public void realmSet$departure(RDepartureArrival departure);
    public void realmSet$flight(RFlight flight);
    public void realmSet$logoUrl(String logoUrl);
    public void realmSet$ticket(RTransferTicket ticket);
    public void realmSet$transferId(Long transferId);
    public void realmSet$type(String type);
}
