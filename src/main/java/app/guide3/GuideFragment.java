/*
 * Runs the guide screen: a child guide area in binding.epg that is either a grid or a list, a
 * details panel for the highlighted program, and date and now-live buttons. State reaches it
 * through LiveData observers on the activity-scoped ChannelSelectionViewModel and on
 * GuideViewModel; these are added in onResume and removed in onPause, while EventBus subscriptions
 * live from onStart to onStop. A highlighted channel and program starts a combined details request
 * whose result bindEpg draws. A guide mode change goes from the bus event to the repository and
 * returns through the guide type observer into handleGuideType. Fields without modifiers are
 * assigned by GuideFragmentInjector and must be set before onCreateView.
 */
package app.guide3;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.repository.AppRepository;
import app.executors.ExecutorProvider;
import app.guide4.ViewMode;
import com.bumptech.glide.Glide;
import app.navigation.Navigator;
import app.tv.FocusUtils;
import app.tv.ProgramStatusResolver;
import app.tv.ProgramTitleFormatter;
import app.tv.ResourceHelper;
import app.ui.binding.GuideFragmentBinding;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.guide.grid.GridGuideFragment;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.soldetor.sportstribaltv.model.ChannelEpg;
import com.soldetor.sportstribaltv.model.event.OnBackgroundChangedEvent;
import com.soldetor.sportstribaltv.model.event.OnChannelClickedEvent;
import com.soldetor.sportstribaltv.model.event.OnDateSelectedEvent;
import com.soldetor.sportstribaltv.model.event.OnGuideSelectedEvent;
import com.soldetor.sportstribaltv.model.event.OnShowNavBarEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class GuideFragment extends AnimatedFragment {

    /**
     * Text for the date button when the selected date counts as today; read in onCreateView.
     */
    String todayLabel;
    /**
     * Title shown when the highlighted program carries the channel's own ID.
     */
    String noInfoLabel;
    /**
     * Size passed to buildImageUrl for both program and channel images.
     */
    int imageSize;
    /**
     * Heights from dimension resources; expandEpg animates from expandedHeight to collapsedHeight,
     * collapseEpg the other way.
     */
    int expandedHeight;
    int collapsedHeight;

    Drawable background;
    Drawable placeholder;

    AppConfig configSource;
    /**
     * Mode of the child currently shown, null until one is applied. setRetainInstance keeps this
     * instance, so the value survives view recreation and takes priority in onCreateView.
     */
    ViewMode guideType = null;
    /**
     * Length in milliseconds of every fade and height animation in this fragment.
     */
    final private int animationDuration = 200;

    ViewModelProvider.Factory viewModelFactory;
    AppRepository appRepository;
    ProgramStatusResolver programStatusResolver;
    Navigator navigator;
    ExecutorProvider executorProvider;

    private GuideFragmentBinding binding;

    private GuideViewModel guideViewModel;
    /**
     * Both children are created on first use and then reused, so switching modes back and forth
     * keeps one instance of each.
     */
    GridGuideFragment gridGuideFragment;
    app.guide5.GuideFragment listGuideFragment;
    private ChannelSelectionViewModel channelSelectionViewModel;
    /**
     * The details request of the current selection; an earlier one is no longer observed.
     */
    private LiveData<ApiResponse<ChannelEpg>> channelEpgData;
    /**
     * Shows the child guide inside binding.epg; found in onCreateView, which must run before
     * handleGuideType.
     */
    FragmentHandler fragmentHandler;

    /**
     * Called from onCreateView and by the guide type observer. The mode must be non-null, because
     * a switch on a null enum throws NullPointerException.
     */
    private void handleGuideType(ViewMode guideType) {
        switch (guideType) {
            case GRID:
                // The grid branch is posted to the main executor, so guideType becomes GRID only
                // when that task runs. The list branch sets it before returning.
                executorProvider.mainExecutor().execute(()-> showGridGuide());
                break;
            case LIST:
                this.guideType = ViewMode.LIST;
                if(listGuideFragment == null) {
                    listGuideFragment = new app.guide5.GuideFragment();
                }
                fragmentHandler.showFragment(listGuideFragment);

                break;
        }
    }

    /**
     * Runs as a task on the main executor, posted by handleGuideType.
     */
    private void showGridGuide() {
        this.guideType = ViewMode.GRID;
        if(gridGuideFragment == null) {
            gridGuideFragment = new GridGuideFragment();
        }
        fragmentHandler.showFragment(gridGuideFragment);
    }

    private void onTodayClick(View v) {
        showTodayGuide();
    }
    private void onDateClick(View v) {
        showDatePicker();
    }

    /**
     * Observer of the details request started in onChannelProgramSelected. A response without
     * program data is ignored, so the panel stays as onChannelProgramSelected cleared it.
     */
    private void bindEpg(ApiResponse<ChannelEpg> resource) {
        if (resource == null || resource.data == null || resource.data.epg == null) {
            return;
        }

        // Fades the description and details back in after onChannelProgramSelected faded them out.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f ) ;
        fadeIn.setDuration(animationDuration);
        binding.programDescription.setAnimation(fadeIn);
        binding.programDetails.setAnimation(fadeIn);

        binding.programTitle.setText(resource.data.epg.title());

        // A program without a description shows the channel description instead; with neither, the
        // text stays cleared.
        if (resource.data.epg.description() != null) {
            binding.programDescription.setText(resource.data.epg.description());
        } else if (resource.data.channel != null) {
            binding.programDescription.setText(resource.data.channel.getDescription());
        }

        // The bar appears only for a live program; otherwise it stays INVISIBLE as
        // onChannelProgramSelected left it.
        if (programStatusResolver.isLive(resource.data.epg)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(programStatusResolver.getProgressPermille(resource.data.epg));
        }

        // A missing channel leaves the name empty, not the text "null" that %s prints for a
        // null argument that way.
        String channelName = "";
        if (resource.data.channel != null) {
            channelName = resource.data.channel.name;
        }

        // Minutes are rounded from milliseconds: 5,400,000 ms gives 90, and 150,000 ms (2.5 min)
        // gives 3, since Math.round rounds half up.
        binding.programDetails.setText(String.format("%s, %s - %s, %s min",
                channelName,
                ProgramTitleFormatter.formatDateTime(resource.data.epg.start()),
                ProgramTitleFormatter.formatTime(resource.data.epg.end()),
                Math.round(resource.data.epg.durationMs() / (60f * 1000f))));

        // selectTile picks one of the program's images and buildImageUrl turns it into a URL at
        // imageSize; a null URL leads to the channel fallback below.
        String epgImageUrl = appRepository.buildImageUrl(
                appRepository.tileImageSelector().selectTile(resource.data.epg.images()), imageSize);

        // Fall back to the channel image when the program has none
        if (epgImageUrl == null && resource.data.channel != null &&
                resource.data.channel.images != null) {
            String uuid = appRepository.channelImageSelector().selectChannelImage(
                    resource.data.channel.images);
            epgImageUrl = appRepository.buildImageUrl(uuid, imageSize);
        }

        // Loads into the program image with a cross-fade, showing the placeholder while the
        // request is pending.
        Glide.with(self())
                .load(epgImageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build()))
                .placeholder(placeholder)
                .into(binding.programImage);
    }

    /**
     * Acts only on a real change. The new mode goes to the repository, and handleGuideType
     * receives it through the guide type observer registered in onResume.
     */
    private void onGuideTypeChanged(OnGuideSelectedEvent event) {
        // The same mode arriving again does nothing, so no repository write and no child switch
        // happens.
        if (guideType != event.getGuideType()) {
            guideType = event.getGuideType();
            guideViewModel.setGuideType(event.getGuideType());
        }
    }

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    /**
     * Mirrors onStart. Both check isRegistered(this) first, so a repeated call does not repeat the bus call.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After each child switch, focus goes to the first visible view among the guide area and the
     * date button.
     */
    @Override
    public boolean onChildFragmentChanged(Fragment fragment, boolean viaTab) {
        FocusUtils.requestFirstVisibleFocus(binding.epg, binding.dateButton);
        return true;
    }

    /**
     * Runs when the nav bar is shown. The grid child, if created, is told not to take EPG focus,
     * then the guide area's height is animated from expandedHeight to collapsedHeight.
     */
    public void expandEpg() {
        if (gridGuideFragment != null) {
            gridGuideFragment.requestEpgFocus(false);
        }
        HeightAnimation heightAnim = new HeightAnimation(binding.epg, expandedHeight, collapsedHeight);
        heightAnim.setDuration(animationDuration);
        binding.epg.startAnimation(heightAnim);
    }

    /**
     * Runs when the nav bar is hidden. The grid child, if created, is told to take EPG focus, then
     * the height is animated from collapsedHeight to expandedHeight.
     */
    public void collapseEpg() {
        if (gridGuideFragment != null) {
            gridGuideFragment.requestEpgFocus(true);
        }
        HeightAnimation heightAnim = new HeightAnimation(binding.epg, collapsedHeight, expandedHeight);
        heightAnim.setDuration(animationDuration);
        binding.epg.startAnimation(heightAnim);
    }

    /**
     * Ready only once the view exists and the child handler reports focused content; in that case
     * it also calls the handler's isReady and focuses the date button.
     */
    @Override
    public boolean isReady() {
        if (binding != null && fragmentHandler != null && fragmentHandler.hasFocusedContent()) {
            fragmentHandler.isReady();
            FocusUtils.requestFirstVisibleFocus(binding.dateButton);
            return true;
        }
        return false;
    }

    /**
     * Requires the grid child to exist. It asks the grid to take EPG focus, then focuses the
     * grid's root view if that view has been created.
     */
    public void focusGrid() {
        gridGuideFragment.requestEpgFocus(true);
        View content = gridGuideFragment.getView();
        if (content != null) {
            content.requestFocus();
        }
    }

    public FragmentContainerView getGuideContainer() {
        return binding.epg;
    }

    /**
     * Observer of the activity-wide program selection; opens the chosen channel and program
     * through the navigator, and ignores null.
     */
    public void onProgramSelected(ChannelSelectionViewModel.ProgramSelection selection) {
        if (selection == null) {
            return;
        }

        navigator.openProgram(selection.channel, selection.program);
    }

    /**
     * Shows the today label when the selected date's getDayOfYear() equals today's, where today is
     * built from configSource. Otherwise it shows the long date. Both labels are upper-cased in
     * the default locale.
     */
    public void updateDateLabel(ZonedDateTime selectedDate) {
        // Today comes from configSource.now() in the system zone, so the label follows the app's
        // clock rather than the device clock.
        ZonedDateTime today = ZonedDateTime.ofInstant(configSource.now(), ZoneId.systemDefault());

        // Same day as today: show the "today" label instead of the date
        if (selectedDate.getDayOfYear() == today.getDayOfYear()) {
            // Only the day of the year is compared, so day 64 of any year matches today's day 64.
            binding.dateButton.setText(todayLabel.toUpperCase());
        } else {
            binding.dateButton.setText(ProgramTitleFormatter.formatLongDate(selectedDate).toUpperCase());
        }
    }

    /**
     * Observer of the highlighted channel and program. A null selection or a null channel is
     * ignored; a non-null selection must carry a non-null program.
     */
    public void onChannelProgramSelected(ChannelSelectionViewModel.ChannelProgramSelection selection) {
        if (selection == null) {
            return;
        }
        if (selection.channel == null) {
            return;
        }
        // A late answer for an earlier selection must not fill the panel of this one.
        if (channelEpgData != null) {
            channelEpgData.removeObservers(self());
        }
        // A program carrying the channel's own ID means there is no guide information
        if (selection.program.getID() != null && selection.program.getID().equals(selection.channel.ID)) {
            // Clears the panel and sets a fade-out, then a fade-in; setAnimation replaces the
            // previous animation, so the fade-in is the one that runs.
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f ) ;
            fadeOut.setDuration(animationDuration);
            binding.programDescription.setText("");
            binding.programDetails.setText("");
            binding.programDescription.setAnimation(fadeOut);
            binding.programDetails.setAnimation(fadeOut);
            binding.progressBar.setVisibility(View.INVISIBLE);

            AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f ) ;
            fadeIn.setDuration(animationDuration);
            binding.programDescription.setAnimation(fadeIn);
            binding.programDetails.setAnimation(fadeIn);

            binding.programTitle.setText(noInfoLabel);
            binding.programDescription.setText("");
            // GONE here, so the bar takes no space in the no-information panel, unlike the
            // INVISIBLE used while details load.
            binding.progressBar.setVisibility(View.GONE);

            String channelName = selection.channel.name;

            binding.programDescription.setText(selection.channel.getDescription());

            // Details show only the channel name, because there is no program time or duration.
            binding.programDetails.setText(String.format("%s", channelName));

            // Only the channel image is used; without channel images the URL stays null and the
            // placeholder shows.
            String epgImageUrl = null;
            if (selection.channel.images != null) {
                String uuid =
                        appRepository.channelImageSelector().selectChannelImage(
                                selection.channel.images);
                epgImageUrl = appRepository.buildImageUrl(uuid, imageSize);
            }

            Glide.with(self())
                    .load(epgImageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build()))
                    .placeholder(placeholder)
                    .into(binding.programImage);
            return;
        }
        // For a real program, the selected date moves to the program start, which updates the date
        // label through the observer set in onResume.
        guideViewModel.setSelectedDate(selection.program.start());

        binding.programTitle.setText(selection.program.getTitle());

        // While the details load, the panel is blanked and faded out, and bindEpg fades it back
        // in; the title set just above is cleared by the next step.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f ) ;
        fadeOut.setDuration(animationDuration);

        binding.programTitle.setText("");
        binding.programDescription.setText("");
        binding.programDetails.setText("");
        binding.programDescription.setAnimation(fadeOut);
        binding.programDetails.setAnimation(fadeOut);
        // INVISIBLE keeps the bar's space; bindEpg shows it again only for a live program.
        binding.progressBar.setVisibility(View.INVISIBLE);

        // Without a program ID no request starts, so the panel stays blank.
        if (selection.program.getID() != null) {
            // Kept so that the next selection can detach this request before starting its own.
            channelEpgData = guideViewModel.getChannelEpgData(selection.channel.ID, selection.program.getID());
            channelEpgData.observe(self(), this::bindEpg);
        }

    }

    /**
     * Bound to the date button. Opens the picker at the selected date, or at ZonedDateTime.now() when no date
     * is set yet.
     */
    public void showDatePicker() {
        ZonedDateTime date = guideViewModel.getSelectedDateData().getValue();
        if (date == null) {
            date = ZonedDateTime.now();
        }

        navigator.openDatePicker(date);
    }

    /**
     * Bound to the now-live button. Posts a date-selected event for ZonedDateTime.now().
     */
    public void showTodayGuide() {
        EventBus.getDefault().post(new OnDateSelectedEvent(ZonedDateTime.now()));
    }

    /**
     * Observer of nav bar visibility. Only Boolean.TRUE shows the now-live button and sends
     * right-focus from the date button to it; false or null hides the button and keeps right-focus
     * on the date button.
     */
    public void setFocusSwitch(Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            binding.dateButton.setNextFocusRightId(binding.nowLiveButton.getId());
            binding.nowLiveButton.setVisibility(View.VISIBLE);
        } else {
            binding.dateButton.setNextFocusRightId(binding.dateButton.getId());
            binding.nowLiveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps guideType and both child fragments when the view is
        // recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GuideFragmentBinding.inflate(inflater, container, false);

        binding.dateButton.setOnClickListener(this::onDateClick);
        binding.nowLiveButton.setOnClickListener(this::onTodayClick);

        ResourceHelper resourceHelper = ResourceHelper.from(inflater);

        // Sizes, drawables and labels are read before handleGuideType and before any observer can
        // use them.
        imageSize = resourceHelper.getDimension(R.dimen.image_size_live);
        expandedHeight = resourceHelper.getDimension(R.dimen.epg_height_expanded);
        collapsedHeight = resourceHelper.getDimension(R.dimen.epg_height_collapsed);
        background = resourceHelper.getDrawable(R.drawable.main_background);
        placeholder = resourceHelper.getDrawable(R.drawable.tile_4_column_placeholder);
        todayLabel = resourceHelper.getString(R.string.date_picker_today);
        noInfoLabel = resourceHelper.getString(R.string.no_guide_information);

        // Created directly from the factory rather than through a ViewModelProvider, so the result
        // is not stored in any ViewModelStore.
        guideViewModel = viewModelFactory.create(GuideViewModel.class);
        // Scoped to the activity, so this is the same instance that other fragments get from that
        // activity.
        channelSelectionViewModel = new ViewModelProvider(self().requireActivity()).get(ChannelSelectionViewModel.class);

        // Must be found before handleGuideType below, which shows children through it.
        fragmentHandler = FragmentHandler.findInManager(getChildFragmentManager(), binding.epg);

        // A mode kept on the fragment from an earlier view wins. Otherwise the view model's
        // current value is used, if there is one. With neither, no child is shown here and the
        // observer in onResume supplies the mode later.
        if (guideType == null) {
            // getGuideTypeData is read twice, so its source is consulted again for the value.
            if (guideViewModel.getGuideTypeData() != null && guideViewModel.getGuideTypeData().getValue() != null) {
                ViewMode type = guideViewModel.getGuideTypeData().getValue();
                handleGuideType(Objects.requireNonNull(type));
            }
        } else {
            handleGuideType(guideType);
        }

        // Every new view resets the selected date to ZonedDateTime.now().
        guideViewModel.setSelectedDate(ZonedDateTime.now());

        // Pressing down from the date button moves focus into the guide area.
        binding.dateButton.setNextFocusDownId(binding.epg.getId());

        return binding.getRoot();
    }

    /**
     * Only removes a sticky copy of the event and does no other handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectedEvent(final OnChannelClickedEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * Sticky, so a mode posted before registration is delivered when onStart registers. Removing
     * it prevents a second delivery, and posting to binding.epg delays the handling until the
     * current main-thread work has finished.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuideSelectedEvent(final OnGuideSelectedEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
        binding.epg.post(()-> onGuideTypeChanged(message));
    }

    /**
     * A shown nav bar expands the guide area; a hidden one collapses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavBarEvent(final OnShowNavBarEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
        if (message.isShown())
            expandEpg();
        else
            collapseEpg();
    }
    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null when the fragment is detached, and tracking is then skipped.
        MainActivity mainActivity = (MainActivity) getActivity();

        if (mainActivity != null) {
            mainActivity.trackScreen(self());
        }

        // Announces this screen's background drawable each time onResume runs.
        EventBus.getDefault().post(new OnBackgroundChangedEvent(background));

        // Each observer receives the holder's current value as soon as the fragment is resumed, so
        // the latest selection, mode and date are applied again on every resume.
        channelSelectionViewModel.getChannelProgramData().observe(self(), this::onChannelProgramSelected);
        channelSelectionViewModel.getSelectionData().observe(self(), this::onProgramSelected);
        channelSelectionViewModel.getNavBarVisibleData().observe(self(), this::setFocusSwitch);

        // Re-applies the current mode on resume, which can call showFragment again for the child
        // already shown.
        guideViewModel.getGuideTypeData().observe(self(), this::handleGuideType);
        guideViewModel.getSelectedDateData().observe(self(), this::updateDateLabel);
    }

    /**
     * Removes the observers onResume adds, so the next resume does not stack a second set.
     */
    @Override
    public void onPause() {
        super.onPause();
        channelSelectionViewModel.getChannelProgramData().removeObservers(self());
        channelSelectionViewModel.getSelectionData().removeObservers(self());
        channelSelectionViewModel.getNavBarVisibleData().removeObservers(self());

        guideViewModel.getGuideTypeData().removeObservers(self());
        guideViewModel.getSelectedDateData().removeObservers(self());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
