package app.recording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.e0_2;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import java.util.concurrent.TimeUnit;

import app.tv.ResourceHelper;

import app.ui.binding.AvailableSpaceBinding;

public class AvailableSpaceFragment extends AnimatedFragment {

    e0_2.b_2 viewModelFactory;

    RecordingStorageViewModel viewModel;
    AvailableSpaceBinding binding;
    String spaceTextFormat;

    @Override
    public void x1() {
        super.x1();

        viewModel.getRecordingStorage().i(self(), this::updateAvailableSpace);
    }

    private void updateAvailableSpace(ApiResponse<RecordingStorage> response) {
        // A missing, failed or empty response leaves the previously shown text unchanged.
        if (response == null || !response.isSuccessful() || response.data == null) {
            return;
        }

        // storage left is given in seconds, shown in hours
        long hoursLeft = TimeUnit.SECONDS.toHours(response.data.left);
        binding.spaceText.setText(String.format(spaceTextFormat, hoursLeft));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AvailableSpaceBinding.inflate(inflater, container, false);
        // Read once per view. The format must take a single long argument for hoursLeft.
        spaceTextFormat = ResourceHelper.from(inflater).getString(R.string.available_space);
        viewModel = viewModelFactory.a(RecordingStorageViewModel.class);
        return binding.getRoot();
    }
}
