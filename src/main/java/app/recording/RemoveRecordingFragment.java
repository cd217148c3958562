/*
 * Shows a delete dialog for one recording id with three choices: deleteEpisode, deleteAllRecorded
 * and deleteScheduledAndRecorded call removeRecording, removeSeriesRecordings and
 * removeAllRecordings, and closeDialog dismisses. onCreateView inflates the binding, creates a
 * RemoveRecordingViewModel and passes it the recording and series ids from the arguments. onResume
 * wires the buttons and observes the ids so that the two series buttons appear only for series
 * recordings. Each delete request's result is observed, and any non-null response closes the
 * dialog, after a toast when it failed.
 */
package app.recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.tv.ApiErrorMapper;
import app.tv.BundleBuilder;
import app.tv.FocusUtils;

import app.ui.binding.DeleteRecordDialogBinding;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

import org.apache.commons.lang3.StringUtils;

public class RemoveRecordingFragment extends AnimatedFragment {
    /**
     * Written by RemoveRecordingFragment_MembersInjector before onCreateView calls create on it.
     */
    ViewModelProvider.Factory viewModelFactory;

    RemoveRecordingViewModel viewModel;
    DeleteRecordDialogBinding binding;

    @Override
    public void onResume() {
        super.onResume();

        binding.deleteEpisode.setOnClickListener(this::onRecordingRemoveClicked);
        binding.deleteAllRecorded.setOnClickListener(this::onSeriesRemoveClicked);
        binding.deleteScheduledAndRecorded.setOnClickListener(this::onAllRemoveClicked);
        binding.closeDialog.setOnClickListener(this::onCloseClicked);

        // getIds holds no value until setRecordingIds runs; because onCreateView has already
        // called it, this observer gets the ids once active.
        viewModel.getIds().observe(self(), this::updateViews);
    }

    private void onRecordingRemoveClicked(View v) {
        viewModel.removeRecording().observe(self(), this::onRemoveRecordingResponse);
    }

    private void onRemoveRecordingResponse(ApiResponse<Void> response) {
        // A null response leaves the dialog open; success and failure both dismiss it.
        if (response == null) return;

        if (!response.isSuccessful()) {
            showError(response);
        }

        dismiss();
    }

    private void onSeriesRemoveClicked(View v) {
        viewModel.removeSeriesRecordings().observe(self(), this::onRemoveSeriesResponse);
    }

    private void onRemoveSeriesResponse(ApiResponse<Void> response) {
        if (response == null) return;
        if (!response.isSuccessful()) {
            showError(response);
        }
        dismiss();
    }

    private void onAllRemoveClicked(View v) {
        viewModel.removeAllRecordings().observe(self(), this::onRemoveAllResponse);
    }

    private void onRemoveAllResponse(ApiResponse<Void> response) {
        if (response == null) return;
        if (!response.isSuccessful()) {
            showError(response);
        }
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    // Series options are only offered when the recording belongs to a series
    private void updateViews(RemoveRecordingViewModel.RecordingIds ids) {
        // With a null or empty seriesId, only deleteEpisode and closeDialog stay visible.
        if (ids == null || StringUtils.isEmpty(ids.seriesId)) {
            binding.deleteAllRecorded.setVisibility(View.GONE);
            binding.deleteScheduledAndRecorded.setVisibility(View.GONE);
        } else {
            binding.deleteAllRecorded.setVisibility(View.VISIBLE);
            binding.deleteScheduledAndRecorded.setVisibility(View.VISIBLE);
        }

        // Focus is requested only when none of the four buttons already has it, so a repeated ids
        // update doesn't move the user's focus.
        if (!FocusUtils.hasFocus(binding.deleteEpisode, binding.deleteAllRecorded, binding.deleteScheduledAndRecorded, binding.closeDialog)) {
            FocusUtils.requestFirstVisibleFocus(binding.deleteEpisode, binding.deleteAllRecorded, binding.deleteScheduledAndRecorded, binding.closeDialog);
        }
    }

    public static RemoveRecordingFragment newInstance(String recordingId, String seriesId) {
        RemoveRecordingFragment fragment = new RemoveRecordingFragment();
        // These keys must match the ones read in onCreateView, or the view model receives null
        // ids.
        fragment.setArguments(new BundleBuilder().putString("recordingID", recordingId).putString("seriesID", seriesId).getBundle());
        return fragment;
    }

    @Override
    public boolean isReady() {
        dismiss();
        return true;
    }

    public void showError(ApiResponse response) {
        ApiErrorMapper.ErrorType error = ApiErrorMapper.map(response);
        View root = getView();

        if (root != null) {
            int errorStringID = R.string.error_generic;
            // Only the four listed types get the remove-recording message; any other type keeps
            // error_generic, and no toast appears once the view is gone.
            switch (error) {
                case NOT_ALLOWED:
                case NOT_FOUND:
                case NOT_AVAILABLE:
                case ERROR:
                    errorStringID = R.string.program_details_error_remove_recording;
                    break;
            }

            Toast.makeText(root.getContext(), errorStringID, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeleteRecordDialogBinding.inflate(inflater, container, false);

        viewModel = viewModelFactory.create(RemoveRecordingViewModel.class);
        // This must happen before onResume observes getIds, which would otherwise never emit.
        viewModel.setRecordingIds(
                getArgumentsOrEmpty().getString("recordingID"),
                getArgumentsOrEmpty().getString("seriesID")
        );

        binding.dialogFrame.setOnFocusSearchListener(FocusUtils.createVerticalFocusListener(binding.deleteEpisode, binding.deleteAllRecorded, binding.deleteScheduledAndRecorded, binding.closeDialog));
        return binding.getRoot();
    }
}
