/*
 * Value holder for an e-mail address and a register flag, both set once in the constructor and
 * read back through getters, with no setters.
 */
package nl.galralix.partnerapp.models;

public class ForgotPasswordModel {
    
    private String mEmail;
    private boolean mRegister;
    
    public ForgotPasswordModel(String email, boolean register) {
        mEmail = email;
        mRegister = register;
    }

    public String getEmail() {
        return mEmail;
    }

    public boolean isUserRegistering() {
        return mRegister;
    }
}
