// Stand-in for the JavaFX 1.x runtime's javafx.scene.input.KeyCode (no registry serves it): the keys
// the game reads, mapped from Swing's key codes.
package javafx.scene.input;

public enum KeyCode {
    VK_LEFT, VK_UP, VK_RIGHT, VK_DOWN, VK_P, VK_UNDEFINED;

    /** The key of a java.awt.event.KeyEvent code. */
    public static KeyCode of(int awtCode) {
        switch (awtCode) {
            case java.awt.event.KeyEvent.VK_LEFT: return VK_LEFT;
            case java.awt.event.KeyEvent.VK_UP: return VK_UP;
            case java.awt.event.KeyEvent.VK_RIGHT: return VK_RIGHT;
            case java.awt.event.KeyEvent.VK_DOWN: return VK_DOWN;
            case java.awt.event.KeyEvent.VK_P: return VK_P;
            default: return VK_UNDEFINED;
        }
    }
}
