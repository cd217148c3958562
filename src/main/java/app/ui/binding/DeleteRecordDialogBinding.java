/*
 * Binds the delete_record_dialog layout: a close button, three delete buttons, a text view and a
 * guideline, all found by id inside a BrowseFrameLayout root. bind resolves the children in field
 * order and throws on the first one missing. The root is exposed twice, through getRoot and
 * through dialogFrame, which refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sportstribal.androidtv.prod.R;

public final class DeleteRecordDialogBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final AppCompatButton closeDialog;

  @NonNull
  public final AppCompatButton deleteAllRecorded;

  @NonNull
  public final AppCompatButton deleteEpisode;

  @NonNull
  public final AppCompatButton deleteScheduledAndRecorded;

  @NonNull
  public final AppCompatTextView dialogText;

  @NonNull
  public final BrowseFrameLayout dialogFrame;

  @NonNull
  public final Guideline guideline;

  /**
   * dialogFrame and rootView receive the same view from bind, so changes made through either field
   * affect one frame.
   */
  private DeleteRecordDialogBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull AppCompatButton closeDialog, @NonNull AppCompatButton deleteAllRecorded,
      @NonNull AppCompatButton deleteEpisode, @NonNull AppCompatButton deleteScheduledAndRecorded,
      @NonNull AppCompatTextView dialogText, @NonNull BrowseFrameLayout dialogFrame,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.deleteAllRecorded = deleteAllRecorded;
    this.deleteEpisode = deleteEpisode;
    this.deleteScheduledAndRecorded = deleteScheduledAndRecorded;
    this.dialogText = dialogText;
    this.dialogFrame = dialogFrame;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog's own root rather than parent, so bind always
    // sees the BrowseFrameLayout.
    View root = inflater.inflate(R.layout.delete_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteRecordDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // On any break, control falls to the lines after this block, with id holding the id of the
    // failing lookup.
    missingId: {
      id = R.id.close_dialog;
      AppCompatButton closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.delete_all_recorded;
      AppCompatButton deleteAllRecorded = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllRecorded == null) {
        break missingId;
      }

      id = R.id.delete_episode;
      AppCompatButton deleteEpisode = ViewBindings.findChildViewById(rootView, id);
      if (deleteEpisode == null) {
        break missingId;
      }

      id = R.id.delete_scheduled_and_recorded;
      // Four buttons share the AppCompatButton type, so only the ids decide which field gets which
      // button; a mixed-up id would bind without error.
      AppCompatButton deleteScheduledAndRecorded = ViewBindings.findChildViewById(rootView, id);
      if (deleteScheduledAndRecorded == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      AppCompatTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The frame is the root itself, taken by cast rather than by lookup; the child lookup only
      // searches below the root, so it could not return this view.
      BrowseFrameLayout dialogFrame = (BrowseFrameLayout) rootView;

      id = R.id.guideline;
      // A Guideline is a view too, so it is resolved like the buttons, and a missing one also
      // aborts the bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new DeleteRecordDialogBinding((BrowseFrameLayout) rootView, closeDialog,
          deleteAllRecorded, deleteEpisode, deleteScheduledAndRecorded, dialogText, dialogFrame,
          guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
