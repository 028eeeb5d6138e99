// Stand-in for the JavaFX 1.x runtime's javafx.scene.Node (no registry serves it): a scene graph
// node drawn with Swing; the Scene calls paint and keyPressed.
package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import java.awt.Graphics2D;
import javafx.scene.input.KeyEvent;

public abstract class Node extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$visible = 0;
    public static int VOFF$rotate = 1;
    public static int VOFF$onKeyPressed = 2;
    public boolean $visible = true;
    public FloatVariable loc$rotate = FloatVariable.make();
    public ObjectVariable<Function1<Void, ? super KeyEvent>> loc$onKeyPressed = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$visible = VCNT$ - 3;
            VOFF$rotate = VCNT$ - 2;
            VOFF$onKeyPressed = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public boolean get$visible() { return $visible; }
    public boolean set$visible(boolean v) { return $visible = v; }
    public float get$rotate() { return loc$rotate.getAsFloat(); }
    public float set$rotate(float v) { return loc$rotate.setAsFloat(v); }
    public FloatVariable loc$rotate() { return loc$rotate; }
    public Function1<Void, ? super KeyEvent> get$onKeyPressed() { return loc$onKeyPressed.get(); }
    public Function1<Void, ? super KeyEvent> set$onKeyPressed(Function1<Void, ? super KeyEvent> v) {
        return loc$onKeyPressed.set(v);
    }

    // An object literal sets or defaults each variable once, so no flags are kept.
    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -3: $visible = true; return;
            case -2: loc$rotate.setDefault(); return;
            case -1: loc$onKeyPressed.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    /** Draws the node unless it is hidden. */
    public void paint(Graphics2D g) {
        if ($visible) draw$(g);
    }

    /** What the node itself draws. */
    protected void draw$(Graphics2D g) {}

    /** Hands a key press to onKeyPressed. */
    public void keyPressed(KeyEvent e) {
        Function1<Void, ? super KeyEvent> handler = get$onKeyPressed();
        if (handler != null) handler.invoke(e);
    }

    public Node() { this(false); initialize$(); }
    public Node(boolean dummy) { super(dummy); }
}
