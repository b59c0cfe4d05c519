/*
 * Looks up PartnerNoteActivity's three views by id in a root view and stores them in the
 * activity's fields. It wires the save button to onSaveButtonClicked through a debouncing
 * listener. unbind clears those fields and the listener, and it can run only once.
 */
package nl.galralix.partnerapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.galralix.partnerapp.R;

/**
 * Binds PartnerNoteActivity's title, note field and save button, and the save button's click.
 */
public class PartnerNoteActivity_ViewBinding implements Unbinder {
  private PartnerNoteActivity target;

  private View viewSaveButton;

  public PartnerNoteActivity_ViewBinding(PartnerNoteActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerNoteActivity_ViewBinding(final PartnerNoteActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.partnerNote = Utils.findRequiredViewAsType(source, R.id.partner_note, "field 'partnerNote'", EditText.class);
    // A required lookup throws if the layout lacks the id, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", TextView.class);
    // Kept so unbind can remove the click listener.
    viewSaveButton = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerNoteActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.partnerNote = null;
    target.saveButton = null;

    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
  }
}
