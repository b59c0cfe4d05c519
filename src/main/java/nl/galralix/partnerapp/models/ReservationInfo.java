package nl.galralix.partnerapp.models;

/**
 * This class is used to create a reservation.
 */
public class ReservationInfo {

    /**
     * Plain holder for reservation input. Getters return an empty string for any null field.
     */
    private String name;
    private String lastname;
    private boolean withArrangement;
    private String country_code;
    private String phoneNumber;
    private String additionalComment;

    /**
     * Create a reservation without the use of a arrangement.
     *
     * @param name              Name of the reservee
     * @param country_code      Country code of the reservee's phone number
     * @param phoneNumber       Phone number of the reservee without the country code
     * @param additionalComment Additional comment of the reservee
     */
    public ReservationInfo(String name, String country_code, String phoneNumber, String additionalComment) {
        // Leaves withArrangement false and lastname null, so getLastname returns an empty string.
        this.name = name;
        this.country_code = country_code;
        this.phoneNumber = phoneNumber;
        this.additionalComment = additionalComment;
    }

    /**
     * Create a reservation with the use of a arrangement.
     *
     * @param withArrangement   Is an arrangement is used.
     * @param name              Name of the reservee
     * @param lastname          Lastname of the reservee
     * @param country_code      Country code of the reservee's phone number
     * @param phoneNumber       Phone number of the reservee without the country code
     * @param additionalComment Additional comment of the reservee
     */
    public ReservationInfo(boolean withArrangement, String name, String lastname, String country_code, String phoneNumber, String additionalComment) {
        this.withArrangement = withArrangement;
        this.name = name;
        this.lastname = lastname;
        this.country_code = country_code;
        this.phoneNumber = phoneNumber;
        this.additionalComment = additionalComment;
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }

    public boolean isWithArrangement() {
        return withArrangement;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhoneNumber() {
        return phoneNumber == null ? "" : phoneNumber;
    }

    public String getAdditionalComment() {
        return additionalComment == null ? "" : additionalComment;
    }

    public String getCountry_code() {
        return country_code == null ? "" : country_code;
    }
}
