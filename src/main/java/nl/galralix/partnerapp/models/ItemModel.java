/*
 * Realm-persisted item with order, title, value, action, a background gradient and an embedded
 * badge, accessed through getters and setters.
 */
package nl.galralix.partnerapp.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class ItemModel extends RealmObject {

    /**
     * order is the primary key, so two items may not share it: Realm's copyToRealm throws on a
     * duplicate, while copyToRealmOrUpdate replaces the stored item.
     */
    @PrimaryKey
    int order;
    /**
     * The index speeds Realm queries that filter on title.
     */
    @Index
    String title;
    String value;
    String action;
    /**
     * Both fields link to other Realm models, which Realm stores as references to their own
     * objects.
     */
    BackgroundGradient background_gradient;
    EmbeddedBadge _embedded;

    public ItemModel() {
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public BackgroundGradient getBackground_gradient() {
        return background_gradient;
    }

    public void setBackground_gradient(BackgroundGradient background_gradient) {
        this.background_gradient = background_gradient;
    }

    public EmbeddedBadge get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBadge _embedded) {
        this._embedded = _embedded;
    }
}
