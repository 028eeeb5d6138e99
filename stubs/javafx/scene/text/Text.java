// Stand-in for the JavaFX 1.x runtime's javafx.scene.text.Text (no registry serves it): a line of
// text drawn with Swing, its baseline at (x, y).
package javafx.scene.text;

import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import java.awt.Color;
import java.awt.Graphics2D;
import javafx.scene.shape.Shape;

public class Text extends Shape {
    public static int VCNT$ = -1;
    public static int VOFF$x = 4;
    public static int VOFF$y = 5;
    public static int VOFF$content = 6;
    public FloatVariable loc$x = FloatVariable.make();
    public FloatVariable loc$y = FloatVariable.make();
    public ObjectVariable<String> loc$content = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Shape.VCNT$() + 3;
            VOFF$x = VCNT$ - 3;
            VOFF$y = VCNT$ - 2;
            VOFF$content = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public float get$x() { return loc$x.getAsFloat(); }
    public float set$x(float v) { return loc$x.setAsFloat(v); }
    public FloatVariable loc$x() { return loc$x; }
    public float get$y() { return loc$y.getAsFloat(); }
    public float set$y(float v) { return loc$y.setAsFloat(v); }
    public FloatVariable loc$y() { return loc$y; }
    public String get$content() { return loc$content.get(); }
    public String set$content(String v) { return loc$content.set(v); }
    public ObjectVariable<String> loc$content() { return loc$content; }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -3: loc$x.setDefault(); return;
            case -2: loc$y.setDefault(); return;
            case -1: loc$content.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    /** Drawn in black while fill is null. */
    protected void draw$(Graphics2D g) {
        if (get$content() == null) return;
        g.setColor(get$fill() != null ? get$fill().awtColor() : Color.BLACK);
        // The text is drawn in whatever font the Graphics2D already holds; JavaFX's Text has a
        // font property, which this stub lacks.
        g.drawString(get$content(), get$x(), get$y());
    }

    public Text() { this(false); initialize$(); }
    public Text(boolean dummy) { super(dummy); }
}
