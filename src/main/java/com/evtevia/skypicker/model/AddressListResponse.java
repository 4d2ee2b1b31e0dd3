/*
 * Mirrors a geocoding results response as public fields, and turns one result into an
 * android.location.Address. @Keep stops code shrinking from removing or renaming these classes and
 * fields, so their names stay as written.
 */
package com.evtevia.skypicker.model;

import android.location.Address;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AddressListResponse
{
    public List<AddressResult> results;

    @Keep
    public class AddressResult
    {
        public List<AddressComponent> address_components;
        public String formatted_address;
        public Geometry geometry;
        public String place_id;
        public List<String> types;


        public Address toAddress()
        {
            Address address = new Address(null);
            // A null component list counts as zero, giving an address with no lines.
            int componentCount = (address_components != null) ? address_components.size() : 0;

            for (int i = 0; i < componentCount; i++)
            {
                address.setAddressLine(i, address_components.get(i).long_name);
            }

            // geometry, its location and both coordinates must be non-null, since the Double
            // values are unboxed here.
            address.setLatitude(geometry.location.lat);
            address.setLongitude(geometry.location.lng);

            return address;
        }
    }

    @Keep
    public class AddressComponent
    {
        public String long_name;
        public String short_name;
        public List<String> types;
    }

    @Keep
    public class Geometry
    {
        public Bounds bounds;
        public Location location;
        public String location_type;
        public Bounds viewport;
    }

    @Keep
    public class Bounds
    {
        public Location northeast;
        public Location southwest;
    }

    @Keep
    public class Location
    {
        public Double lat;
        public Double lng;
    }
}
