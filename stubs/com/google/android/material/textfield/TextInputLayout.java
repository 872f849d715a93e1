package com.google.android.material.textfield;

import android.widget.EditText;

/** Stand-in for Material's TextInputLayout: x is its EditText. */
public class TextInputLayout {
    public final EditText x;

    /**
     * Unlike this stub, Material's TextInputLayout is built from a Context and gets its EditText
     * afterwards.
     */
    public TextInputLayout(EditText x) {
        this.x = x;
    }
}
