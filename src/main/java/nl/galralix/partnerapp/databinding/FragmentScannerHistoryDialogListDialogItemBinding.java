/*
 * Holds the views of one scan history list row after a single lookup. Both inflate overloads
 * inflate the row without attaching it, add it to the parent when asked, and pass it to bind. bind
 * finds the download button and the label, or throws, naming the first id it could not find.
 */
package nl.galralix.partnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.galralix.partnerapp.R;

/**
 * View binding for fragment_scanner_history_dialog_list_dialog_item: one scan history entry with
 * its download button.
 */
public final class FragmentScannerHistoryDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView labelTextView;

  private FragmentScannerHistoryDialogListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button downloadButton, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerHistoryDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a parent, which suits a
    // row that a list will attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerHistoryDialogListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner_history_dialog_list_dialog_item, parent, false);
    // Attaching here instead of through the inflater keeps the row's own root as the view that
    // bind sees and casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerHistoryDialogListDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the constructor call to the error path below. At that point id
    // names the view that was missing, for example label_text_view when only the label is absent.
    missingId: {
      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root view is the row itself and must be a LinearLayout; the cast fails on any other
      // type.
      return new FragmentScannerHistoryDialogListDialogItemBinding((LinearLayout) rootView,
          downloadButton, labelTextView);
    }
    // The message carries the resource name, not the bare integer id, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
