package org.chromium.base;

import android.os.Trace;

/** Stand-in for Chromium's TraceEvent: a opens a trace section that close ends. */
public class TraceEvent implements AutoCloseable {
    public static TraceEvent a(String name) {
        Trace.beginSection(name);
        return new TraceEvent();
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
