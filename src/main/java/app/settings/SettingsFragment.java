/*
 * Settings list that wires each entry's click to an action and remembers the clicked entry. A
 * click records the view, then runs the action. When a child fragment changes, focus goes back to
 * that view, or else to the list.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.navigation.Navigator;

import com.soldetor.sportstribaltv.fragment.AnimatedFragment;
import com.soldetor.sportstribaltv.model.event.OpenGuideSelectorEvent;
import com.sportstribal.androidtv.prod.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The settings tab of the home screen: a list of entries, each opening what MainFragment shows
 * for it (the guide selector, the privacy preferences, or a web page).
 */
public class SettingsFragment extends AnimatedFragment {

    /**
     * Must be injected before onCreateView, because the method references there read it at that
     * moment.
     */
    Navigator navigator;

    private View list;

    /** The entry last chosen; focus comes back to it when what it opened closes. */
    private View chosen;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a listed id is missing from the layout, findViewById returns null and
        // setOnClickListener throws.
        list = inflater.inflate(R.layout.settings_fragment, container, false);
        entry(R.id.settings_guide_type, () -> EventBus.getDefault().post(new OpenGuideSelectorEvent(true)));
        // navigator::x binds the current navigator when it is created, so a null navigator throws
        // NullPointerException here.
        entry(R.id.settings_privacy_preferences, navigator::showPreferenceCenter);
        entry(R.id.settings_subscribe, navigator::openSubscribe);
        entry(R.id.settings_help, navigator::openHelp);
        entry(R.id.settings_privacy, navigator::openPrivacy);
        entry(R.id.settings_terms, navigator::openTerms);
        return list;
    }

    private void entry(int id, Runnable action) {
        list.findViewById(id).setOnClickListener(v -> {
            // Recorded before the action runs, so the entry is known even if the action changes
            // fragments at once.
            chosen = v;
            action.run();
        });
    }

    /** What an entry opened has closed: focus comes back to that entry. */
    @Override
    public boolean onChildFragmentChanged(Fragment fragment, boolean fromRemove) {
        // Returns false when neither view exists or the view refuses focus.
        View target = chosen != null ? chosen : list;
        return target != null && target.requestFocus();
    }
}
