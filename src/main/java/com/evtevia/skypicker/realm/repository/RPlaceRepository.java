/*
 * Repository for RPlace whose removeAll clears every place-related class, not only RPlace itself.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RAirport;
import com.evtevia.skypicker.realm.RCity;
import com.evtevia.skypicker.realm.RContinent;
import com.evtevia.skypicker.realm.RCountry;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RRegion;
import com.evtevia.skypicker.realm.RStation;
import com.evtevia.skypicker.realm.RSubdivision;
import com.evtevia.skypicker.realm.RTerritory;

import io.realm.Realm;

public class RPlaceRepository extends RAbstractRepository<RPlace> {

    @Override
    public Class<RPlace> getObjectClass() {
        return RPlace.class;
    }

    @Override
    public void removeAll(Realm realm) {
        // Realm.delete removes all objects of a single class, so each related class is cleared on
        // its own line; deleting only RPlace would leave rows of the other classes behind. Must
        // run inside a write transaction.
        realm.delete(RContinent.class);
        realm.delete(RRegion.class);
        realm.delete(RCountry.class);
        realm.delete(RSubdivision.class);
        realm.delete(RTerritory.class);
        realm.delete(RCity.class);
        realm.delete(RAirport.class);
        realm.delete(RStation.class);
        realm.delete(RPlace.class);
    }
}
