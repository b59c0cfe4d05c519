/*
 * Menu entry stored with Realm and read from JSON: id, icon, label and a list of Children entries.
 * Fields have @Expose but no @SerializedName, so Gson uses the field names as keys under its
 * default naming.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_galralix_partnerapp_models_MenuRealmProxyInterface;

public class Menu extends RealmObject implements nl_galralix_partnerapp_models_MenuRealmProxyInterface {

    /**
     * Realm primary key, so each stored Menu needs a distinct id.
     */
    @Expose
    @PrimaryKey
    String id;

    @Expose
    String icon;

    @Expose
    String label;

    @Expose
    RealmList<Children> children;

    /**
     * Public no-argument constructor Realm needs; the context injection runs only for proxy
     * instances.
     */
    public Menu() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public RealmList<Children> getChildren() {
        // A null children list yields a new unmanaged RealmList that is not stored, so items added
        // to it do not reach the Menu; call setChildren to keep a list.
        return realmGet$children() == null ? new RealmList<Children>() :  realmGet$children();
    }

    public void setChildren(RealmList<Children> children) {
        realmSet$children(children);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    @Override
    public RealmList<Children> realmGet$children() {
        return children;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$children(RealmList<Children> children) {
        this.children = children;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }
}
