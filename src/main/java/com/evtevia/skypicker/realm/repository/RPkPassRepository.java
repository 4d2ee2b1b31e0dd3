/*
 * Repository that binds the shared Realm queries to the RPkPass model.
 */
package com.evtevia.skypicker.realm.repository;

import com.evtevia.skypicker.realm.RPkPass;

public class RPkPassRepository extends RAbstractRepository<RPkPass> {
    @Override
    public Class<RPkPass> getObjectClass() {
        return RPkPass.class;
    }
}
