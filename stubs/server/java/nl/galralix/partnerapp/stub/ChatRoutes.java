// Part of the partner API stand-in (see PartnerApiStub): the chats with the account manager. Each
// chat belongs to an account and keeps its messages with their read state: reading a chat marks
// them read, and the partner's replies are kept beside them.
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(PartnerApiStub api) {
        // before chat/{id}, which matches this path too
        api.secured("GET", "chat/unread/", request -> unread(api, request.account()));
        api.secured("GET", "chat/{id}", request -> read(api, request));
        api.secured("POST", "chat/{id}/response/", request -> respond(api, request));
    }

    /** The ids of the account's chats that hold a message not read yet. */
    private static Answer unread(PartnerApiStub api, JsonObject account) {
        JsonArray chats = new JsonArray();
        for (JsonElement chat : api.list("chats")) {
            if (!chat.getAsJsonObject().get("account").equals(account.get("id"))) continue;
            for (JsonElement message : chat.getAsJsonObject().getAsJsonArray("messages")) {
                if (!message.getAsJsonObject().get("read").getAsBoolean()) {
                    JsonObject id = new JsonObject();
                    id.add("id", chat.getAsJsonObject().get("id"));
                    chats.add(id);
                    break;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("_embedded", AccountRoutes.embedded("chat", chats));
        return json(answer);
    }

    /** The chat with the account manager as contact person; its messages are read from now on. */
    private static Answer read(PartnerApiStub api, Request request) {
        JsonObject chat = chat(api, request);
        if (chat == null) return error(404, "chatNotFound", "Chat not found", "This conversation does not exist.");
        JsonArray messages = new JsonArray();
        for (JsonElement message : chat.getAsJsonArray("messages")) {
            JsonObject shown = message.deepCopy().getAsJsonObject();
            shown.remove("read");
            messages.add(shown);
            message.getAsJsonObject().addProperty("read", true);
        }
        JsonObject answer = new JsonObject();
        answer.add("contact_person", api.state().getAsJsonObject("contact_info").get("account_manager"));
        answer.add("messages", messages);
        return json(answer);
    }

    /** Keeps the partner's reply with the chat. */
    private static Answer respond(PartnerApiStub api, Request request) {
        JsonObject chat = chat(api, request);
        if (chat == null) return error(404, "chatNotFound", "Chat not found", "This conversation does not exist.");
        JsonObject reply = new JsonObject();
        reply.addProperty("text", AccountRoutes.text(request.json(), "text"));
        chat.getAsJsonArray("responses").add(reply);
        JsonObject self = new JsonObject();
        self.addProperty("href", api.url() + "chat/" + chat.get("id").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("_links", AccountRoutes.embedded("chat", self));
        return json(answer);
    }

    /** The chat the path names, when it is the account's. */
    private static JsonObject chat(PartnerApiStub api, Request request) {
        JsonObject chat = api.find("chats", "id", request.param("id"));
        return chat != null && chat.get("account").equals(request.account().get("id")) ? chat : null;
    }
}
