/*
 * Gives typed access to the views of the view_textview layout: a LinearLayout root, also exposed
 * as wrapperView, a hint TextView and an SDBaseTextView with id text_view. inflate builds the tree
 * and calls bind, which looks up the two child ids. bind returns an immutable binding, or throws
 * naming the first missing id.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.SDBaseTextView;

public final class ViewTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SDBaseTextView textView;

  /**
   * Set to the root view itself, not a child, so wrapperView and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout wrapperView;

  private ViewTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull SDBaseTextView textView, @NonNull LinearLayout wrapperView) {
    this.rootView = rootView;
    this.hint = hint;
    this.textView = textView;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a true attachToParent adds the view on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.text_view;
      SDBaseTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a wrong root type shows up as ClassCastException
      // only when hint and text_view both exist.
      LinearLayout wrapperView = (LinearLayout) rootView;

      return new ViewTextviewBinding((LinearLayout) rootView, hint, textView, wrapperView);
    }
    // id can only be R.id.hint or R.id.text_view here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
