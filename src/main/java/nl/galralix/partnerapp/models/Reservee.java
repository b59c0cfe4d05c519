/*
 * Reservee record stored in Realm, with email as the primary key that identifies the stored row.
 * Every public getter and setter goes through a realmGet$ or realmSet$ accessor rather than the
 * field. A managed proxy subclass can therefore override the accessors to read and write the
 * database, while on an unmanaged instance they just touch the fields. No getter substitutes a
 * default, so any missing value comes back null.
 */
package nl.galralix.partnerapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.nl_galralix_partnerapp_models_ReserveeRealmProxyInterface;

public class Reservee extends RealmObject implements nl_galralix_partnerapp_models_ReserveeRealmProxyInterface {

  /**
   * As the primary key, no two stored reservees can share an email.
   */
  @PrimaryKey
  private String email;

  private String name;

  private String salutation;

  private String avatar;

  private String id;

  private String given_name;

  private String family_name;

  public Reservee() {
    // Managed Realm proxies need their object context injected on creation.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Like every public accessor below, this must call the realmGet$ or realmSet$ method and not the
   * field, or a managed object would show stale in-memory values.
   */
  public String getAvatar() {
    return realmGet$avatar();
  }

  public void setAvatar(String avatar) {
    realmSet$avatar(avatar);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public String getId() {
    return realmGet$id();
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public String getEmail() {
    return realmGet$email();
  }

  public void setEmail(String email) {
    realmSet$email(email);
  }

  public String getSalutation() {
    return realmGet$salutation();
  }

  public void setSalutation(String salutation) {
    realmSet$salutation(salutation);
  }

  public String getGiven_name() {
    return realmGet$given_name();
  }

  public void setGiven_name(String given_name) {
    realmSet$given_name(given_name);
  }

  public String getFamily_name() {
    return realmGet$family_name();
  }

  public void setFamily_name(String family_name) {
    realmSet$family_name(family_name);
  }

  /**
   * These accessors are the entry points a managed proxy overrides; here they only read or write
   * the backing fields.
   */
  @Override
  public String realmGet$avatar() {
    return avatar;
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
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$salutation() {
    return salutation;
  }

  @Override
  public void realmSet$avatar(String avatar) {
    this.avatar = avatar;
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
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$salutation(String salutation) {
    this.salutation = salutation;
  }
}
