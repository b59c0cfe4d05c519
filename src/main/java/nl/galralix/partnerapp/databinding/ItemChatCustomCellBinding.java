/*
 * Binds item_chat_custom_cell: a LinearLayout root holding an inner LinearLayout, an image view
 * and a text view for a message. bind looks up each of the three by id and returns only when all
 * are present, and both inflate overloads end there. The first child not found is reported by its
 * resource name in a NullPointerException.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

public final class ItemChatCustomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id main_view, so it is a child of the root and not the root object itself.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView messageTextview;

  /**
   * Private; bind calls this only after all three lookups have returned non-null.
   */
  private ItemChatCustomCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView,
      @NonNull ImageView messageImageView, @NonNull TextView messageTextview) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.messageImageView = messageImageView;
    this.messageTextview = messageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCustomCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCustomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the cell's own LinearLayout for bind; parent only lends layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_custom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCustomCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is main_view, message_image_view, message_textview. For example, with only
    // message_textview absent, the first two are found and the message names message_textview.
    missingId: {
      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.message_image_view;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new ItemChatCustomCellBinding((LinearLayout) rootView, mainView, messageImageView,
          messageTextview);
    }
    // Runs only after a break; id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
