package androidx.lifecycle;

/** Stand-in for the AndroidX lifecycle event enum n_2. */
public enum n_2 {
    ON_PAUSE, ON_STOP
}
