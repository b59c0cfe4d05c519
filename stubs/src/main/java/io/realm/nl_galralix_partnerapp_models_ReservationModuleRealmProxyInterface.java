// Stand-in for Realm (io.realm): the accessor interface Realm's annotation processor generates for
// nl.galralix.partnerapp.models.ReservationModule; it holds the realmGet$/realmSet$ pairs that model implements.
package io.realm;

public interface nl_galralix_partnerapp_models_ReservationModuleRealmProxyInterface {
    String realmGet$id();
    String realmGet$name();
    void realmSet$id(String id);
    void realmSet$name(String name);
}
