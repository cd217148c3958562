/*
 * Home screen fragment that hosts a HomeBrowseFragment child and feeds it rows and player state
 * from HomeViewModel. onCreateView must run first: it gets the view model through the injected
 * factory and finds or adds the child. Each onResume observes the page data and player events
 * again. It binds rows when the child is empty or holds one item, and installs a scroll listener
 * that loads rows near the visible range once scrolling stops. onPause drops the event observer so
 * repeated resumes don't stack observers.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerState;
import app.tv.ResourceHelper;
import app.tv.VisibleItemRange;
import app.ui.binding.HomeLayoutBinding;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.api.model.PageData;
import com.soldetor.sportstribaltv.api.model.PageRow;
import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.main.MainActivity;
import com.soldetor.sportstribaltv.model.event.OnBackgroundChangedEvent;
import com.soldetor.sportstribaltv.model.event.OnCancelGoPlayerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainRowsFragment extends AnimatedFragment {

	/**
	 * Set by MainRowsFragmentInjector; it must be in place before onCreateView, which hands it to
	 * ViewModelProvider.
	 */
	ViewModelProvider.Factory viewModelFactory;
	private HomeViewModel viewModel;
	Drawable backgroundDrawable;

	HomeBrowseFragment rowsFragment;

	HomeLayoutBinding binding;

	/**
	 * The listener from the latest bindRows, kept so the next bind can remove it; null before the
	 * first bind.
	 */
	private RecyclerView.OnScrollListener rowScrollListener;

	/**
	 * Asks the child to observe its view model again; before onCreateView has created the child,
	 * nothing happens.
	 */
	private void clearRows() {
		if (rowsFragment != null) {
			rowsFragment.observeViewModel();
		}
	}

	private void bindRows(List<PageRow> pageRows) {
		rowsFragment.setPageRows(pageRows);
		// A rebind replaces the listener of the earlier bind instead of adding another.
		rowsFragment.getVerticalGridView().removeOnScrollListener(rowScrollListener);
		rowsFragment.getVerticalGridView().addOnScrollListener(rowScrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// Once scrolling stops, load the rows around the visible range.
					VisibleItemRange row = VisibleItemRange.from(recyclerView);
					int firstVisibleItem = row.getFirstPosition();
					int lastVisibleItem = row.getLastPosition();

					// Starts one row above the first visible row: with rows 3 to 6 visible, it
					// calls loadRowIfNeeded for 2, 3, 4, 5 and 6.
					for (int i = firstVisibleItem - 1; i <= lastVisibleItem; i++) {
						rowsFragment.loadRowIfNeeded(i);
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	private void onRowsLoaded(ApiResponse<PageData> pageDataApiResponse) {
		// A null response, or one without data, leaves the rows as they are.
		if (pageDataApiResponse != null && pageDataApiResponse.data != null) {
			// Rows are bound only when the list is empty or getAdapter().size() equals 1, so later emissions
			// do not rebind a filled list.
			if (rowsFragment.isRowListEmpty() || (rowsFragment.getAdapter() != null && rowsFragment.getAdapter().size() == 1)) {
				bindRows(pageDataApiResponse.data.getRow());

			}
		}
	}

	private void onNavigationEvent(PlayerState playerState) {
		rowsFragment.setPlayerState(playerState);
	}

	public static MainRowsFragment newInstance() {
		return new MainRowsFragment();
	}

	/**
	 * Restores focus when a child fragment change reaches this screen. Focus goes to the
	 * remembered selected view, which is then cleared, or else to the child's root view, with blur
	 * auto-hide set to match. In every case it posts the cancel event and reports the change as
	 * handled.
	 */
	@Override
	public boolean onChildFragmentChanged(Fragment fragment, boolean backPressed) {
		if (rowsFragment != null && rowsFragment.getView() != null) {
			if (rowsFragment.selectedView != null) {
				rowsFragment.selectedView.requestFocus();
				rowsFragment.selectedView = null;
				rowsFragment.setBlurAutoHide(true);
			} else {
				rowsFragment.getView().requestFocus();
				rowsFragment.setBlurAutoHide(false);
			}
		}

		EventBus.getDefault().post(new OnCancelGoPlayerEvent());
		return true;
	}

	@Override
	public boolean isReady() {
		// Handled only when a row after the first is selected; then the grid scrolls back to row 0.
		if (rowsFragment != null && rowsFragment.getSelectedPosition() > 0 && rowsFragment.getVerticalGridView() != null) {
			rowsFragment.getVerticalGridView().smoothScrollToPosition(0);
			return true;
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		binding = HomeLayoutBinding.inflate(inflater, parent, false);

		final ResourceHelper resources = ResourceHelper.from(inflater);
		backgroundDrawable = resources.getDrawable(R.drawable.bg_gradient);

		viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

		// After recreation the child manager restores the child, so it is found here and not added
		// a second time.
		rowsFragment = (HomeBrowseFragment) getChildFragmentManager()
				.findFragmentById(R.id.home_rows_fragment);

		if (rowsFragment == null) {
			rowsFragment = HomeBrowseFragment.newInstance();
			getChildFragmentManager().beginTransaction()
					.replace(R.id.home_rows_fragment, rowsFragment)
					.commit();
		}

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().post(new OnBackgroundChangedEvent(backgroundDrawable));

		MainActivity activity = (MainActivity) getActivity();
		if (activity != null) {
			activity.trackScreen(self());
		}

		clearRows();

		viewModel.getPageData().observe(self(), pageDataApiResponse -> onRowsLoaded(pageDataApiResponse));

		viewModel.getEvents().observe(this, playerState -> onNavigationEvent(playerState));
	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume observes the events again with a new observer; each page data request is a new
		// LiveData that answers once.
		viewModel.getEvents().removeObservers(this);
	}

}
