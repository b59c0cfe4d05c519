// Stand-in for Realm (io.realm): the accessor interface Realm's annotation processor generates for
// nl.galralix.partnerapp.models.MapTarget; it holds the realmGet$/realmSet$ pairs that model implements.
package io.realm;

import nl.galralix.partnerapp.models.Center;

public interface nl_galralix_partnerapp_models_MapTargetRealmProxyInterface {
    Center realmGet$center();
    String realmGet$fillColor();
    Double realmGet$fillOpacity();
    Integer realmGet$radius();
    String realmGet$strokeColor();
    Double realmGet$strokeOpacity();
    Integer realmGet$strokeWeight();
    void realmSet$center(Center center);
    void realmSet$fillColor(String fillColor);
    void realmSet$fillOpacity(Double fillOpacity);
    void realmSet$radius(Integer radius);
    void realmSet$strokeColor(String strokeColor);
    void realmSet$strokeOpacity(Double strokeOpacity);
    void realmSet$strokeWeight(Integer strokeWeight);
}
