/*
 * Runs one action picked by _type. Type 7 stores _arg as the recreate token on the
 * RecreateCallbacks in _this. Type 8 unregisters the RecreateCallbacks in _arg from the
 * Application in _this. Any other type does nothing.
 */
package handlers;

import android.app.Application;

import recreate.RecreateCallbacks;

/** A deferred action on two targets, chosen by _type. */
public final class PairRunnable implements Runnable {
    public final Object _this;
    public final int _type;
    public final Object _arg;

    public PairRunnable(Object thiz, int type, Object arg) {
        this._this = thiz;
        this._type = type;
        this._arg = arg;
    }

    @Override
    public final void run() {
        if (this._type == 7) {
            ((RecreateCallbacks) this._this).currentlyRecreatingToken = this._arg;
        } else if (this._type == 8) {
            ((Application) this._this).unregisterActivityLifecycleCallbacks((RecreateCallbacks) this._arg);
        }
    }
}
