package org.chromium.net.impl;

/** Stand-in for Cronet's CronetUrlRequest: r is its context, which counts it in. */
public class CronetUrlRequest {
    public final CronetUrlRequestContext r;

    public CronetUrlRequest(CronetUrlRequestContext r) {
        this.r = r;
        r.d.incrementAndGet();
    }
}
