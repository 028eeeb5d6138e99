// Stand-in for the JavaFX 1.x runtime's javafx.scene.shape.Shape (no registry serves it): a node
// that Swing fills with its fill colour.
package javafx.scene.shape;

import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.scene.Node;
import javafx.scene.paint.Color;

public abstract class Shape extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$fill = 3;
    /**
     * Only fill is held here; the JavaFX Shape also has stroke properties.
     */
    public ObjectVariable<Color> loc$fill = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 1;
            VOFF$fill = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public Color get$fill() { return loc$fill.get(); }
    public Color set$fill(Color v) { return loc$fill.set(v); }
    public ObjectVariable<Color> loc$fill() { return loc$fill; }

    public void applyDefaults$(int varNum) {
        if (varNum - VCNT$ == -1) loc$fill.setDefault();
        else super.applyDefaults$(varNum);
    }

    public Shape() { this(false); initialize$(); }
    public Shape(boolean dummy) { super(dummy); }
}
