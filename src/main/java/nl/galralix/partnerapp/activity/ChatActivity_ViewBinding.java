/*
 * Connects ChatActivity's view fields to the views under a root view. It routes taps on the back
 * and send buttons to onBackButtonPressed and openWhatsApp, and unbind undoes all of it. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.galralix.partnerapp.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View backButtonClickView;

  private View sendButtonClickView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired lookup fails at once if the layout lacks the id; the message string names
    // the field and method affected.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackButtonPressed'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive too close together, so a
    // quick double press runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.senderName = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'senderName'", TextView.class);
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler_view, "field 'messageRecyclerView'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.message_editText, "field 'messageEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'openWhatsApp'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    sendButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWhatsApp();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.chat_root, "field 'root'", LinearLayout.class);
    target.sendMessageLayout = Utils.findRequiredViewAsType(source, R.id.send_message_layout, "field 'sendMessageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second call to unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.avatar = null;
    target.senderName = null;
    target.messageRecyclerView = null;
    target.messageEditText = null;
    target.sendButton = null;
    target.root = null;
    target.sendMessageLayout = null;

    // Removing the listeners drops their reference to the activity, which lets the activity be
    // released.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
    sendButtonClickView.setOnClickListener(null);
    sendButtonClickView = null;
  }
}
