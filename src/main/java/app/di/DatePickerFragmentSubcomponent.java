/*
 * Inherits everything from AndroidInjector<DatePickerFragment>; the sole member is Builder, an
 * AndroidInjector.Factory for DatePickerFragment.
 */
package app.di;

import app.inject.AndroidInjector;
import datepicker.DatePickerFragment;

/**
 * Injector typed to DatePickerFragment; the nested Builder is its matching factory.
 */
public interface DatePickerFragmentSubcomponent extends AndroidInjector<DatePickerFragment> {
    interface Builder extends AndroidInjector.Factory<DatePickerFragment> {}
}
