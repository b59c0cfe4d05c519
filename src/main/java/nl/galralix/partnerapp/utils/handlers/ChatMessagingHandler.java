/*
 * Static helpers that call the chat endpoints of the REST service asynchronously and open
 * ChatActivity with the result. checkUnReadMessageAndLaunchChatView fetches the unread message ids
 * and passes one of them to launchChatView. launchChatView loads that chat and starts ChatActivity
 * with it as the chat_data extra. postChatMessage sends a message and takes no action on the
 * reply. Each call builds a new API service from the given Activity. Retrofit callbacks run after
 * the method has returned, so the Activity is also used later, from the callback.
 */
package nl.galralix.partnerapp.utils.handlers;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import nl.galralix.partnerapp.activity.ChatActivity;
import nl.galralix.partnerapp.models.ChatResponse;
import nl.galralix.partnerapp.models.ChatUnReadMessageResponse;
import nl.galralix.partnerapp.models.PostChatMessageBody;
import nl.galralix.partnerapp.models.PostChatMessageResponse;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles Chat Messaging Service
 */
public class ChatMessagingHandler {

    /**
     * Returns quietly on a null or empty message id or a null Activity. When mustShowErrorMessage
     * is true, a network failure shows the global error dialog. A non-success HTTP reply shows
     * nothing either way.
     */
    public static void launchChatView(final Activity targetActivity, final String messageID, final boolean mustShowErrorMessage){
        if(messageID == null || messageID.equals("") || targetActivity == null)
            return;

        RestService.buildAPIService(targetActivity).
                getChatMessages(messageID).
                enqueue(new Callback<ChatResponse>() {
                    @Override
                    public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                        if(response.body() != null && response.isSuccessful()) {
                            ChatResponse chatResponse = response.body();
                            // The requested id is copied into the response before the response is
                            // passed on as the chat_data extra.
                            chatResponse.setMessageID(messageID);
                            Intent chatIntent = new Intent(targetActivity, ChatActivity.class);
                            chatIntent.putExtra("chat_data", chatResponse);
                            targetActivity.startActivity(chatIntent);
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatResponse> call, Throwable t) {
                        if(mustShowErrorMessage)
                            GlobalErrorDialog.show(targetActivity);
                    }
                });
    }

    public static void checkUnReadMessageAndLaunchChatView(final Activity targetActivity){

        RestService.buildAPIService(targetActivity).
                getUnReadChatMessages().
                enqueue(new Callback<ChatUnReadMessageResponse>() {
                    @Override
                    public void onResponse(Call<ChatUnReadMessageResponse> call, Response<ChatUnReadMessageResponse> response) {
                        // Requires a successful reply with a body and a non-empty id list. Only
                        // the first map in that list is used.
                        if(response.isSuccessful()
                                && response.body() != null
                                && !response.body().getChatListResponse().getMessageIDs().isEmpty()) {
                            Map<String, String> map = response.body().getChatListResponse().getMessageIDs().get(0);

                            if(!map.isEmpty()) {
                                // Takes the first value in the map's iteration order. If the map
                                // holds several ids, which one is chosen depends on that order.
                                String messageID = map.values().toArray()[0].toString();
                                // Passes false so that a failed load started from here shows no
                                // error dialog.
                                launchChatView(targetActivity, messageID, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatUnReadMessageResponse> call, Throwable t) {
                        //error occurred.
                    }
                });
    }

    /**
     * A null or empty message id skips the request. The message text itself is not checked.
     */
    public static void postChatMessage(final Activity activity,final String messageID, String message){
        if(messageID == null || messageID.equals(""))
            return;

        PostChatMessageBody messageBody = new PostChatMessageBody(message);
        RestService.buildAPIService(activity).
                postChatMessages(messageID, messageBody).
                enqueue(new Callback<PostChatMessageResponse>() {
                    // Both the reply and any failure are ignored, so the caller gets no signal
                    // that the post succeeded.
                    @Override
                    public void onResponse(Call<PostChatMessageResponse> call, Response<PostChatMessageResponse> response) {

                    }

                    @Override
                    public void onFailure(Call<PostChatMessageResponse> call, Throwable t) {

                    }
                });
    }

    private static String getAuthorizationToken(){
        return Authentication.get().getAuthorizationHeader();
    }
}
