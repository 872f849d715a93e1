package com.google.android.material.timepicker;

import android.widget.EditText;

/** Stand-in for Material's time picker text input e_2: m moves focus to its input field. */
public class e_2 {
    public final EditText input;

    public e_2(EditText input) {
        this.input = input;
    }

    public void m() {
        input.requestFocus();
    }
}
