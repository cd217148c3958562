/*
 * Fragment that shows the channel list and reacts when a channel is picked. Its adapter, navigator
 * and view-model factory are assigned from outside by ChannelsFragmentMembersInjector. Injecting
 * the adapter also registers this fragment as the adapter's click listener. In onCreateView the
 * fragment inflates its layout, creates its view model and reads the item spacing.
 */
package app.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.event.OnChannelClickedEvent;

import app.tv.ResourceHelper;
import app.ui.binding.FragmentChannelsBinding;
import org.greenrobot.eventbus.EventBus;
import app.navigation.Navigator;

public class ChannelsFragment extends AnimatedFragment implements ChannelClickListener<Channel> {
    private FragmentChannelsBinding binding;
    int itemSpacing;

    ChannelAdapter channelAdapter;

    ViewModelProvider.Factory viewModelFactory;
    Navigator navigator;
    private ChannelsViewModel viewModel;
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onChannelClicked(int position, Channel item) {
        dismiss();
        EventBus.getDefault().post(new OnChannelClickedEvent(item));
    }

    @Override
    public boolean isReady() {
        dismiss();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChannelsBinding.inflate(inflater, container, false);
        // The view-model factory must already be injected when the view is created.
        viewModel = viewModelFactory.create(ChannelsViewModel.class);
        // The spacing is read as a whole number of pixels from the live_item_space dimension.
        itemSpacing = ResourceHelper.from(inflater).getDimensionPixelSize(R.dimen.live_item_space);
        return binding.getRoot();
    }
}
