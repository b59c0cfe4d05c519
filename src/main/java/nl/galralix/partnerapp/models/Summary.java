/*
 * Summary is a plain holder for a review summary: a grade kept as text, a review count, a
 * fractional star average and one percentage per star level from five down to one. None of its
 * fields is annotated, so a name-based JSON mapping reads keys spelled exactly like these
 * snake_case fields, and renaming one changes which key fills it. Every numeric field is a
 * primitive, so a missing key leaves 0 rather than null.
 */
package nl.galralix.partnerapp.models;

public class Summary {
    /**
     * Kept as a String even though its name suggests a number; callers get it back without
     * parsing.
     */
    String num_grade;
    int num_reviews;
    /**
     * Float, so an average such as 4.3 keeps its fraction, unlike the whole-number percentages
     * below.
     */
    float average_stars;
    /**
     * Each percentage is an int per star level; nothing here checks that the five values add up to
     * 100.
     */
    int percentage_5_stars;
    int percentage_4_stars;
    int percentage_3_stars;
    int percentage_2_stars;
    int percentage_1_stars;

    public String getNum_grade() {
        return num_grade;
    }

    public void setNum_grade(String num_grade) {
        this.num_grade = num_grade;
    }

    public int getNum_reviews() {
        return num_reviews;
    }

    public void setNum_reviews(int num_reviews) {
        this.num_reviews = num_reviews;
    }

    public float getAverage_stars() {
        return average_stars;
    }

    public void setAverage_stars(float average_stars) {
        this.average_stars = average_stars;
    }

    public int getPercentage_5_stars() {
        return percentage_5_stars;
    }

    public void setPercentage_5_stars(int percentage_5_stars) {
        this.percentage_5_stars = percentage_5_stars;
    }

    public int getPercentage_4_stars() {
        return percentage_4_stars;
    }

    public void setPercentage_4_stars(int percentage_4_stars) {
        this.percentage_4_stars = percentage_4_stars;
    }

    public int getPercentage_3_stars() {
        return percentage_3_stars;
    }

    public void setPercentage_3_stars(int percentage_3_stars) {
        this.percentage_3_stars = percentage_3_stars;
    }

    public int getPercentage_2_stars() {
        return percentage_2_stars;
    }

    public void setPercentage_2_stars(int percentage_2_stars) {
        this.percentage_2_stars = percentage_2_stars;
    }

    public int getPercentage_1_stars() {
        return percentage_1_stars;
    }

    public void setPercentage_1_stars(int percentage_1_stars) {
        this.percentage_1_stars = percentage_1_stars;
    }
}
