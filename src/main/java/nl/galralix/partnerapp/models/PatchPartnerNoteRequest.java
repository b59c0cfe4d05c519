/*
 * Request body that carries a single partner note under the "partner_note" key.
 */
package nl.galralix.partnerapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * Used to save partner note.
 */
public class PatchPartnerNoteRequest {

    @SerializedName("partner_note")
    String parterNote;

    /**
     * The only way to fill the note; with no getter, it is read only when the object is
     * serialized.
     */
    public void setParterNote(String parterNote) {
        this.parterNote = parterNote;
    }
}
