package androidx.lifecycle;

/** Stand-in for the AndroidX process lifecycle owner L_2: counts u (started) and v (resumed). */
public class L_2 {
    public int u;
    public int v;
    public boolean w;
    public boolean x;
    public final z_2 z = new z_2();
}
