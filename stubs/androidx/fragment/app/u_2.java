package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for the AndroidX fragment manager class u_2: m is its listener list. */
public class u_2 {
    public final ArrayList<Object> m = new ArrayList<>();
}
