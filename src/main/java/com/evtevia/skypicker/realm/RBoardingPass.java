/*
 * Realm-persisted boarding pass that links a route to a download location for one passenger. Its
 * key is built from the route id and the passenger id. The file details live in an embedded
 * RDownloadableFile whose data and mime type start as null.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.realm.api.domain.deprecated.IBoardingPass;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RBoardingPass extends RealmObject implements IBoardingPass {
    @PrimaryKey
    private String id;
    private RDownloadableFile info;
    private RRoute route;

    public RBoardingPass() {
    }

    public RBoardingPass(RRoute route, RPassenger passenger, String downloadUrl) {
        this.route = route;
        // Example: route id "R1" and passenger id 7 give "BP_R1_7", so each route and passenger
        // pair gets one key; a null route or passenger throws NullPointerException here.
        id = "BP_" + route.getRouteId() + "_" + passenger.getId();
        info = new RDownloadableFile(downloadUrl, null, null);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public RDownloadableFile getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (object.getClass() != getClass()) {
            return false;
        }

        final RBoardingPass rhs = (RBoardingPass) object;
        return ObjectExtensionsKt.equals(id, rhs.id)
                && ObjectExtensionsKt.equals(info, rhs.info);
    }

    @Override
    public int hashCode() {
        // Hashes only id while equals also compares info, so objects that equals calls equal
        // always share a hash.
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(id);
    }

    @Override
    public String toString() {
        return "RBoardingPass{" +
                "id='" + id + '\'' +
                ", info=" + info +
                '}';
    }
}
