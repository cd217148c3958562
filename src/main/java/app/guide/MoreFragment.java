/*
 * Hosts a GuideFragment below a title and clock header, and slides the header in or out as the
 * guide reports the selected position. onCreateView inflates the layout, places the injected
 * guideFragment as a child and reads the page row from the arguments. onResume hands that row to
 * the guide while the guide has no items. setExpanded animates the header and pads the guide down
 * by headerHeight while it is shown, and tracks the state in expanded so repeated calls do
 * nothing.
 */
package app.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soldetor.sportstribaltv.api.model.PageRow;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;

import app.ui.binding.MoreBinding;
import app.navigation.Navigator;
import app.tv.BundleBuilder;
import app.tv.ResourceHelper;
import app.tvguide.ChannelGuideViewModel;

public class MoreFragment extends AnimatedFragment implements ExpansionListener {

    private MoreBinding binding;

    ViewModelProvider.Factory viewModelFactory;
    GuideFragment guideFragment;
    Navigator backHandler;
    /**
     * Read in onCreateView; used as the guide's top padding while the header is shown.
     */
    int headerHeight;
    private PageRow pageRow;
    private ChannelGuideViewModel viewModel;
    /**
     * Records whether the header is shown, so setExpanded skips the animation when the requested
     * state already holds.
     */
    private boolean expanded;

    /**
     * The row travels in the arguments under ARG_PAGE_ROW and is read back in onCreateView, so it
     * stays with the fragment if it is recreated.
     */
    public static MoreFragment newInstance(PageRow row) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new BundleBuilder().putParcelable("ARG_PAGE_ROW", row).getBundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onChildFragmentChanged(Fragment child, boolean expanded) {
        if (guideFragment != null && guideFragment.getView() != null) {
            guideFragment.getView().requestFocus();
        }
        return true;
    }

    @Override
    public void setExpanded(boolean expand) {
        if (expand) {
            if (!this.expanded) {
                Animation anim = AnimationUtils.loadAnimation(binding.getRoot()
                        .getContext(), com.sportstribal.androidtv.prod.R.anim.slide_down);
                binding.headerMore.startAnimation(anim);
                // setFillAfter keeps the header at the animation's end position once it finishes.
                anim.setFillAfter(true);
                if (guideFragment.getView() != null) {
                    guideFragment.getView().setPadding(0, headerHeight, 0, 0);
                }
                this.expanded = true;
            }
        } else {
            if (this.expanded) {
                Animation anim = AnimationUtils.loadAnimation(binding.headerMore.getContext(), com.sportstribal.androidtv.prod.R.anim.slide_up);
                binding.headerMore.startAnimation(anim);
                anim.setFillAfter(true);
                if (guideFragment.getView() != null) {
                    guideFragment.getView().setPadding(0, 0, 0, 0);
                }
                this.expanded = false;
            }
        }
    }

    @Override
    public boolean isReady() {
        // Every call navigates back and then reports true.
        backHandler.navigateBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this fragment, and the guideFragment it holds, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MoreBinding.inflate(inflater, container, false);
        ResourceHelper resourceHelper = ResourceHelper.fromInflater(inflater);
        headerHeight = resourceHelper.getDimensionPixelSize(com.sportstribal.androidtv.prod.R.dimen.more_header_height);

        viewModel = this.viewModelFactory.create(ChannelGuideViewModel.class);

        // replace puts the guide into more_fragment in place of whatever fragment is already
        // there, so the guide is placed again each time the view is created.
        getChildFragmentManager().beginTransaction()
                .replace(com.sportstribal.androidtv.prod.R.id.more_fragment, guideFragment)
                .commit();

        // Day, date, month and time, with AM/PM shown only in 12-hour mode.
        binding.clock.setFormat12Hour("E d MMM h:mm a");
        binding.clock.setFormat24Hour("E d MMM H:mm");

        // requireArguments throws if the fragment has no arguments, that is, if it was not built
        // through newInstance.
        pageRow = requireArguments().getParcelable("ARG_PAGE_ROW");
        binding.pageTitle.setText(pageRow.getTitle());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only load the row once, while the guide's adapter is still empty
        if (this.guideFragment.getAdapter() == null || this.guideFragment.getAdapter()
                .size() == 0) {
            this.guideFragment.setMoreListener(this);
            this.guideFragment.loadRow(pageRow);
            // Marked as expanded directly, with the padding below matching a shown header, without
            // running the slide animation.
            expanded = true;

            if (guideFragment != null && guideFragment.getView() != null) {
                guideFragment.getView().setPadding(0, headerHeight, 0, 0);
                guideFragment.getView().requestFocus();
            }
        }
    }
}
