/*
 * Shows the details screen for one programme or channel and turns its buttons into view model
 * calls. onCreateView inflates the binding, reads sizes and strings, wires the click and focus
 * listeners and hands the item from the arguments to DetailsViewModel; onResume then observes its
 * details and playback states. Each details state redraws the text, image, progress and buttons,
 * and each playback state either opens the player or shows an error toast.
 */
package app.ui.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.playback.PlaybackViewModel;
import app.recording.RemoveRecordingFragment;
import app.tv.BundleBuilder;
import app.tv.DateFormatUtils;
import app.tv.FocusUtils;
import app.tv.ProgramStatusResolver;
import app.tv.ResourceHelper;
import app.ui.binding.ProgramDetailsBinding;

import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.fragment.FragmentHandler;
import com.soldetor.sportstribaltv.model.ChannelEpg;
import com.soldetor.sportstribaltv.model.ChannelIDEpg;

import app.navigation.Navigator;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import org.threeten.bp.format.DateTimeFormatter;

import com.bumptech.glide.Glide;

import app.repository.AppRepository;

import timber.log.Timber;

public class DetailsFragment extends AnimatedFragment
{

    ProgramDetailsBinding binding;
    private DetailsViewModel viewModel;
    Drawable placeholderDrawable;
    int imageSize;
    /**
     * actionHandler, recordingStatus, viewModelFactory and imageUrlResolver are set by
     * DetailsFragmentInjector and must be present before onCreateView, which uses
     * viewModelFactory.
     */
    Navigator actionHandler;
    ProgramStatusResolver recordingStatus;
    ViewModelProvider.Factory viewModelFactory;
    AppRepository imageUrlResolver;

    /**
     * The last of the four buttons to gain focus, used to restore focus after a child dialog.
     */
    private View lastFocusedView;
    String noInfoText;
    String availableUntilText;

    public DetailsFragment()
    {
    }

    private void onWatchClick(View view)
    {
        viewModel.play();
    }

    private void onRestartClick(View view)
    {
        // Same path as watch, but the flag passed to PlaybackViewModel.play is true.
        viewModel.playFromStart();
    }

    /**
     * The recording's delete dialog, in the overlay that holds these details.
     */
    private void onDeleteRecordingClick(View view)
    {
        // The delete button is visible only when the state holds a recording, so recording is set
        // here; the parent must be a FragmentHandler.
        Recording recording = viewModel.getDetailsState().getValue().recording;
        ((FragmentHandler) getParentFragment()).addFragment(RemoveRecordingFragment.newInstance(recording.recordingID, recording.seriesID), "removeRecordDialog");
    }

    /**
     * Redraws the screen from one details state. Only a successful response with data changes the
     * views: Epg data shows the programme with its recording controls, and Channel data shows the
     * channel without guide text. Any other data type changes nothing, and a null state is
     * ignored.
     */
    private void showDetails(DetailsViewModel.DetailsState detailsstate)
    {
        if(detailsstate != null && detailsstate.response != null && detailsstate.response.isSuccessful() && detailsstate.response.data != null)
        {
            if(detailsstate.response.data instanceof Epg)
            {
                Epg epg = (Epg)detailsstate.response.data;
                if(detailsstate.recording != null)
                {
                    // A recorded programme hides the record button and shows the recorded icon and
                    // delete button; 8 is View.GONE and 0 is View.VISIBLE.
                    binding.recordButton.setVisibility(8);
                    binding.recordedIcon.setVisibility(0);
                    binding.deleteRecordingButton.setVisibility(0);
                    TextView textview;
                    int i;
                    // For a past programme the button deletes the recording; otherwise it cancels
                    // a scheduled one.
                    if(recordingStatus.isInPast(epg))
                    {
                        textview = binding.deleteRecordingButton;
                        i = com.sportstribal.androidtv.prod.R.string.program_details_delete_record;
                    } else
                    {
                        textview = binding.deleteRecordingButton;
                        i = com.sportstribal.androidtv.prod.R.string.program_details_cancel_record;
                    }
                    textview.setText(i);
                } else
                {
                    binding.recordedIcon.setVisibility(8);
                    // Recording is offered only for live or future programmes, and then only if
                    // the options mark them recordable.
                    if(recordingStatus.isLive(epg) || recordingStatus.isInFuture(epg))
                        binding.recordButton.setVisibility(detailsstate.options.recordable ? View.VISIBLE : View.GONE);
                    binding.deleteRecordingButton.setVisibility(8);
                }
                binding.programTitle.setText(epg.title());
                binding.programSubtext.setText(formatSubtitle(detailsstate.channel, epg, ""));
                // The programme's own description comes first; without one the channel description
                // is used, or null text when there is no channel.
                if(epg.description() != null)
                    binding.programDescription.setText(epg.description());
                else
                    binding.programDescription.setText(detailsstate.channel != null ? detailsstate.channel.getDescription() : null);
                binding.progressBar.setProgress(recordingStatus.getProgressPermille(epg));
                // Picks one of the programme's images with the tile selector and builds its URL
                // for the details image size.
                String s4 = imageUrlResolver.buildImageUrl(imageUrlResolver.tileImageSelector().selectTile(epg.images()), imageSize);
                // Fall back to the channel image when the programme has none
                if(s4 == null)
                {
                    if(detailsstate.channel != null && detailsstate.channel.images != null)
                        s4 = imageUrlResolver.buildImageUrl(imageUrlResolver.channelImageSelector().selectChannelImage(detailsstate.channel.images), imageSize);
                }
                Glide.with(binding.programImage.getContext()).load(s4).centerCrop().transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).placeholder(placeholderDrawable).into(binding.programImage);
                // Pattern d MMMM gives the day number and the full month name, inserted at the %s
                // of the available-until text.
                if(epg.availableUntil() != null)
                    binding.programAvailableUntil.setText(String.format(availableUntilText, new Object[] {
                        epg.availableUntil().format(DateTimeFormatter.ofPattern("d MMMM"))
                    }));
                // Shown only with a date, so neither the channel branch's GONE nor an earlier
                // programme's date stays.
                binding.programAvailableUntil.setVisibility(epg.availableUntil() != null ? View.VISIBLE : View.GONE);
                if(recordingStatus.isLive(epg))
                {
                    binding.progressBar.setVisibility(0);
                    binding.watchButton.setVisibility(0);
                } else
                {
                    binding.progressBar.setVisibility(8);
                    binding.watchButton.setVisibility(8);
                }
                // When neither the buttons nor the container holds focus, focus is requested on
                // the first visible view in this order.
                if(!FocusUtils.hasFocus(new View[] {
                    binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton, binding.container
                }))
                    FocusUtils.requestFirstVisibleFocus(new View[] {
                        binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton, binding.container
                    });
            } else
            if(detailsstate.response.data instanceof Channel)
            {
                Channel channel = (Channel)detailsstate.response.data;
                // A channel has no recording controls and no availability date, and its watch
                // button is shown.
                binding.recordButton.setVisibility(8);
                binding.recordedIcon.setVisibility(8);
                binding.deleteRecordingButton.setVisibility(8);
                binding.programTitle.setText(channel.getName());
                binding.programSubtext.setText(noInfoText);
                binding.programDescription.setText(channel.getDescription());
                binding.progressBar.setVisibility(8);
                Glide.with(binding.programImage.getContext()).load(imageUrlResolver.buildImageUrl(imageUrlResolver.channelImageSelector().selectChannelImage(channel.getImages()), imageSize)).placeholder(placeholderDrawable).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).centerCrop().into(binding.programImage);
                binding.programAvailableUntil.setVisibility(8);
                binding.watchButton.setVisibility(0);
                if(!FocusUtils.hasFocus(new View[] {
                    binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton
                }))
                    FocusUtils.requestFirstVisibleFocus(new View[] {
                        binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton
                    });
            }
            return;
        }
        // A failed or empty response is only logged, and the views keep their previous content.
        if(detailsstate != null)
            Timber.w(detailsstate.toString());
    }

    /**
     * Opens the player only for an IDLE playback state with a successful response. Otherwise it
     * shows a long toast with the state's error message, unless there is no state or its message
     * id is 0.
     */
    private void handleRecordingResult(PlaybackViewModel.PlaybackState playbackstate)
    {
        if(playbackstate == null || playbackstate.status != PlaybackViewModel.PlaybackStatus.IDLE || playbackstate.response == null || !playbackstate.response.isSuccessful())
        {
            int i = 0;
            if(playbackstate != null)
                i = playbackstate.getErrorMessageResId();
            if(i != 0)
                Toast.makeText(getContext(), i, 1).show();
        } else
        {
            actionHandler.openPlayer();
        }
    }

    /**
     * Stores the channel and programme under arg_channel and arg_epg, the keys onCreateView reads
     * when arg_channel_epg is absent.
     */
    public static DetailsFragment newInstance(Channel channel1, Epg epg)
    {
        DetailsFragment detailsfragment = new DetailsFragment();
        Bundle bundle = (new BundleBuilder()).putParcelable("arg_channel", channel1).putParcelable("arg_epg", epg).getBundle();
        detailsfragment.setArguments(bundle);
        return detailsfragment;
    }

    private void onRecordClick(View view)
    {
        DetailsViewModel.DetailsState detailsstate = viewModel.getDetailsState().getValue();
        if(detailsstate != null && detailsstate.response != null)
        {
            Epg epg = (Epg)detailsstate.response.data;
            // A null programme is skipped; otherwise its channel id, id and series id go to the
            // record options.
            if(epg != null)
                actionHandler.openRecordOptions(epg.channelID(), epg.ID(), epg.seriesID());
        }
    }

    /**
     * Reloads the details, then restores focus if none of the listed views holds it, preferring
     * the last focused button while it is visible. Returns true when it moved focus and false when
     * one of them already had it.
     */
    @Override
    public boolean onChildFragmentChanged(Fragment fragment, boolean flag)
    {
        // A dialog closed: it may have scheduled or deleted a recording.
        viewModel.reload();
        if(!FocusUtils.hasFocus(new View[] {
    binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton, binding.container
}))
    {
        // A visibility of 0 is View.VISIBLE; a button that is now hidden falls back to the first
        // visible view.
        if(lastFocusedView != null && lastFocusedView.getVisibility() == 0)
            lastFocusedView.requestFocus();
        else
            FocusUtils.requestFirstVisibleFocus(new View[] {
                binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton, binding.container
            });
        return true;
    } else
    {
        return false;
    }
    }

    /**
     * Builds channel, date. start - end, minutes. With channel Sport, times 20:00 and 21:30 and
     * duration 5400000 ms, 5400000 / 60000 = 90 gives Sport, <date>. 20:00 - 21:30, 90 min;
     * minutes are rounded, so 90.5 becomes 91. When channel1 is null, s replaces the name.
     */
    public String formatSubtitle(Channel channel1, Epg epg, String s)
    {
        String channelName;
        if(channel1 != null)
        {
            channelName = channel1.name;
        } else
        {
            channelName = s;
        }
        String s1;
        String s2;
        String s3;
        long l;
        String ret = DateFormatUtils.formatDate(epg.start());
        s1 = DateFormatUtils.formatTime(epg.start());
        s2 = DateFormatUtils.formatTime(epg.end());
        s3 = "%s, %s. %s - %s, %s min";
        Object aobj[] = new Object[5];
        aobj[0] = channelName;
        aobj[1] = ret;
        aobj[2] = s1;
        aobj[3] = s2;
        l = Math.round(epg.durationMs() / 60000F);
        aobj[4] = Long.valueOf(l);
        return String.format(s3, aobj);

    }

    @Override
    public boolean isReady()
    {
        actionHandler.goBack();
        return true;
    }

    /**
     * Records only focus gains, so lastFocusedView holds the latest button to take focus.
     */
    public void onFocusChanged(View view, boolean flag)
    {
        if(flag)
            lastFocusedView = view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        binding = ProgramDetailsBinding.inflate(layoutinflater, viewgroup, false);
        ResourceHelper resourcehelper = ResourceHelper.from(layoutinflater);
        imageSize = resourcehelper.getDimension(com.sportstribal.androidtv.prod.R.dimen.image_size_details);
        placeholderDrawable = resourcehelper.getDrawable(com.sportstribal.androidtv.prod.R.drawable.placeholder_details);
        noInfoText = resourcehelper.getString(com.sportstribal.androidtv.prod.R.string.no_guide_information);
        availableUntilText = resourcehelper.getString(com.sportstribal.androidtv.prod.R.string.program_details_available_until);
        binding.recordButton.setOnClickListener(view -> {
            onRecordClick(view);
        });
        binding.watchButton.setOnClickListener(view -> {
            onWatchClick(view);
        });
        binding.restartButton.setOnClickListener(view -> {
            onRestartClick(view);
        });
        binding.deleteRecordingButton.setOnClickListener(this::onDeleteRecordingClick);
        binding.recordButton.setOnFocusChangeListener(this::onFocusChanged);
        binding.watchButton.setOnFocusChangeListener(this::onFocusChanged);
        binding.restartButton.setOnFocusChangeListener(this::onFocusChanged);
        binding.deleteRecordingButton.setOnFocusChangeListener(this::onFocusChanged);
        // The view model must exist before setChannelEpg below and before onResume observes it.
        viewModel = viewModelFactory.create(DetailsViewModel.class);
        Bundle bundle1 = getArgumentsOrEmpty();
        binding.container.setOnFocusSearchListener(FocusUtils.createHorizontalFocusListener(binding.watchButton, binding.restartButton, binding.recordButton, binding.deleteRecordingButton));
        // A ChannelEpg argument is used as is; otherwise one is built from the channel and
        // programme arguments that newInstance sets, as a GUIDE programme with a null third
        // argument.
        ChannelEpg channelepg = (ChannelEpg)bundle1.getParcelable("arg_channel_epg");
        if(channelepg != null)
        {
            viewModel.setChannelEpg(channelepg);
        } else
        {
            Channel channel1 = (Channel)bundle1.getParcelable("arg_channel");
            Epg epg = (Epg)bundle1.getParcelable("arg_epg");
            viewModel.setChannelEpg(new ChannelEpg(channel1, epg, null, ChannelIDEpg.ProgramType.GUIDE));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // LiveData passes a value that is already set to a new active observer, so a state posted
        // before resume is drawn at once.
        viewModel.getDetailsState().observe(self(), detailsstate -> showDetails(detailsstate));
        viewModel.getRecordingState().observe(self(), playbackstate -> handleRecordingResult(playbackstate));
    }
}
