package textinput;

/** A queued keyboard command; the order gives the ordinals the dispatch reads. */
public enum TextInputCommand {
    /**
     * Reordering these constants changes the ordinals that job 5 reads.
     */
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}
