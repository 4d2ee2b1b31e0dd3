/*
 * Models a places lookup response as an array of Place entries, each carrying nested plain types
 * for city, country, region, continent, coordinates and tags. Like GeoPoint, it marks emptiness
 * with an anonymous subclass whose isEmpty returns true. Subdivision and Territory reuse City's
 * fields through inheritance. @Keep on the nested classes stops code shrinking from removing or
 * renaming them.
 */
package com.evtevia.skypicker.model.init;

import androidx.annotation.Keep;

import com.draviria.mobile.util.model.JsonObject;

import java.util.List;

public class PlacesResponse extends JsonObject {

    public Place[] locations;

    public static PlacesResponse getEmptyInstance() {
        return new PlacesResponse() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public boolean isEmpty() {
        return false;
    }

    public static class Place extends JsonObject {
        public String id;
        public String type;
        public String name;
        public String slug;
        public String code;
        public City city;
        public Country country;
        public Integer population;
        public Integer airports;
        public Integer stations;
        public Region region;
        public Subdivision subdivision;
        public Territory autonomous_territory;
        public Continent continent;
        public LatLongLoc location;
        public String timezone;
        public List<String> neighbours;
        public List<String> alternative_names;
        public List<Tag> tags;
        public Integer rank;
    }

    @Keep
    public static class City {
        public String id;
        public String name;
        public String slug;
        public String code;
        public Region region;
        public Subdivision subdivision;
        public Territory autonomous_territory;
        public Continent continent;
        public Country country;
    }

    @Keep
    public static class Country {
        public String id;
        public String name;
        public String slug;
    }

    @Keep
    public static class Region {
        public String id;
        public String name;
        public String slug;
    }

    /**
     * Adds no fields, so a subdivision has City's shape, including its own region, subdivision and
     * country references.
     */
    public static class Subdivision extends City { }

    public static class Territory extends Subdivision { }

    @Keep
    public static class Continent {
        public String id;
        public String name;
        public String slug;
    }

    @Keep
    public static class LatLongLoc {
        public Float lat;
        public Float lon;
    }

    @Keep
    public static class Tag {
        public String tag;
    }

}
