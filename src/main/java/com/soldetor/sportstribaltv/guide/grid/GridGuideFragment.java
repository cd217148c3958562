/*
 * Builds the program guide grid from GuideViewModel data and hands it to a GuideAdapter that
 * binding.guide displays. When guide data arrives, every channel first gets a two-hour placeholder
 * program; each channel that has data then has its entry overwritten with its real programs,
 * linked to their neighbours, or with one wide filler event when it has none. The channelPrograms
 * map is shared by both steps and is passed to the adapter after each. Selections and clicks go to
 * the activity-scoped ChannelSelectionViewModel, and date picks arrive over EventBus between
 * onStart and onStop.
 */
package com.soldetor.sportstribaltv.guide.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.guide.GuideProgram;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.ChannelListContainer;
import com.soldetor.sportstribaltv.model.event.OnDateSelectedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.GridGuideFragmentBinding;

import org.greenrobot.eventbus.ThreadMode;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

import app.guide3.ChannelSelectionViewModel;
import app.guide3.GuideViewModel;

import app.repository.AppRepository;

import epg.EpgClickListener;
import epg.GuideAdapter;
import epg.ProgramEvent;

public class GridGuideFragment extends AnimatedFragment implements EpgClickListener, GridGuide.ChannelCallback {

    private GridGuideFragmentBinding binding;
    private GuideAdapter guideAdapter;
    private ChannelSelectionViewModel detailsViewModel;
    /**
     * Keyed by channel ID. showChannelPlaceholders clears and refills it, and onGuideDataLoaded
     * then overwrites entries. The same map instance is given to guideAdapter.setChannels each
     * time; ConcurrentHashMap rejects null keys and values.
     */
    Map<String, epg.Channel> channelPrograms = new ConcurrentHashMap<>();
    /**
     * Last event reported through onEventSelected. onResume sends it to detailsViewModel again,
     * and onEventSelected compares against it by reference to skip reselecting the same object.
     */
    ProgramEvent selectedProgram = null;

    ViewModelProvider.Factory viewModelFactory;

    AppRepository imageTool;

    Clock clock;
    private GuideViewModel guideViewModel;
    /**
     * Becomes true once selectDefaultChannel reports success; from then on, later data loads no
     * longer jump to the default channel.
     */
    private boolean initialScrollDone = false;

    private void setDefaultChannelId(String defaultChannelId) {
        binding.guide.setDefaultChannelID(defaultChannelId);
    }

    /**
     * Runs on every guide-data emission. It returns without changes when the data, its program map
     * or its channel list is null.
     */
    private void onGuideDataLoaded(GuideViewModel.GuideData guideData) {
        if (guideData == null || guideData.programsByChannel == null
                || guideData.channels == null) {
            return;
        }

        // Placeholders go in first so that channels absent from programsByChannel still get a row;
        // this also clears entries from the previous load, but only when the channel list is
        // non-empty.
        showChannelPlaceholders(guideData.channels);

        epg.Channel channelTvProgrammes;
        ProgramEvent programEvent;
        if (guideData.programsByChannel != null) {
            try {
                for(String channelId: guideData.programsByChannel.keySet()) {
                    if (channelId == null) {
                        continue;
                    }

                    // A null program list is treated as empty, so the channel still gets the
                    // filler event below.
                    List<GuideProgram> programs = guideData.programsByChannel.get(channelId);
                    if (programs == null) {
                        programs = new ArrayList<>();
                    }

                    List<ProgramEvent> listEvents = new ArrayList<>();
                    // Program map keys with no matching channel in guideData.channels are skipped
                    // and add no entry.
                    Channel channel = new ChannelListContainer(guideData.channels).findById(channelId);
                    if (channel == null) {
                        continue;
                    }

                    // The position comes from indexOf on the same list that
                    // showChannelPlaceholders walks, so it matches the index i used for that
                    // channel's placeholder.
                    channelTvProgrammes = new epg.Channel(channel, imageTool.channelLogoSelector().selectLogo(channel.images), guideData.channels.indexOf(channel));
                    for (GuideProgram program : programs) {
                        programEvent = new ProgramEvent(program, channelTvProgrammes, null, null);
                        listEvents.add(programEvent);
                    }

                    // link each event to its neighbours
                    for (int i = 0; i < listEvents.size(); i++) {
                        // For events A, B and C, A gets previous null and next B, B gets A and C,
                        // and C gets B and null. A single event takes the first branch and gets
                        // next null through the size check.
                        if(i==0) {
                            listEvents.get(i).setPreviousEvent(null);
                            listEvents.get(i).setNextEvent(listEvents.size() > 1 ? listEvents.get(i + 1) : null);
                        } else if(i==listEvents.size()-1) {
                            listEvents.get(i).setPreviousEvent(listEvents.get(i-1));
                            listEvents.get(i).setNextEvent(null);
                        } else {
                            listEvents.get(i).setPreviousEvent(listEvents.get(i-1));
                            listEvents.get(i).setNextEvent(listEvents.get(i+1));
                        }
                        channelTvProgrammes.addEvent(listEvents.get(i));
                    }

                    // A channel with no programs gets one filler event from eight days before now
                    // to seven days after, whose program ID is the channel ID; onEventClick
                    // detects this by comparing those IDs.
                    if(channelTvProgrammes.getEvents().size() == 0) {
                        ProgramEvent noProgrammesEvent = new ProgramEvent(null, channelTvProgrammes, null, null);
                        GuideProgram program = new GuideProgram();
                        program.setID(channelTvProgrammes.getChannelId());
                        program.setStart(ZonedDateTime.now().minusDays(8));
                        program.setEnd(ZonedDateTime.now().plusDays(7));
                        noProgrammesEvent.setProgram(program);
                        channelTvProgrammes.addEvent(noProgrammesEvent);
                    }

                    channelTvProgrammes.setNextChannel(null);
                    channelTvProgrammes.setPreviousChannel(null);

                    channelPrograms.put(channel.getID(), channelTvProgrammes);
                }
            } catch (Exception ex) {
                Timber.e("Exception: %s", ex.toString());
            }
        }

        //init data
        guideAdapter.setChannels(channelPrograms);
        // Runs after every load, so the guide reselects its initial event even when the
        // default-channel scroll is already done.
        binding.guide.selectInitialEvent();

        if (!initialScrollDone) {
            // The result decides whether the scroll is tried again on the next load.
            initialScrollDone = binding.guide.selectDefaultChannel();
        }
    }

    private void onDataChanged(Instant changeEvent) {
        // Each poller emission only asks the guide view to redraw from the data it already holds.
        binding.guide.refresh();
    }

    private void showChannelPlaceholders(List<Channel> channels) {
        // With an empty list the map is not cleared and the adapter is not updated, so the
        // previous grid stays.
        if(channels.isEmpty()) {
            return;
        } else {
            channelPrograms.clear();
        }

        int channelCount = channels.size();
        ProgramEvent programEvent = null;
        GuideProgram guideProgram = null;
        Channel channel = null;
        epg.Channel channelTVProgrammes = null;
        for (int i = 0; i < channelCount; i++) {
            channel = channels.get(i);
            guideProgram = new GuideProgram();
            // Each placeholder is an untitled program with ID "0", running from one hour before
            // now to one hour after, at position i.
            guideProgram.setID("0");
            guideProgram.setTitle("");
            guideProgram.setStart(ZonedDateTime.now().minusHours(1));
            guideProgram.setEnd(ZonedDateTime.now().plusHours(1));
            channelTVProgrammes = new epg.Channel(
                    channel,
                    imageTool.channelLogoSelector().selectLogo(channel.images),
                    i);
            programEvent = new ProgramEvent(guideProgram, channelTVProgrammes, null, null);
            channelTVProgrammes.addEvent(programEvent);
            channelPrograms.put(channel.getID(), channelTVProgrammes);
        }

        guideAdapter.setChannels(channelPrograms);
        binding.guide.selectInitialEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter is created only in onCreateView.
        guideAdapter.release();

        // Guarded by the same isRegistered(this) check used for registration in onStart, so it matches that
        // registration.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observers are attached with self() as lifecycle owner each time the fragment resumes.
        guideViewModel.getChannelIdData().observe(self(), this::setDefaultChannelId);
        guideViewModel.getGuideData().observe(self(), this::onGuideDataLoaded);
        guideViewModel.getPollerData().observe(self(), this::onDataChanged);

        // Restores the details panel to the last selected program when the fragment comes back.
        if (selectedProgram != null) {
            detailsViewModel.selectChannelProgram(selectedProgram.getEpgChannel().getChannel(), selectedProgram.getProgram());
        }
    }

    @Override
    public boolean onChannelDataNeeded(String channelId) {
        // Asks guideViewModel for a single channel's EPG and always reports the request as
        // handled.
        guideViewModel.loadChannelEpgById(channelId);
        return true;
    }

    @Override
    public void setNowLineVisible(boolean visible) {
        detailsViewModel.setNavBarVisible(visible);
    }

    @Override
    public void onEventSelected(ProgramEvent selectedProgram) {
        // The reference check means selecting the same event object again does not notify
        // detailsViewModel a second time.
        if (this.selectedProgram != selectedProgram) {
            detailsViewModel.selectChannelProgram(selectedProgram.getEpgChannel().getChannel(), selectedProgram.getProgram());
        }

        this.selectedProgram = selectedProgram;
    }

    public void requestEpgFocus(boolean isStartOrEndEvent) {
        // Passing false only clears the flag; focus is requested only when true.
        binding.guide.setEpgFocused(isStartOrEndEvent);
        if (isStartOrEndEvent) {
            binding.guide.requestFocus();
        }
    }

    /**
     * Clears event focus in the guide if the guide holds focus, and always returns false.
     */
    @Override
    public boolean isReady() {
        //clear focus
        if (binding.guide.hasFocus()) {
            binding.guide.clearEventFocus();
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GridGuideFragmentBinding.inflate(inflater, container, false);
        // viewModelFactory must already be injected; create is called on it directly rather than
        // through a ViewModelProvider.
        guideViewModel = viewModelFactory.create(GuideViewModel.class);
        // Obtained through requireActivity() rather than this fragment, so it is shared with anything else
        // using that owner.
        detailsViewModel = new ViewModelProvider(requireActivity()).get(ChannelSelectionViewModel.class);

        binding.guide.setEPGClickListener(this);
        binding.guide.setImageTool(imageTool);
        // Next focus up points to the guide itself, so pressing up at its top edge keeps focus
        // inside it.
        binding.guide.setNextFocusUpId(binding.guide.getId());
        binding.guide.setCallback(this);

        // Built with the injected clock, which must be set before this point.
        guideAdapter = new GuideAdapter(clock);
        binding.guide.setEPGData(guideAdapter);
        return binding.getRoot();
    }

    @Override
    public void onEventClick(epg.Channel channel, ProgramEvent epgEvent) {
        Channel channelTVProgrammes = channel.getChannel();
        // The program passed on is null when the event's program ID equals the channel ID, as with
        // the filler event from onGuideDataLoaded, so only the channel is selected.
        GuideProgram guideProgram = channelTVProgrammes.getID().equals(epgEvent.getProgram().getID()) ? null : epgEvent.getProgram();
        detailsViewModel.selectProgram(channelTVProgrammes, guideProgram);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectedEvent(OnDateSelectedEvent event) {
        // Removing the sticky copy keeps it from reaching later sticky subscribers; the guide then
        // jumps to the chosen time and takes focus.
        EventBus.getDefault().removeStickyEvent(event);
        binding.guide.selectEventAtTime(event.getZonedDateTime());
        binding.guide.setEpgFocused(true);
        binding.guide.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered guard prevents a second register call, which EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(GridGuideFragment.this);
        }
    }
}
