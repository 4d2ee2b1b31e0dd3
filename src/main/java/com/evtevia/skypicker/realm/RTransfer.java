/*
 * Stores one booking transfer as a Realm object linked to its flight. Its departure and arrival
 * records are both built from the same network transfer model, and an optional ticket is attached
 * later through setTicket. Every getter reads its field through the realm accessors. Equality and
 * hashing use transferId, carrier, logoUrl and type, and leave the flight, endpoints and ticket
 * out.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.booking.network.BookingDetail;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RTransferRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RTransfer extends RealmObject implements com_evtevia_skypicker_realm_RTransferRealmProxyInterface {
    private RFlight flight;
    private Long transferId;
    private String carrier;
    private String logoUrl;
    private String type;
    private RDepartureArrival arrival;
    private RDepartureArrival departure;
    private RTransferTicket ticket;

    public RTransfer() {
        // For a managed proxy, the object context is injected before any accessor is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Arrival and departure both receive this transfer and the same model, and the boolean picks
     * the side: true builds the departure, false the arrival. logoUrl and type are not set here
     * and stay null.
     */
    public RTransfer(RFlight flight, BookingDetail.Transfer model) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$flight(flight);
        realmSet$transferId(model.id);
        realmSet$carrier(model.carrier);
        realmSet$arrival(new RDepartureArrival(this, model, false));
        realmSet$departure(new RDepartureArrival(this, model, true));
    }

    public RDepartureArrival getArrival() {
        return realmGet$arrival();
    }

    public RDepartureArrival getDeparture() {
        return realmGet$departure();
    }

    public RTransferTicket getTicket() {
        return realmGet$ticket();
    }

    /**
     * RTransferTicket's constructor stores the transfer but does not call this setter, so linking
     * the ticket back onto the transfer is the caller's job.
     */
    public void setTicket(RTransferTicket ticket) {
        realmSet$ticket(ticket);
    }

    public Long getTransferId() {
        return realmGet$transferId();
    }

    public String getCarrier() {
        return realmGet$carrier();
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public String getType() {
        return realmGet$type();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Comparing getClass rather than using instanceof means a managed proxy and an unmanaged
        // RTransfer never compare equal, even with the same values.
        if (this.getClass() != o.getClass()) {
            return false;
        } else {
            // The back-reference to the flight is not compared, so transfers from different
            // flights with matching values are equal.
            RTransfer other = (RTransfer) o;
            return ObjectExtensionsKt.equals(getTransferId(), other.getTransferId())
                    && ObjectExtensionsKt.equals(getCarrier(), other.getCarrier())
                    && ObjectExtensionsKt.equals(getLogoUrl(), other.getLogoUrl())
                    && ObjectExtensionsKt.equals(getType(), other.getType());
        }
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four values that equals compares, so equal transfers hash alike.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(getTransferId(), getCarrier(), getLogoUrl(),
                getType());
    }

    /**
     * These accessors implement the proxy interface on plain fields; a managed Realm proxy
     * overrides them to read and write the database.
     */
    @Override
    public RDepartureArrival realmGet$arrival() {
        return arrival;
    }

    @Override
    public String realmGet$carrier() {
        return carrier;
    }

    @Override
    public RDepartureArrival realmGet$departure() {
        return departure;
    }

    @Override
    public RFlight realmGet$flight() {
        return flight;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public RTransferTicket realmGet$ticket() {
        return ticket;
    }

    @Override
    public Long realmGet$transferId() {
        return transferId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$arrival(RDepartureArrival arrival) {
        this.arrival = arrival;
    }

    @Override
    public void realmSet$carrier(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public void realmSet$departure(RDepartureArrival departure) {
        this.departure = departure;
    }

    @Override
    public void realmSet$flight(RFlight flight) {
        this.flight = flight;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$ticket(RTransferTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void realmSet$transferId(Long transferId) {
        this.transferId = transferId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
