// Stand-in for the JavaFX 1.x runtime's javafx.scene.paint.Color (no registry serves it): a colour
// that Swing paints with.
package javafx.scene.paint;

public class Color {
    private final java.awt.Color awt;

    private Color(java.awt.Color awt) { this.awt = awt; }

    public static Color rgb(int red, int green, int blue) { return new Color(new java.awt.Color(red, green, blue)); }

    /** The Swing colour. */
    public java.awt.Color awtColor() { return awt; }
}
