// Stand-in for the JavaFX 1.x runtime's javafx.scene.input.KeyEvent (no registry serves it): a key
// press, made by the Scene from a Swing key event.
package javafx.scene.input;

public class KeyEvent {
    private final KeyCode code;

    public KeyEvent(KeyCode code) { this.code = code; }

    public KeyEvent(java.awt.event.KeyEvent e) { this(KeyCode.of(e.getKeyCode())); }

    public KeyCode get$code() { return code; }
}
