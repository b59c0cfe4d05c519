/*
 * Reservation module stored with Realm and parsed by Gson. Public getters and setters route id and
 * name through realmGet$ and realmSet$ accessors, which a managed proxy subclass overrides to
 * reach stored data. On an unmanaged object the accessors simply read or write the fields. href is
 * marked @Ignore, so it is parsed but never persisted, and it is accessed directly.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_galralix_partnerapp_models_ReservationModuleRealmProxyInterface;

public class ReservationModule extends RealmObject
        implements nl_galralix_partnerapp_models_ReservationModuleRealmProxyInterface {
    @Expose
    @SerializedName("Href")
    @Ignore
    private String href;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public ReservationModule() {
        // Managed Realm proxies need their object context injected on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * A null id becomes "", while getName returns a null name unchanged.
     */
    public String getId() {
        return realmGet$id() == null ? "" : realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
