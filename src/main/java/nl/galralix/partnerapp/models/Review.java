/*
 * Review is a JSON model of one customer review, filled by Gson from keys named in each
 * @SerializedName: star and grade averages, per-item details, the comment, the partner's response,
 * status flags and an embedded Embedded_ block. Most members are plain getter and setter pairs.
 * The one derived value is the star colour: getStarColorHexValue reads the private StarColor
 * object and falls back to a fixed hex string when either level is absent.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Review {

    /**
     * Stays null when the JSON has no "details" key, so callers of getDetails must handle null as
     * well as an empty list.
     */
    @Expose
    @SerializedName("details")
    private List<Detail> details = null;

    @Expose
    @SerializedName("average_stars")
    private Integer averageStars;

    @Expose
    @SerializedName("average_grade")
    private String averageGrade;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("placed_at")
    private String placedAt;

    @Expose
    @SerializedName("response")
    private String response;

    @Expose
    @SerializedName("pending")
    private Boolean pending;

    @Expose
    @SerializedName("accepted")
    private Boolean accepted;

    @Expose
    @SerializedName("_embedded")
    private Embedded_ embedded;

    @Expose
    @SerializedName("deal_title")
    private String deal_title;

    @SerializedName("stars_color")
    private StarColor starColor;

    public Boolean getPending() {
        return pending;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public Integer getAverageStars() {
        return averageStars;
    }

    public void setAverageStars(Integer averageStars) {
        this.averageStars = averageStars;
    }

    public String getAverageGrade() {
        return averageGrade;
    }

    public void setAverageGrade(String averageGrade) {
        this.averageGrade = averageGrade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPlacedAt() {
        return placedAt;
    }

    public void setPlacedAt(String placedAt) {
        this.placedAt = placedAt;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public Embedded_ getEmbedded() {
        return embedded;
    }

    public void setEmbedded(Embedded_ embedded) {
        this.embedded = embedded;
    }

    /**
     * Gets the colour through two null checks: no "stars_color" object, or an object with no "hex"
     * key, both return "#FFBC38"; only a present hex string is passed through unchanged. So
     * callers always get a non-null string.
     */
    public String getStarColorHexValue() {
        if (this.starColor == null) return "#FFBC38";
        String hexValue = this.starColor.getHexValue();
        if (hexValue == null) return "#FFBC38";
        return hexValue;
    }

    public String getDeal_title() {
        return deal_title;
    }

    public void setDeal_title(String deal_title) {
        this.deal_title = deal_title;
    }

    /**
     * Non-static inner class holding only the "hex" key of the "stars_color" object; read solely
     * by getStarColorHexValue.
     */
    class StarColor {
        @SerializedName("hex")
        private String hex;

        public String getHexValue() {
            return this.hex;
        }
    }
}
