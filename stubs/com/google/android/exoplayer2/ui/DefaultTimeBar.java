package com.google.android.exoplayer2.ui;

/** Stand-in for ExoPlayer's DefaultTimeBar: d stops a scrub under way. */
public class DefaultTimeBar {
    public boolean scrubbing;

    public void d(boolean canceled) {
        scrubbing = false;
    }
}
