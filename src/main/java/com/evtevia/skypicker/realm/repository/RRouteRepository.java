/*
 * Repository for RRoute records adding a lookup by routeId that returns the first match or null.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RRoute;

import io.realm.Realm;

public class RRouteRepository extends RAbstractRepository<RRoute> {

    @Override
    public Class<RRoute> getObjectClass() {
        return RRoute.class;
    }

    public RRoute getRouteById(Realm realm, String routeId) {
        return realm.where(RRoute.class)
                .equalTo("routeId", routeId)
                .findFirst();
    }
}
