/*
 * Wraps the inflated chat layout and holds typed references to its avatar, back button, message
 * input, message list, send button, send row and sender name. The inflate overloads create the
 * view tree and pass its root to bind, which checks each required id before building the object.
 * The root view is stored twice, as rootView and as chatRoot, so both refer to the same
 * LinearLayout.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageButton backButton;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout chatRoot;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout sendMessageLayout;

  @NonNull
  public final TextView senderName;

  /**
   * Only bind calls this, after the six id lookups have succeeded, so none of the eight fields is
   * ever null.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageButton backButton,
      @NonNull LinearLayout chatRoot, @NonNull EditText messageEditText,
      @NonNull RecyclerView messageRecyclerView, @NonNull Button sendButton,
      @NonNull LinearLayout sendMessageLayout, @NonNull TextView senderName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.chatRoot = chatRoot;
    this.messageEditText = messageEditText;
    this.messageRecyclerView = messageRecyclerView;
    this.sendButton = sendButton;
    this.sendMessageLayout = sendMessageLayout;
    this.senderName = senderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated root for bind. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // A null lookup breaks out with id set to the failing id. Ids are tried in alphabetical order
    // of name, so avatar is reported before send_button if both are absent.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so no id check guards it. A root that is
      // not a LinearLayout throws a ClassCastException here, but only after avatar and backButton
      // were found.
      LinearLayout chatRoot = (LinearLayout) rootView;

      id = R.id.message_editText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_message_layout;
      LinearLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      // The root is cast again for rootView. At this point it has already passed the same cast for
      // chatRoot.
      return new ActivityChatBinding((LinearLayout) rootView, avatar, backButton, chatRoot,
          messageEditText, messageRecyclerView, sendButton, sendMessageLayout, senderName);
    }
    // Turns the failing integer id into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
