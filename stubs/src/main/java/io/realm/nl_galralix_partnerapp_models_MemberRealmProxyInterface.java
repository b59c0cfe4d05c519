// Stand-in for Realm (io.realm): the accessor interface Realm's annotation processor generates for
// nl.galralix.partnerapp.models.Member; it holds the realmGet$/realmSet$ pairs that model implements.
package io.realm;

public interface nl_galralix_partnerapp_models_MemberRealmProxyInterface {
    String realmGet$avatar();
    String realmGet$birthDate();
    String realmGet$email();
    String realmGet$family_name();
    String realmGet$given_name();
    String realmGet$id();
    String realmGet$locale();
    String realmGet$name();
    String realmGet$salutation();
    String realmGet$username();
    void realmSet$avatar(String avatar);
    void realmSet$birthDate(String birthDate);
    void realmSet$email(String email);
    void realmSet$family_name(String family_name);
    void realmSet$given_name(String given_name);
    void realmSet$id(String id);
    void realmSet$locale(String locale);
    void realmSet$name(String name);
    void realmSet$salutation(String salutation);
    void realmSet$username(String username);
}
