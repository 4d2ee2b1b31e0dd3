/*
 * Realm model holding one travel document's card number and expiration timestamp for a passenger,
 * keyed by an id built from the passenger's booking id and passenger id. The public getters read
 * through the realmGet$ accessors, so a subclass implementing the proxy interface can supply
 * stored values in place of the plain fields. Equality and hashing cover only the id, card number
 * and expiration, and leave out the linked passenger.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.TravelDocumentResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.ITravelDocument;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RTravelDocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("NullableProblems")
public class RTravelDocument extends RealmObject implements ITravelDocument,
        com_evtevia_skypicker_realm_RTravelDocumentRealmProxyInterface {
    private String id;

    private String cardno;

    private Long expiration;

    private RPassenger passenger;

    @Override
    public String getCardno() {
        return realmGet$cardno();
    }

    @Override
    public Long getExpiration() {
        return realmGet$expiration();
    }

    /**
     * Hashes the same three fields that equals compares, so equal documents always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(
            realmGet$id(),
            realmGet$cardno(),
            realmGet$expiration()
        );
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        } else if(obj == this) {
            return true;
        } else if(obj.getClass() != getClass()) {
            return false;
        } else {
            RTravelDocument value = (RTravelDocument) obj;
            return ObjectExtensionsKt.equals(realmGet$id(), value.realmGet$id())
                    && ObjectExtensionsKt.equals(realmGet$cardno(), value.realmGet$cardno())
                    && ObjectExtensionsKt.equals(realmGet$expiration(), value.realmGet$expiration());
        }
    }

    public RTravelDocument() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RTravelDocument(RPassenger passenger, TravelDocumentResponse response) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$passenger(passenger);
        // The passenger and its journey must be non-null here, or this throws
        // NullPointerException; booking id 123 and passenger id 4 give the id "123:4".
        realmSet$id(realmGet$passenger().getJourney().getBookingId() + ":" + realmGet$passenger().getId());
        // With no response, the document keeps only its id and passenger, and the card number and
        // expiration stay null.
        if (response != null) {
            realmSet$cardno(response.getCardno());
            realmSet$expiration(response.getExpiration());
        }
    }

    @Override
    public String realmGet$cardno() {
        return cardno;
    }

    @Override
    public Long realmGet$expiration() {
        return expiration;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RPassenger realmGet$passenger() {
        return passenger;
    }

    @Override
    public void realmSet$cardno(String cardno) {
        this.cardno = cardno;
    }

    @Override
    public void realmSet$expiration(Long expiration) {
        this.expiration = expiration;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$passenger(RPassenger passenger) {
        this.passenger = passenger;
    }
}
