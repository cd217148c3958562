/*
 * Writes dependencies into DatePickerFragment's package-private fields. The static inject methods
 * have to run before the fragment's onCreateView, which reads adapter and viewModelFactory. The
 * constructor only keeps the four providers it is given; the static methods take ready instances
 * directly and assign them.
 */
package datepicker;

import androidx.lifecycle.ViewModelProvider;

import app.inject.Dispatcher;

import app.navigation.Navigator;

import javax.inject.Provider;

public final class DatePickerInjector {
    private final Provider<Dispatcher<Object>> eventBusProvider;
    private final Provider<DateAdapter> adapterProvider;
    private final Provider<Navigator> trackerProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public DatePickerInjector(Provider<Dispatcher<Object>> eventBusProvider, Provider<DateAdapter> adapterProvider, Provider<Navigator> trackerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.adapterProvider = adapterProvider;
        this.trackerProvider = trackerProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Assigns the Navigator into the fragment's tracker field.
     */
    public static void injectTracker(DatePickerFragment instance, Navigator tracker) {
        instance.tracker = tracker;
    }

    public static void injectAdapter(DatePickerFragment instance, DateAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewModelFactory(DatePickerFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
