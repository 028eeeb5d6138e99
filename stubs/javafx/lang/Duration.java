// Stand-in for the JavaFX 1.x runtime's javafx.lang.Duration (no registry serves it): a length of time.
package javafx.lang;

public class Duration {
    private final float millis;

    private Duration(float millis) { this.millis = millis; }

    public static Duration valueOf(float millis) { return new Duration(millis); }

    public float toMillis() { return millis; }
}
