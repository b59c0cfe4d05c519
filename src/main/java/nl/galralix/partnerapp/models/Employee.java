package nl.galralix.partnerapp.models;

/**
 * An account linked to a company as its employee; it has the account fields of Member (id, names,
 * e-mail, avatar).
 */
public class Employee extends Member {
}
