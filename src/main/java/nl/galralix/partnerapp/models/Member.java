/*
 * Profile data of a member read from JSON and stored with Realm: names, avatar, id, email,
 * username, salutation, birth date and locale, all kept as strings. Public getters and setters go
 * through realmGet$ and realmSet$ methods that read and write the fields directly here, which lets
 * a Realm proxy subclass of a managed object override them to reach stored data. Nothing is
 * validated or derived; the id is not marked as a Realm primary key, so more than one stored
 * Member can share it.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_galralix_partnerapp_models_MemberRealmProxyInterface;

public class Member extends RealmObject implements nl_galralix_partnerapp_models_MemberRealmProxyInterface {

    /**
     * Field names keep the JSON spelling given_name and family_name, which the getter and setter
     * names repeat.
     */
    @SerializedName("given_name")
    @Expose
    private String given_name;
    @SerializedName("family_name")
    @Expose
    private String family_name;
    /**
     * Avatar is a plain string as received; nothing here loads or checks it.
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("id")
    @Expose
    private String id;
    @Expose
    String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("salutation")
    @Expose
    private String salutation;
    /**
     * birthDate holds the raw string from birth_date; no date parsing happens in this class.
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    /**
     * locale is kept as received; no Locale object is built from it here.
     */
    @SerializedName("locale")
    @Expose
    private String locale;

    /**
     * Public no-argument constructor required by Realm; only a proxy instance, which implements
     * RealmObjectProxy, has its object context injected, while new Member() skips it.
     */
    public Member() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return The given_name
     */
    public String getGiven_name() {
        return realmGet$given_name();
    }

    /**
     * @param given_name The given_name
     */
    public void setGiven_name(String given_name) {
        realmSet$given_name(given_name);
    }

    /**
     * @return The family_name
     */
    public String getFamily_name() {
        return realmGet$family_name();
    }

    /**
     * @param family_name The family_name
     */
    public void setFamily_name(String family_name) {
        realmSet$family_name(family_name);
    }

    /**
     * @return The avatar
     */
    public String getAvatar() {
        return realmGet$avatar();
    }

    /**
     * @param avatar The avatar
     */
    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    /**
     * @return The id
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return realmGet$email();
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return realmGet$username();
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        realmSet$username(username);
    }

    /**
     * @return The salutation
     */
    public String getSalutation() {
        return realmGet$salutation();
    }

    /**
     * @param salutation The salutation
     */
    public void setSalutation(String salutation) {
        realmSet$salutation(salutation);
    }

    /**
     * @return The birthDate
     */
    public String getBirthDate() {
        return realmGet$birthDate();
    }

    /**
     * @param birthDate The birth_date
     */
    public void setBirthDate(String birthDate) {
        realmSet$birthDate(birthDate);
    }

    /**
     * @return The locale
     */
    public String getLocale() {
        return realmGet$locale();
    }

    /**
     * @param locale The locale
     */
    public void setLocale(String locale) {
        realmSet$locale(locale);
    }


    /**
     * @return The name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Proxy interface accessors: each returns its field unchanged, giving null when the key was
     * absent from the JSON or never set.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$birthDate() {
        return birthDate;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$family_name() {
        return family_name;
    }

    @Override
    public String realmGet$given_name() {
        return given_name;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$locale() {
        return locale;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$salutation() {
        return salutation;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    /**
     * Setters assign the value as given, including null or empty strings.
     */
    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$birthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$family_name(String family_name) {
        this.family_name = family_name;
    }

    @Override
    public void realmSet$given_name(String given_name) {
        this.given_name = given_name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$locale(String locale) {
        this.locale = locale;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$salutation(String salutation) {
        this.salutation = salutation;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
