/*
 * Event holding one mutable boolean, focusDatebutton, given at construction; the class only stores
 * it and leaves any use of it to whoever reads it.
 */
package com.soldetor.sportstribaltv.model.event;

public class OnCloseDatePickerEvent {

    private boolean focusDatebutton;

    public OnCloseDatePickerEvent(boolean focusDatebutton) {
        this.focusDatebutton = focusDatebutton;
    }

    public boolean isFocusDatebutton() {
        return focusDatebutton;
    }

    public void setFocusDatebutton(boolean focusDatebutton) {
        this.focusDatebutton = focusDatebutton;
    }
}
