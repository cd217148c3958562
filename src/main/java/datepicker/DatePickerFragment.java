/*
 * Shows a vertical, focusable list of dates and reports the chosen one. The fields adapter,
 * viewModelFactory and tracker are injected and must be set before onCreateView, which builds the
 * view model and wires the list. onResume reads the base date from the arguments, hands it to the
 * view model and the adapter, then observes the generated dates and the preselected item. Picking
 * a row posts an OnDateSelectedEvent on the default EventBus and dismisses the fragment.
 */
package datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.event.OnDateSelectedEvent;

import java.util.List;

import app.ui.binding.DateListTvGuideFragmentBinding;

import org.greenrobot.eventbus.EventBus;

import app.navigation.Navigator;

import app.ui.SpaceItemDecoration;

import org.threeten.bp.ZonedDateTime;

import app.tv.BundleBuilder;
import app.tv.FocusUtils;
import app.tv.ResourceHelper;

public class DatePickerFragment extends AnimatedFragment implements DateSelectionListener<DateItem> {
    private DateListTvGuideFragmentBinding binding;

    private DatePickerViewModel viewModel;
    ViewModelProvider.Factory viewModelFactory;
    DateAdapter adapter;
    int itemSpacing;
    Navigator tracker;

    /**
     * The raw List comes straight from the view model's LiveData and replaces the adapter's items.
     */
    private void updateDates(List dateItems) {
        adapter.setItems(dateItems);
    }

    /**
     * Scrolls the row into view and records it in the adapter, so that row requests focus when it
     * is next bound.
     */
    private void onDateClicked(DateItem dateItem) {
        int itemIndex = adapter.indexOf(dateItem);
        binding.dateListRecyclerView.scrollToPosition(itemIndex);
        adapter.setScrollPosition(itemIndex);
    }

    /**
     * The date is stored as a Serializable under ARG_DATE_TIME and read back in onResume.
     */
    public static DatePickerFragment newInstance(ZonedDateTime date) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new BundleBuilder()
                .putSerializable("ARG_DATE_TIME", date)
                .getBundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.dateListRecyclerView.setLayoutManager(layoutManager);
        binding.dateListRecyclerView.addItemDecoration(new SpaceItemDecoration(itemSpacing));
        binding.dateListRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Returning true reports the change as handled once focus has moved back to the list.
     */
    @Override
    public boolean onChildFragmentChanged(Fragment f, boolean animated) {
        binding.dateListRecyclerView.requestFocus();
        return true;
    }

    @Override
    public void onItemSelected(int index, DateItem item) {
        // The event is posted before dismissing, so subscribers get the date even though this
        // fragment is closing.
        EventBus.getDefault().post(new OnDateSelectedEvent(item.getDate()));
        dismiss();
    }

    /**
     * Asking whether it is ready closes the fragment and always answers true.
     */
    @Override
    public boolean isReady() {
        dismiss();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DateListTvGuideFragmentBinding.inflate(inflater, container, false);
        itemSpacing = ResourceHelper.fromInflater(inflater).getDimensionPixelSize(R.dimen.vertical_item_space);

        binding.getRoot().setOnFocusSearchListener(FocusUtils.createVerticalFocusListener(binding.dateListRecyclerView));
        // Calls the factory directly rather than through a ViewModelProvider, so the instance is
        // not kept in the fragment's ViewModelStore.
        this.viewModel = viewModelFactory.create(DatePickerViewModel.class);

        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZonedDateTime baseDate = (ZonedDateTime) getArgumentsOrEmpty().getSerializable("ARG_DATE_TIME");
        // A missing argument falls back to the current time.
        if (baseDate == null) {
            baseDate = ZonedDateTime.now();
        }

        viewModel.setDate(baseDate);
        // Set before observing, because the rows bound from the coming list read the adapter's
        // selected date.
        adapter.setSelectedDate(baseDate);
        // Dates are observed first. Building the list is what sets the selected item, so when the
        // second observer fires, the adapter already holds the items that indexOf searches.
        viewModel.getDates().observe(
                getViewLifecycleOwner(),
                this::updateDates
        );

        viewModel.getSelectedItem().observe(
                getViewLifecycleOwner(),
                this::onDateClicked
        );
    }
}
