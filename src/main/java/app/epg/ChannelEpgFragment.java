/*
 * Shows one programme's title, summary line and description in a panel whose only control is a
 * close button. The channel and the EPG entry arrive as parcelable arguments and are handed to the
 * view model in onCreateView. The resulting state is observed from onStart, after the view has
 * been created, so the binding exists when results arrive. viewModelFactory must be injected
 * before onCreateView runs, because the view model is created there.
 */
package app.epg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.ChannelEpg;

import app.tv.FocusUtils;
import app.tv.ProgramTitleFormatter;
import app.ui.binding.ProgramInfoFragmentBinding;
import app.ui.details.DetailsViewModel;

public class ChannelEpgFragment extends AnimatedFragment {

    ViewModelProvider.Factory viewModelFactory;

    private ChannelEpgViewModel viewModel;
    private ProgramInfoFragmentBinding binding;

    @Override
    public boolean isReady() {
        dismiss();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgramInfoFragmentBinding.inflate(inflater, container, false);

        binding.closeButton.setOnClickListener(this::onCloseClick);
        viewModel = viewModelFactory.create(ChannelEpgViewModel.class);

        // Both values are read under fixed keys, so callers must put the channel under "CHANNEL"
        // and the entry under "EPG".
        Channel channel = getArgumentsOrEmpty().getParcelable("CHANNEL");
        Epg epg = getArgumentsOrEmpty().getParcelable("EPG");
        viewModel.loadChannelEpg(new ChannelEpg(channel, epg));

        binding.container.setOnFocusSearchListener(this::onFocusSearch);
        return binding.getRoot();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    // Focus always stays on the close button.
    private View onFocusSearch(View view, int direction) {
        return binding.closeButton;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is requested in onStart, after onCreateView has filled in the binding that holds
        // the close button.
        FocusUtils.requestFirstVisibleFocus(binding.closeButton);

        viewModel.getEpgLiveData().observe(self(), this::onEpgResult);
    }

    private void onEpgResult(DetailsViewModel.DetailsState detailsState) {
        // A missing or unsuccessful response, or a null payload, leaves the views as they are.
        if (detailsState.response != null && detailsState.response.isSuccessful()) {
            Epg epg = (Epg) detailsState.response.data;
            if (epg != null) {
                binding.programTitle.setText(epg.title());
                // An empty channelName is passed here, so when the state holds no channel the
                // summary starts with ", ".
                String programSub = formatEpgSummary(detailsState.channel, epg, "");
                binding.programSubtext.setText(programSub);
                binding.programDescription.setText(epg.description());
            }
        }
    }

    public String formatEpgSummary(Channel channel, Epg epg, String channelName) {
        String date = ProgramTitleFormatter.formatShortDate(epg.start());
        String start = ProgramTitleFormatter.formatTime(epg.start());
        String end = ProgramTitleFormatter.formatTime(epg.end());
        // The duration is rounded to whole minutes. For example, 5,400,000 ms gives 90, and
        // 2,670,000 ms gives 44.5, which rounds to 45.
        long minutes = Math.round(epg.durationMs() / 60_000f);
        String name = (channel != null) ? channel.name : channelName;

        // For a channel named Arena and a 90-minute programme, the result reads like "Arena,
        // <date>. <start> - <end>, 90 min".
        return String.format("%s, %s. %s - %s, %s min", name, date, start, end, minutes);
    }

}
