/*
 * Gives typed access to the views of the view_edit_text layout: a LinearLayout root with an
 * SDBaseEditText, a hint TextView and an ImageView with id state_icon. inflate builds the tree and
 * passes it to bind, which looks up the three ids in order. bind builds an immutable binding, or
 * throws a NullPointerException naming the first id that had no view.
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
import nl.galralix.partnerapp.view.SDBaseEditText;

public final class ViewEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDBaseEditText editText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView stateIcon;

  private ViewEditTextBinding(@NonNull LinearLayout rootView, @NonNull SDBaseEditText editText,
      @NonNull TextView hint, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.hint = hint;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching is done by hand next, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.edit_text;
      SDBaseEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // state_icon is checked last, so it is reported only when edit_text and hint both exist.
      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Reached only with all three children non-null; the root is cast to LinearLayout here.
      return new ViewEditTextBinding((LinearLayout) rootView, editText, hint, stateIcon);
    }
    // id holds whichever lookup failed first, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
