/*
 * Shows a dialog for recording one program or its whole series. onCreateView inflates the binding,
 * creates an AddRecordingViewModel through the injected factory and passes it the channel, program
 * and series ids from the arguments. onResume then wires the two add buttons and observes the
 * params to show or hide the series button and place focus. A click starts a request whose
 * LiveData result is observed, and any non-null response closes the dialog, after a toast when it
 * failed.
 */
package app.recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

import org.apache.commons.lang3.StringUtils;

import app.ui.binding.AddRecordingBinding;

import app.tv.ApiErrorMapper;
import app.tv.BundleBuilder;
import app.tv.FocusUtils;

public class AddRecordingFragment extends AnimatedFragment {

    /**
     * Written by AddRecordingFragment_MembersInjector.injectViewModelFactory, and it must be set
     * before onCreateView calls create on it.
     */
    ViewModelProvider.Factory viewModelFactory;

    AddRecordingViewModel viewModel;
    AddRecordingBinding binding;

    @Override
    public void onResume() {
        super.onResume();

        binding.addRecordingButton.setOnClickListener(this::onAddRecordingClicked);
        binding.addSeriesButton.setOnClickListener(this::onAddSeriesClicked);

        // setRecordingParams has already run in onCreateView, so this observer receives the
        // current ids as soon as it becomes active.
        viewModel.getParamsLiveData().observe(self(), this::updateRecordingState);
    }

    /**
     * Wired in onCreateView rather than in onResume like the other buttons.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onAddRecordingClicked(View v) {
        addRecording();
    }

    private void onAddSeriesClicked(View v) {
        addSeriesRecording();
    }

    // The series option is only offered when the program belongs to a series
    private void updateRecordingState(AddRecordingViewModel.RecordingParams params) {
        // StringUtils.isEmpty treats null and "" alike, so either kind of seriesId sets the series
        // button to GONE.
        if (params != null && !StringUtils.isEmpty(params.seriesId)) {
            binding.addSeriesButton.setVisibility(View.VISIBLE);
        } else {
            binding.addSeriesButton.setVisibility(View.GONE);
        }

        // Focus is requested only when none of the three buttons holds it, so a later params
        // update doesn't move focus the user has already placed.
        if (!FocusUtils.hasFocus(binding.addRecordingButton, binding.addSeriesButton, binding.closeButton)) {
            FocusUtils.requestFirstVisibleFocus(binding.addRecordingButton, binding.addSeriesButton, binding.closeButton);
        }
    }

    public static AddRecordingFragment newInstance(String channelId, String programId, String seriesId) {
        // These keys must match the ones read back in onCreateView, or the view model receives
        // null ids.
        BundleBuilder builder = new BundleBuilder().putString("channelID", channelId).putString("programID", programId).putString("seriesID", seriesId);

        AddRecordingFragment fragment = new AddRecordingFragment();
        fragment.setArguments(builder.getBundle());
        return fragment;
    }

    @Override
    public boolean isReady() {
        dismiss();
        return true;
    }

    public void addRecording() {
        viewModel.loadRecording().observe(self(), this::onAddRecordingResponse);
    }

    private void onAddRecordingResponse(ApiResponse<Recording> response) {
        // A null response is ignored and the dialog stays open; success and failure both end in
        // dismiss.
        if (response == null) return;

        if (!response.isSuccessful()) {
            showError(response);
        }

        dismiss();
    }

    public void addSeriesRecording() {
        viewModel.loadSeriesRecording().observe(self(), this::onAddSeriesResponse);
    }

    public void showError(ApiResponse response) {
        // Error types not listed in the switch keep error_generic, and no toast is shown once the
        // fragment has no view to take a context from.
        ApiErrorMapper.ErrorType error = ApiErrorMapper.map(response);
        View root = getView();

        if (root != null) {
            int errorStringID = R.string.error_generic;
            switch (error) {
                case INSUFFICIENT_STORAGE:
                    errorStringID = R.string.program_details_error_add_recording_storage_full;
                    break;
                case ALREADY_RECORDED:
                    errorStringID = R.string.program_details_error_add_recording_already_recorded;
                    break;
                case NOT_ALLOWED:
                case NOT_FOUND:
                case NOT_AVAILABLE:
                case ERROR:
                    errorStringID = R.string.program_details_error_add_recording;
                    break;
            }
            Toast.makeText(root.getContext(), errorStringID, Toast.LENGTH_LONG).show();
        }
    }

    private void onAddSeriesResponse(ApiResponse<Recording> apiResponse) {
        if (apiResponse == null) return;

        if (!apiResponse.isSuccessful()) {
            showError(apiResponse);
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddRecordingBinding.inflate(inflater, container, false);

        // The ids reach the view model here, before onResume starts observing getParamsLiveData.
        viewModel = viewModelFactory.create(AddRecordingViewModel.class);
        viewModel.setRecordingParams(
            getArgumentsOrEmpty().getString("channelID"),
            getArgumentsOrEmpty().getString("programID"),
            getArgumentsOrEmpty().getString("seriesID")
        );

        binding.rootView.setOnFocusSearchListener(FocusUtils.createVerticalFocusListener(binding.addRecordingButton, binding.addSeriesButton, binding.closeButton));
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        return binding.getRoot();
    }
}
