// Stand-in for Realm (io.realm): the accessor interface Realm's annotation processor generates for
// nl.galralix.partnerapp.models.Reservee; it holds the realmGet$/realmSet$ pairs that model implements.
package io.realm;

public interface nl_galralix_partnerapp_models_ReserveeRealmProxyInterface {
    String realmGet$avatar();
    String realmGet$email();
    String realmGet$family_name();
    String realmGet$given_name();
    String realmGet$id();
    String realmGet$name();
    String realmGet$salutation();
    void realmSet$avatar(String avatar);
    void realmSet$email(String email);
    void realmSet$family_name(String family_name);
    void realmSet$given_name(String given_name);
    void realmSet$id(String id);
    void realmSet$name(String name);
    void realmSet$salutation(String salutation);
}
