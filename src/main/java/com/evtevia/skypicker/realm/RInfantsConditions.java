/*
 * Stores a journey's infant conditions in Realm: the trolley allowance and hand weight, copied
 * from a booking-detail response. Its primary key is the journey's booking id, so Realm holds at
 * most one such record per booking. Equality is judged on the copied values and the id only.
 */
package com.evtevia.skypicker.realm;

import androidx.annotation.Nullable;

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.InfantsConditionsResponse;
import com.draviria.android.feature.realm.api.domain.deprecated.IInfantsConditions;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RInfantsConditions extends RealmObject implements IInfantsConditions {

    @PrimaryKey
    private Integer id;
    private @Nullable Boolean trolley;
    private @Nullable Integer handWeight;
    private @Nullable RJourney journey;

    public RInfantsConditions() {
        // required by Realm
    }

    /**
     * Both arguments are dereferenced at once, so a null journey or response throws
     * NullPointerException.
     */
    public RInfantsConditions(RJourney journey, InfantsConditionsResponse infantsConditionsResponse) {
        this.id = journey.getBookingId();
        this.journey = journey;
        this.handWeight = infantsConditionsResponse.getHandWeight();
        this.trolley = infantsConditionsResponse.getTrolley();
    }

    @Override
    public boolean getTrolley() {
        // A null trolley, such as one never set, reads as false instead of failing to unbox.
        return trolley != null ? trolley : false;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }
        if(obj == this) {
            return true;
        }

        if(obj.getClass() != this.getClass()) {
            return false;
        }

        RInfantsConditions otherConditions = (RInfantsConditions) obj;
        // The journey link is left out of the comparison. hashCode uses only the id, which equal
        // records always share.
        return ObjectExtensionsKt.equals(this.id, otherConditions.id)
                && ObjectExtensionsKt.equals(this.handWeight, otherConditions.handWeight)
                && ObjectExtensionsKt.equals(this.trolley, otherConditions.trolley);
    }

    @Override
    public int hashCode() {
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(this.id);
    }

    @Override
    public String toString() {
        // The journey is printed as its booking id only, or as null when no journey is linked.
        return "{" +
                "\"id\":" + this.id +
                ",\"trolley\":" + this.trolley +
                ",\"handWeight\":" + this.handWeight +
                ",\"journey\":" + (this.journey != null ? this.journey.getBookingId() : null) +
                '}';
    }
}
