/*
 * Holds a queue of keyboard commands, the input controller that applies them and a pending update
 * runnable.
 */
package textinput;

import collection.ItemVector;

import input.InputController;

public final class TextInputService {
    public final ItemVector commands = new ItemVector();
    public final InputController inputController;
    public Runnable pendingUpdate;

    public TextInputService(InputController inputController) {
        this.inputController = inputController;
    }
}
