/*
 * Shows a vertical list of guide view modes and reports the one the user picks. onCreateView
 * inflates the layout, reads the item spacing, builds the GuideViewModel through the injected
 * factory and wires the recycler, so viewModelFactory and adapter must be injected before the view
 * is created. onResume reads the current mode from the ARG_GUIDE argument, falling back to GRID,
 * feeds the view model's list into the adapter and marks that mode for focus. A click posts a
 * sticky OnGuideSelectedEvent and dismisses the fragment.
 */
package app.guide4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.event.OnGuideSelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.GuideSelectorFragmentBinding;

import app.tv.ResourceHelper;

import app.navigation.Navigator;

import app.ui.SpaceItemDecoration;

public class GuideFragment extends AnimatedFragment implements ItemClickListener<ViewMode> {

    ViewModelProvider.Factory viewModelFactory;
    GuideAdapter adapter;
    private GuideSelectorFragmentBinding binding;
    private GuideViewModel viewModel;
    int spacing;
    Navigator helper;

    public static GuideFragment newInstance() {
        final GuideFragment f = new GuideFragment();

        return f;
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.guideSelector.setLayoutManager(linearLayoutManager);
        binding.guideSelector.addItemDecoration(new SpaceItemDecoration(spacing));
        binding.guideSelector.setAdapter(adapter);
        // Clicks on adapter rows come back to onItemClick below.
        adapter.setListener(this);
        binding.guideSelector.requestFocus();
    }

    private void updateAdapter(List<ViewMode> guides) {
        adapter.setItems(guides);
    }

    @Override
    public void onItemClick(int position, ViewMode item) {
        // Posted sticky, so a subscriber that registers after the dismissal still receives the
        // last selection.
        EventBus.getDefault().postSticky(new OnGuideSelectedEvent(item));
        dismiss();
    }

    @Override
    public boolean isReady() {
        // Calling isReady dismisses the fragment before it reports true.
        dismiss();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GuideSelectorFragmentBinding.inflate(inflater, container, false);
        spacing = ResourceHelper.from(inflater).getDimensionPixelSize(com.sportstribal.androidtv.prod.R.dimen.vertical_item_space);
        viewModel = viewModelFactory.create(GuideViewModel.class);
        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        final Bundle args = getArgumentsOrEmpty();
        ViewMode guide = (ViewMode) args.getSerializable("ARG_GUIDE");
        if (guide == null) {
            guide = ViewMode.GRID;
        }

        // The observer is tied to self()'s lifecycle. The selectGuide call that follows sets the
        // source LiveData, which makes the mapped list emit and reach updateAdapter.
        viewModel.getGuides().observe(self(), this::updateAdapter);
        viewModel.selectGuide(guide);
        adapter.setGuide(guide);
    }

}
