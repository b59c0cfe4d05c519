/*
 * Passes the ChatMessageResponse of a clicked message to the listener.
 */
package nl.galralix.partnerapp.interfaces;

import nl.galralix.partnerapp.models.ChatMessageResponse;

public interface OnMessageClickListener {
    void onMessageClick(ChatMessageResponse chatMessageResponse);
}
