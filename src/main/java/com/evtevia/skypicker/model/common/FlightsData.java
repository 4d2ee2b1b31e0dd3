/*
 * Carries one flight's fields as nullable boxed values set through setters, with its segments and
 * ground transfers held as FlightsRoute and FlightsTransfer arrays. The copy constructor gives an
 * instance whose own arrays can be replaced or refilled without touching the source, while
 * getRoute and setRoute, like their transfer pair, hand the stored array over as is.
 */
package com.evtevia.skypicker.model.common;

import com.draviria.mobile.util.model.JsonObject;

import java.util.Arrays;

/**
 * JSON model of one flight (one way or return) of an itinerary: its ends, times, price, routes and
 * ground transfers. Times are in seconds, local and UTC.
 */
public class FlightsData extends JsonObject {

    private String id;
    private String metaId;
    private Integer nightsInDest;
    private String flyFrom;
    private String flyTo;
    private String cityFrom;
    private String cityTo;
    private Long dTime;
    private Long dTimeUTC;
    private Long aTime;
    private Long aTimeUTC;
    private Float price;
    private String mapIdfrom;
    private String mapIdto;
    private FlightsRoute[] route;
    private FlightsTransfer[] transfers;

    /**
     * Leaves every field null, including both arrays.
     */
    public FlightsData() {
        // default constructor
    }

    /**
     * The arrays are copied but keep the same route and transfer references.
     */
    public FlightsData(FlightsData other) {
        // Integer, Long, Float and String are immutable, so sharing these references acts like
        // copying the values.
        id = other.id;
        metaId = other.metaId;
        nightsInDest = other.nightsInDest;
        flyFrom = other.flyFrom;
        flyTo = other.flyTo;
        cityFrom = other.cityFrom;
        cityTo = other.cityTo;
        dTime = other.dTime;
        dTimeUTC = other.dTimeUTC;
        aTime = other.aTime;
        aTimeUTC = other.aTimeUTC;
        price = other.price;
        mapIdfrom = other.mapIdfrom;
        mapIdto = other.mapIdto;
        // The null check keeps a missing array null instead of throwing on other.route.length;
        // Arrays.copyOf with the full length gives a new array holding the same elements, e.g. a
        // source of three routes yields a fresh array of those three.
        route = other.route != null ? Arrays.copyOf(other.route, other.route.length) : null;
        transfers = other.transfers != null ? Arrays.copyOf(other.transfers, other.transfers.length) : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMetaId() {
        return metaId;
    }

    public void setNightsInDest(Integer nightsInDest) {
        this.nightsInDest = nightsInDest;
    }

    public void setFlyFrom(String flyFrom) {
        this.flyFrom = flyFrom;
    }

    public void setFlyTo(String flyTo) {
        this.flyTo = flyTo;
    }

    public void setCityFrom(String cityFrom) {
        this.cityFrom = cityFrom;
    }

    public void setCityTo(String cityTo) {
        this.cityTo = cityTo;
    }

    public void setdTime(Long dTime) {
        this.dTime = dTime;
    }

    public void setdTimeUTC(Long dTimeUTC) {
        this.dTimeUTC = dTimeUTC;
    }

    public void setaTime(Long aTime) {
        this.aTime = aTime;
    }

    public void setaTimeUTC(Long aTimeUTC) {
        this.aTimeUTC = aTimeUTC;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setMapIdfrom(String mapIdfrom) {
        this.mapIdfrom = mapIdfrom;
    }

    public void setMapIdto(String mapIdto) {
        this.mapIdto = mapIdto;
    }

    /**
     * Returns the stored array itself, so writing into it changes this flight's routes.
     */
    public FlightsRoute[] getRoute() {
        return route;
    }

    /**
     * Stores the caller's array without copying; later changes the caller makes to it show here.
     */
    public void setRoute(FlightsRoute[] route) {
        this.route = route;
    }

    public FlightsTransfer[] getTransfers() {
        return transfers;
    }

    public void setTransfers(FlightsTransfer[] transfers) {
        this.transfers = transfers;
    }
}
