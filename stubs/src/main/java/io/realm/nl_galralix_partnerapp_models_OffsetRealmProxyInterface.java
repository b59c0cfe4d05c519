// Stand-in for Realm (io.realm): the accessor interface Realm's annotation processor generates for
// nl.galralix.partnerapp.models.Offset; it holds the realmGet$/realmSet$ pairs that model implements.
package io.realm;

public interface nl_galralix_partnerapp_models_OffsetRealmProxyInterface {
    int realmGet$alpha();
    int realmGet$blue();
    int realmGet$green();
    String realmGet$hex();
    int realmGet$red();
    void realmSet$alpha(int alpha);
    void realmSet$blue(int blue);
    void realmSet$green(int green);
    void realmSet$hex(String hex);
    void realmSet$red(int red);
}
