/*
 * Builds DatePickerViewModel instances in Dagger's Factory form. Each get() pulls an AppConfig
 * from the provider and creates a new view model that uses it as its clock. The static create and
 * createViewModel methods expose these same two steps without an instance.
 */
package datepicker;

import app.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerViewModelFactory implements Factory<DatePickerViewModel> {
    private final Provider<AppConfig> configProvider;

    public DatePickerViewModelFactory(Provider<AppConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static DatePickerViewModelFactory create(Provider<AppConfig> configProvider) {
        return new DatePickerViewModelFactory(configProvider);
    }

    public static DatePickerViewModel createViewModel(AppConfig location) {
        return new DatePickerViewModel(location);
    }

    @Override
    public DatePickerViewModel get() {
        return createViewModel(configProvider.get());
    }
}
