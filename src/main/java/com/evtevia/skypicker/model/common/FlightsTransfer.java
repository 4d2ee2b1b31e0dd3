/*
 * Holds one ground transfer leg as a JSON-mapped model, filled either by deserialization through
 * the no-arg constructor and setters or from a stored RTransfer record. Each end has a local time
 * and a UTC time, and getDuration uses only the UTC pair. Equality, hashing and toString all cover
 * the same sixteen fields, and the src and dst endpoints are compared and hashed through the
 * nested TransferLocation type.
 */
package com.evtevia.skypicker.model.common;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;
import com.squareup.moshi.Json;
import com.evtevia.skypicker.realm.RTransfer;

public class FlightsTransfer extends JsonObject {

    private String id;
    private TransferLocation src;
    private TransferLocation dst;
    private Long atime_utc;
    private Long dtime_utc;
    private Long atime;
    private Long dtime;
    @Json(name="return") public Integer is_return;
    private Float price;
    private String carrier;
    private String vehicle_img;

    private String logoUrl;
    private String type;
    private String addressFrom;

    private String mapIdfrom;
    private String mapIdto;

    public FlightsTransfer() {
        // default constructor
    }

    /**
     * Builds from a stored record: src and dst start as empty TransferLocation objects with null
     * terminal, airport and name, while price, is_return, vehicle_img and addressFrom stay null.
     * The departure end supplies dtime, dtime_utc and mapIdfrom, and the arrival end supplies
     * atime, atime_utc and mapIdto. Both getArrival() and getDeparture() must be non-null, or the
     * first access throws NullPointerException.
     */
    public FlightsTransfer(RTransfer transfer) {
        this.id = String.valueOf(transfer.getTransferId());
        this.src = new TransferLocation();
        this.dst = new TransferLocation();
        this.atime_utc = transfer.getArrival().getTimeUtc();
        this.dtime_utc = transfer.getDeparture().getTimeUtc();
        this.atime = transfer.getArrival().getTime();
        this.dtime = transfer.getDeparture().getTime();
        this.carrier = transfer.getCarrier();
        this.logoUrl = transfer.getLogoUrl();
        this.type = transfer.getType();
        this.mapIdfrom = transfer.getDeparture().getMapId();
        this.mapIdto = transfer.getArrival().getMapId();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TransferLocation getSrc() {
        return src;
    }

    public void setSrc(TransferLocation src) {
        this.src = src;
    }

    public TransferLocation getDst() {
        return dst;
    }

    public void setDst(TransferLocation dst) {
        this.dst = dst;
    }

    public Long getAtime_utc() {
        return atime_utc;
    }

    public void setAtime_utc(Long atime_utc) {
        this.atime_utc = atime_utc;
    }

    public Long getDtime_utc() {
        return dtime_utc;
    }

    public void setDtime_utc(Long dtime_utc) {
        this.dtime_utc = dtime_utc;
    }

    public Long getAtime() {
        return atime;
    }

    public void setAtime(Long atime) {
        this.atime = atime;
    }

    public Long getDtime() {
        return dtime;
    }

    public void setDtime(Long dtime) {
        this.dtime = dtime;
    }

    public Integer getIs_return() {
        return is_return;
    }

    public void setIs_return(Integer is_return) {
        this.is_return = is_return;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getVehicle_img() {
        return vehicle_img;
    }

    public void setVehicle_img(String vehicle_img) {
        this.vehicle_img = vehicle_img;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(String addressFrom) {
        this.addressFrom = addressFrom;
    }

    public String getMapIdfrom() {
        return mapIdfrom;
    }

    public void setMapIdfrom(String mapIdfrom) {
        this.mapIdfrom = mapIdfrom;
    }

    public String getMapIdto() {
        return mapIdto;
    }

    public void setMapIdto(String mapIdto) {
        this.mapIdto = mapIdto;
    }

    /**
     * Unboxes both UTC Longs, so it throws NullPointerException if either is unset. For example,
     * dtime_utc 1000 and atime_utc 4600 give 3600, in the same unit as the stored timestamps.
     */
    public long getDuration() {
        return atime_utc - dtime_utc;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        FlightsTransfer other = (FlightsTransfer) object;
        // The negated OR chain equals an AND of sixteen field comparisons, so the result is true
        // only when every field matches. src and dst delegate to TransferLocation.equals.
        return !(!ObjectExtensionsKt.equals(id, other.id) || !ObjectExtensionsKt.equals(src, other.src)
                || !ObjectExtensionsKt.equals(dst, other.dst) || !ObjectExtensionsKt.equals(atime_utc, other.atime_utc)
                || !ObjectExtensionsKt.equals(dtime_utc, other.dtime_utc) || !ObjectExtensionsKt.equals(atime, other.atime)
                || !ObjectExtensionsKt.equals(dtime, other.dtime) || !ObjectExtensionsKt.equals(is_return, other.is_return)
                || !ObjectExtensionsKt.equals(price, other.price) || !ObjectExtensionsKt.equals(carrier, other.carrier)
                || !ObjectExtensionsKt.equals(vehicle_img, other.vehicle_img) || !ObjectExtensionsKt.equals(logoUrl, other.logoUrl)
                || !ObjectExtensionsKt.equals(type, other.type) || !ObjectExtensionsKt.equals(addressFrom, other.addressFrom)
                || !ObjectExtensionsKt.equals(mapIdfrom, other.mapIdfrom) || !ObjectExtensionsKt.equals(mapIdto, other.mapIdto));
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal transfers get equal
        // hashes.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(id, src, dst,
                atime_utc, dtime_utc, atime,
                dtime, is_return, price,
                carrier, vehicle_img, logoUrl,
                type, addressFrom, mapIdfrom,
                mapIdto);
    }

    @Override
    public String toString() {
        // Nested src and dst print through TransferLocation.toString, so the output nests braces.
        return "{ addressFrom: " + addressFrom + ", id: " + id + ", src: " + src
                + ", dst: " + dst + ", atime_utc: " + atime_utc + ", dtime_utc: " + dtime_utc
                + ", atime: " + atime + ", dtime: " + dtime
                + ", is_return: " + is_return + ", price: " + price
                + ", carrier: " + carrier + ", vehicle_img: " + vehicle_img
                + ", logoUrl: " + logoUrl + ", type: " + type
                + ", mapIdfrom: " + mapIdfrom + ", mapIdto: " + mapIdto
                + " }";
    }

    /**
     * One endpoint of a transfer, used for both src and dst. Because equals checks getClass(), an
     * instance of a subclass never equals a plain TransferLocation.
     */
    public static class TransferLocation extends JsonObject {

        private String terminal;
        private String airport;
        private String name;

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getAirport() {
            return airport;
        }

        public void setAirport(String airport) {
            this.airport = airport;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null)
                return false;
            if (getClass() != object.getClass())
                return false;
            TransferLocation other = (TransferLocation) object;
            // True only when terminal, airport and name all match, which keeps it consistent with
            // the three-field hashCode.
            return !(!ObjectExtensionsKt.equals(terminal, other.terminal)
                    || !ObjectExtensionsKt.equals(airport, other.airport)
                    || !ObjectExtensionsKt.equals(name, other.name));
        }

        @Override
        public int hashCode() {
            return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(terminal, airport, name);
        }

        @Override
        public String toString() {
            return "{ terminal: " + terminal
                    + ", airport: " + airport + ", name: " + name + " }";
        }

    }

}
