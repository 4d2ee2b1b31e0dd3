/*
 * Stores one watchdog, a saved price-watch subscription, as a Realm object and adapts it for the
 * UI and for search. The constructor fills it from a Watchdog model and keeps the search criteria
 * as a raw attributes string. That string is parsed into BeSearchForm objects only on first
 * request, and the list is cached for later calls such as hasDestinations and getTravelParams.
 * Equality covers the stored fields, while ordering follows the creation timestamp.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.search.travelform.model.TravelParams;
import com.draviria.android.search.watchdog.model.Watchdog;
import com.draviria.android.search.watchdog.network.BeSearchForm;
import com.draviria.android.search.watchdog.network.BeSearchFormConverter;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.squareup.moshi.Moshi;

import io.realm.RealmObject;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class RWatchdog extends RealmObject implements Comparable<RWatchdog> {
    private Long idNumber;
    private Long created;
    private Integer active;
    private String attributes;
    private String currency;
    private Double originalPrice;
    private Double lowestFoundPrice;
    private String unsubscribeHash;
    private RUser user;

    /**
     * Parsed form of attributes, which stays null until getBeSearchForms fills it, and is left out
     * of equals and hashCode.
     */
    private List<BeSearchForm> beSearchForms;
    /**
     * UI state flags that are not taken from the Watchdog model and are ignored by equals and
     * hashCode.
     */
    private boolean selected = false;
    private boolean animateShift = false;

    /**
     * Returns an anonymous subclass whose isEmpty reports true, for use as a placeholder; because
     * equals compares getClass, it never equals a plain RWatchdog even when every field matches.
     */
    public static RWatchdog getEmptyInstance() {
        return new RWatchdog() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public RWatchdog() {
    }

    /**
     * Copies the model's fields; lowestFoundPrice stays null, and beSearchForms is built later
     * from the attributes string.
     */
    public RWatchdog(RUser user, Watchdog rWatchdog) {
        this.user = user;
        this.created = rWatchdog.getCreatedToLong();
        this.currency = rWatchdog.getCurrency();
        this.originalPrice = rWatchdog.getPrice();
        this.idNumber = rWatchdog.getId();
        this.active = rWatchdog.getActive();
        this.attributes = rWatchdog.getSearchFromJson();
        this.unsubscribeHash = rWatchdog.getUnsubscribeHash();
    }

    public Long getCreated() {
        return created;
    }

    public Long getIdNumber() {
        return idNumber;
    }

    public Double getLowestFoundPrice() {
        return lowestFoundPrice;
    }

    public void setLowestFoundPrice(Double lowestFoundPrice) {
        this.lowestFoundPrice = lowestFoundPrice;
    }

    public boolean isAnimateShift() {
        return animateShift;
    }

    public void setAnimateShift(boolean animateShift) {
        this.animateShift = animateShift;
    }

    public String getUnsubscribeHash() {
        return unsubscribeHash;
    }

    public List<BeSearchForm> getBeSearchForms() {
        // Parses once and caches the result; Moshi is resolved from Koin, so Koin must already be
        // started when this first runs.
        if (beSearchForms == null) {
            Moshi moshi = KoinJavaComponent.get(Moshi.class);
            beSearchForms = BeSearchForm.fromJson(moshi, attributes);
        }

        return beSearchForms;
    }

    public TravelParams getTravelParams(LocalesHelper localesHelper, ICurrencyHelper currencyHelper,
                                        UnitsHelper unitsHelper, RPlace rPlaceCurrentInfo) {
        BeSearchFormConverter converter = new BeSearchFormConverter(
                localesHelper, currencyHelper, unitsHelper, rPlaceCurrentInfo);

        // Goes through getBeSearchForms, so the first call also triggers the parsing of
        // attributes.
        return converter.toTravelParams(getBeSearchForms());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public boolean hasDestinations() {
        // True when the parsed search form list is not empty; the first call also triggers
        // parsing.
        return !getBeSearchForms().isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj.getClass() != getClass()) {
            return false;
        }

        RWatchdog watchdog = (RWatchdog) obj;

        // Compares only the persisted scalar fields, so user, beSearchForms and the two UI flags
        // never affect equality.
        return ObjectExtensionsKt.equals(this.idNumber, watchdog.idNumber)
                && ObjectExtensionsKt.equals(this.created, watchdog.created)
                && ObjectExtensionsKt.equals(this.active, watchdog.active)
                && ObjectExtensionsKt.equals(this.attributes, watchdog.attributes)
                && ObjectExtensionsKt.equals(this.currency, watchdog.currency)
                && ObjectExtensionsKt.equals(this.originalPrice, watchdog.originalPrice)
                && ObjectExtensionsKt.equals(this.lowestFoundPrice, watchdog.lowestFoundPrice)
                && ObjectExtensionsKt.equals(this.unsubscribeHash, watchdog.unsubscribeHash);
    }

    @Override
    public int hashCode() {
        // Uses only idNumber and created, a subset of the fields compared in equals, so equal
        // objects still hash alike.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(idNumber, created);
    }

    @Override
    public int compareTo(RWatchdog rWatchdog) {
        // Orders ascending by created: for 1000 against 400 the difference is 600, signum gives 1,
        // and this object sorts after the other.
        return Long.signum(getCreated() - rWatchdog.getCreated());
    }

    @Override
    public String toString() {
        // Builds JSON-like text of every field, including the cached forms (null if never parsed)
        // and the user's own toString.
        return "RWatchdog {" +
                "\"idNumber\":" + idNumber + "," +
                "\"created\":" + created + "," +
                "\"active\":" + active + "," +
                "\"attributes\":\"" + attributes + "\"," +
                "\"currency\":\"" + currency + "\"," +
                "\"originalPrice\":" + originalPrice + "," +
                "\"lowestFoundPrice\":" + lowestFoundPrice + "," +
                "\"unsubscribeHash\":\"" + unsubscribeHash + "\"," +
                "\"beSearchForms\":" + beSearchForms + "," +
                "\"selected\":" + selected + "," +
                "\"animateShift\":" + animateShift + "," +
                "\"user\":" + user +
                "}";
    }

    public boolean isEmpty() {
        return false;
    }
}
