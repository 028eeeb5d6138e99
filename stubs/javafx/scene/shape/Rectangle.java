// Stand-in for the JavaFX 1.x runtime's javafx.scene.shape.Rectangle (no registry serves it): a
// rectangle filled with Swing.
package javafx.scene.shape;

import com.sun.javafx.runtime.location.FloatVariable;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class Rectangle extends Shape {
    public static int VCNT$ = -1;
    public static int VOFF$x = 4;
    public static int VOFF$y = 5;
    public static int VOFF$width = 6;
    public static int VOFF$height = 7;
    public FloatVariable loc$x = FloatVariable.make();
    public FloatVariable loc$y = FloatVariable.make();
    public FloatVariable loc$width = FloatVariable.make();
    public FloatVariable loc$height = FloatVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Shape.VCNT$() + 4;
            VOFF$x = VCNT$ - 4;
            VOFF$y = VCNT$ - 3;
            VOFF$width = VCNT$ - 2;
            VOFF$height = VCNT$ - 1;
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
    public float get$width() { return loc$width.getAsFloat(); }
    public float set$width(float v) { return loc$width.setAsFloat(v); }
    public FloatVariable loc$width() { return loc$width; }
    public float get$height() { return loc$height.getAsFloat(); }
    public float set$height(float v) { return loc$height.setAsFloat(v); }
    public FloatVariable loc$height() { return loc$height; }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -4: loc$x.setDefault(); return;
            case -3: loc$y.setDefault(); return;
            case -2: loc$width.setDefault(); return;
            case -1: loc$height.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    protected void draw$(Graphics2D g) {
        if (get$fill() == null) return;
        g.setColor(get$fill().awtColor());
        // Corners are always square and no outline is drawn; a JavaFX Rectangle also has arcWidth,
        // arcHeight and a stroke.
        g.fill(new Rectangle2D.Float(get$x(), get$y(), get$width(), get$height()));
    }

    public Rectangle() { this(false); initialize$(); }
    public Rectangle(boolean dummy) { super(dummy); }
}
