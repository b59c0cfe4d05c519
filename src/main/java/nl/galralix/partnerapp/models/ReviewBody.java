/*
 * Pairs an accept flag with reply text; accepted is a primitive, so it is false until set, while
 * response may stay null.
 */
package nl.galralix.partnerapp.models;

public class ReviewBody {
    boolean accepted;
    String response;

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
