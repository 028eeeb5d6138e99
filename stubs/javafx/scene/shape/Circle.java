// Stand-in for the JavaFX 1.x runtime's javafx.scene.shape.Circle (no registry serves it): a disc
// filled with Swing.
package javafx.scene.shape;

import com.sun.javafx.runtime.location.FloatVariable;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class Circle extends Shape {
    public static int VCNT$ = -1;
    public static int VOFF$centerX = 4;
    public static int VOFF$centerY = 5;
    public static int VOFF$radius = 6;
    public FloatVariable loc$centerX = FloatVariable.make();
    public FloatVariable loc$centerY = FloatVariable.make();
    public FloatVariable loc$radius = FloatVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Shape.VCNT$() + 3;
            VOFF$centerX = VCNT$ - 3;
            VOFF$centerY = VCNT$ - 2;
            VOFF$radius = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public float get$centerX() { return loc$centerX.getAsFloat(); }
    public float set$centerX(float v) { return loc$centerX.setAsFloat(v); }
    public FloatVariable loc$centerX() { return loc$centerX; }
    public float get$centerY() { return loc$centerY.getAsFloat(); }
    public float set$centerY(float v) { return loc$centerY.setAsFloat(v); }
    public FloatVariable loc$centerY() { return loc$centerY; }
    public float get$radius() { return loc$radius.getAsFloat(); }
    public float set$radius(float v) { return loc$radius.setAsFloat(v); }
    public FloatVariable loc$radius() { return loc$radius; }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -3: loc$centerX.setDefault(); return;
            case -2: loc$centerY.setDefault(); return;
            case -1: loc$radius.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    protected void draw$(Graphics2D g) {
        if (get$fill() == null) return;
        float r = get$radius();
        g.setColor(get$fill().awtColor());
        // Only the fill is painted; a JavaFX Circle can also draw a stroke around the disc.
        g.fill(new Ellipse2D.Float(get$centerX() - r, get$centerY() - r, 2 * r, 2 * r));
    }

    public Circle() { this(false); initialize$(); }
    public Circle(boolean dummy) { super(dummy); }
}
