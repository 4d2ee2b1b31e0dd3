/*
 * Priority boarding offer holding currency, availability, ordered state and price as public boxed
 * fields that may be null. equals and hashCode use the same four fields, so their results stay
 * consistent.
 */
package com.draviria.android.booking.model.bookflight;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;

public class PriorityBoarding extends JsonObject {

    public String currency;

    public Boolean is_possible;

    public Boolean is_ordered;

    public Double price;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Exact class match, so an instance of a subclass never equals a PriorityBoarding.
        if (o == null || getClass() != o.getClass()) return false;

        PriorityBoarding that = (PriorityBoarding) o;
        return ObjectExtensionsKt.equals(currency, that.currency) &&
                ObjectExtensionsKt.equals(is_possible, that.is_possible) &&
                ObjectExtensionsKt.equals(is_ordered, that.is_ordered) &&
                ObjectExtensionsKt.equals(price, that.price);
    }

    @Override
    public int hashCode() {

        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(currency, is_possible, is_ordered, price);
    }
}
