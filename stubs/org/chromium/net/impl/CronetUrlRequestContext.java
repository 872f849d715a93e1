package org.chromium.net.impl;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Cronet's CronetUrlRequestContext: d counts its active requests. */
public class CronetUrlRequestContext {
    public final AtomicInteger d = new AtomicInteger();
}
