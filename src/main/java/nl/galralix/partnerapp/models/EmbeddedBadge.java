/*
 * Realm object that links to one Badge; Realm needs its public no-argument constructor to create
 * instances.
 */
package nl.galralix.partnerapp.models;

import io.realm.RealmObject;

public class EmbeddedBadge extends RealmObject {

    Badge badge;

    public EmbeddedBadge() {
    }

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }
}
