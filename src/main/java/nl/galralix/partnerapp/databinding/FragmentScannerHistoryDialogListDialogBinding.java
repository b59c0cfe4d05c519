/*
 * Looks up each view of the layout once and keeps it in a field, so callers do not repeat
 * findViewById. Both inflate overloads inflate the layout without attaching it, attach it by hand
 * when asked, and then call bind. bind looks up each required child id in turn and throws on the
 * first one that is missing. getRoot hands callers the LinearLayout root.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

/**
 * View binding for fragment_scanner_history_dialog_list_dialog: a close button above the list of
 * scan history downloads.
 */
public final class FragmentScannerHistoryDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView historyRecyclerview;

  private FragmentScannerHistoryDialogListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull RecyclerView historyRecyclerview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.historyRecyclerview = historyRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerHistoryDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params of the root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerHistoryDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner_history_dialog_list_dialog, parent, false);
    // The inflater is always told not to attach; the view is added here instead. This way bind
    // receives the layout's own root and not the parent view that inflating with attach set to
    // true would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerHistoryDialogListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. At that point
    // id still holds the id that failed, so a missing history_recyclerview is reported by its own
    // name and not as close_button.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Passing any other root view to bind
      // throws a ClassCastException.
      return new FragmentScannerHistoryDialogListDialogBinding((LinearLayout) rootView, closeButton,
          historyRecyclerview);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
