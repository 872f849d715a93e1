package androidx.lifecycle;

/** Stand-in for the AndroidX lifecycle registry z_2: f handles an event and moves the state. */
public class z_2 {
    public enum State { CREATED, STARTED, RESUMED }

    public State state = State.RESUMED;

    public void f(n_2 event) {
        state = event == n_2.ON_PAUSE ? State.STARTED : State.CREATED;
    }
}
