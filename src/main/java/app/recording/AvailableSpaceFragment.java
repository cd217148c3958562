/*
 * Shows how many hours of recording space remain. onCreateView inflates the binding, reads the
 * available_space format string and creates a RecordingStorageViewModel; onResume observes the
 * storage LiveData, and each successful response carrying data rewrites the text.
 */
package app.recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import java.util.concurrent.TimeUnit;

import app.tv.ResourceHelper;

import app.ui.binding.AvailableSpaceBinding;

public class AvailableSpaceFragment extends AnimatedFragment {

    ViewModelProvider.Factory viewModelFactory;

    RecordingStorageViewModel viewModel;
    AvailableSpaceBinding binding;
    String spaceTextFormat;

    @Override
    public void onResume() {
        super.onResume();

        viewModel.getRecordingStorage().observe(self(), this::updateAvailableSpace);
    }

    private void updateAvailableSpace(ApiResponse<RecordingStorage> response) {
        // Failed or empty responses leave the text that is already shown.
        if (response == null || !response.isSuccessful() || response.data == null) {
            return;
        }

        // storage left is given in seconds, shown in hours
        long hoursLeft = TimeUnit.SECONDS.toHours(response.data.left);
        // toHours truncates, so left = 9000 gives 2, not 2.5; the available_space string needs a
        // format specifier that accepts this long.
        binding.spaceText.setText(String.format(spaceTextFormat, hoursLeft));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AvailableSpaceBinding.inflate(inflater, container, false);
        spaceTextFormat = ResourceHelper.from(inflater).getString(R.string.available_space);
        viewModel = viewModelFactory.create(RecordingStorageViewModel.class);
        return binding.getRoot();
    }
}
