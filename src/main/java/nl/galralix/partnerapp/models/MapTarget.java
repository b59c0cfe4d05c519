/*
 * Map overlay settings read from JSON and stored with Realm: a center, a radius, and fill and
 * stroke colour, opacity and stroke weight. Each public getter and setter goes through the
 * matching realmGet$ or realmSet$ method, which in this class reads or writes the plain field; a
 * Realm proxy subclass of a managed object can override those methods so the same calls reach the
 * stored data. Colours are kept as the strings received and are not parsed here.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_galralix_partnerapp_models_MapTargetRealmProxyInterface;

public class MapTarget extends RealmObject implements nl_galralix_partnerapp_models_MapTargetRealmProxyInterface {

    /**
     * Nested Center object taken from the center key; null when absent.
     */
    @SerializedName("center")
    @Expose
    private Center center;
    /**
     * Numeric fields use boxed Integer and Double so an absent JSON key stays null instead of 0;
     * unboxing one of them into an int or double while null throws a NullPointerException.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;
    @SerializedName("fill_color")
    @Expose
    private String fillColor;
    /**
     * Opacity values are stored exactly as received; nothing here limits them to a range.
     */
    @SerializedName("fill_opacity")
    @Expose
    private Double fillOpacity;
    @SerializedName("stroke_color")
    @Expose
    private String strokeColor;
    @SerializedName("stroke_opacity")
    @Expose
    private Double strokeOpacity;
    @SerializedName("stroke_weight")
    @Expose
    private Integer strokeWeight;

    /**
     * Realm needs a public no-argument constructor.
     */
    public MapTarget() {
        // Only a Realm proxy instance implements RealmObjectProxy; for it the object context is
        // injected at construction, while a plain new MapTarget skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     * The center
     */
    public Center getCenter() {
        return realmGet$center();
    }

    /**
     *
     * @param center
     * The center
     */
    public void setCenter(Center center) {
        realmSet$center(center);
    }

    /**
     *
     * @return
     * The radius
     */
    public Integer getRadius() {
        return realmGet$radius();
    }

    /**
     *
     * @param radius
     * The radius
     */
    public void setRadius(Integer radius) {
        realmSet$radius(radius);
    }

    /**
     *
     * @return
     * The fillColor
     */
    public String getFillColor() {
        return realmGet$fillColor();
    }

    /**
     *
     * @param fillColor
     * The fill_color
     */
    public void setFillColor(String fillColor) {
        realmSet$fillColor(fillColor);
    }

    /**
     *
     * @return
     * The fillOpacity
     */
    public Double getFillOpacity() {
        return realmGet$fillOpacity();
    }

    /**
     *
     * @param fillOpacity
     * The fill_opacity
     */
    public void setFillOpacity(Double fillOpacity) {
        realmSet$fillOpacity(fillOpacity);
    }

    /**
     *
     * @return
     * The strokeColor
     */
    public String getStrokeColor() {
        return realmGet$strokeColor();
    }

    /**
     *
     * @param strokeColor
     * The stroke_color
     */
    public void setStrokeColor(String strokeColor) {
        realmSet$strokeColor(strokeColor);
    }

    /**
     *
     * @return
     * The strokeOpacity
     */
    public Double getStrokeOpacity() {
        return realmGet$strokeOpacity();
    }

    /**
     *
     * @param strokeOpacity
     * The stroke_opacity
     */
    public void setStrokeOpacity(Double strokeOpacity) {
        realmSet$strokeOpacity(strokeOpacity);
    }

    /**
     *
     * @return
     * The strokeWeight
     */
    public Integer getStrokeWeight() {
        return realmGet$strokeWeight();
    }

    /**
     *
     * @param strokeWeight
     * The stroke_weight
     */
    public void setStrokeWeight(Integer strokeWeight) {
        realmSet$strokeWeight(strokeWeight);
    }

    /**
     * Direct field accessors for the proxy interface; the public getters above must keep calling
     * these rather than the fields so managed objects read from Realm.
     */
    @Override
    public Center realmGet$center() {
        return center;
    }

    @Override
    public String realmGet$fillColor() {
        return fillColor;
    }

    @Override
    public Double realmGet$fillOpacity() {
        return fillOpacity;
    }

    @Override
    public Integer realmGet$radius() {
        return radius;
    }

    @Override
    public String realmGet$strokeColor() {
        return strokeColor;
    }

    @Override
    public Double realmGet$strokeOpacity() {
        return strokeOpacity;
    }

    @Override
    public Integer realmGet$strokeWeight() {
        return strokeWeight;
    }

    /**
     * Setters mirror the getters: they assign fields only, with no check of colour format, opacity
     * range or radius sign.
     */
    @Override
    public void realmSet$center(Center center) {
        this.center = center;
    }

    @Override
    public void realmSet$fillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public void realmSet$fillOpacity(Double fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    @Override
    public void realmSet$radius(Integer radius) {
        this.radius = radius;
    }

    @Override
    public void realmSet$strokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public void realmSet$strokeOpacity(Double strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    @Override
    public void realmSet$strokeWeight(Integer strokeWeight) {
        this.strokeWeight = strokeWeight;
    }
}
