package com.evtevia.skypicker.model.init;

import com.draviria.mobile.util.model.JsonObject;

/**
 * A carrier as the carriers endpoint lists it; stored as RAirline.
 */
public class Airline extends JsonObject {

    private String id;
    private String name;

    public Airline() {
    }

    public Airline(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
