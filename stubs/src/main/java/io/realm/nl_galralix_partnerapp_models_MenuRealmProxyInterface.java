// Stand-in for Realm (io.realm): the accessor interface Realm's annotation processor generates for
// nl.galralix.partnerapp.models.Menu; it holds the realmGet$/realmSet$ pairs that model implements.
package io.realm;

import nl.galralix.partnerapp.models.Children;

public interface nl_galralix_partnerapp_models_MenuRealmProxyInterface {
    RealmList<Children> realmGet$children();
    String realmGet$icon();
    String realmGet$id();
    String realmGet$label();
    void realmSet$children(RealmList<Children> children);
    void realmSet$icon(String icon);
    void realmSet$id(String id);
    void realmSet$label(String label);
}
