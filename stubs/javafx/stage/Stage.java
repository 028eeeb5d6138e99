// Stand-in for the JavaFX 1.x runtime's javafx.stage.Stage (no registry serves it): a Swing JFrame
// showing the scene's panel; closing it ends the program.
package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import java.awt.GraphicsEnvironment;
import javafx.scene.Scene;
import javax.swing.JFrame;

public class Stage extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$title = 0;
    public static int VOFF$width = 1;
    public static int VOFF$height = 2;
    public static int VOFF$scene = 3;
    public ObjectVariable<String> loc$title = ObjectVariable.make();
    public FloatVariable loc$width = FloatVariable.make();
    public FloatVariable loc$height = FloatVariable.make();
    public ObjectVariable<Scene> loc$scene = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 4;
            VOFF$title = VCNT$ - 4;
            VOFF$width = VCNT$ - 3;
            VOFF$height = VCNT$ - 2;
            VOFF$scene = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public String get$title() { return loc$title.get(); }
    public String set$title(String v) { return loc$title.set(v); }
    public float get$width() { return loc$width.getAsFloat(); }
    public float set$width(float v) { return loc$width.setAsFloat(v); }
    public float get$height() { return loc$height.getAsFloat(); }
    public float set$height(float v) { return loc$height.setAsFloat(v); }
    public Scene get$scene() { return loc$scene.get(); }
    public Scene set$scene(Scene v) { return loc$scene.set(v); }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -4: loc$title.setDefault(); return;
            case -3: loc$width.setDefault(); return;
            case -2: loc$height.setDefault(); return;
            case -1: loc$scene.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    /** Opens the window (none without a display). */
    public void postInit$() {
        if (GraphicsEnvironment.isHeadless()) return;
        JFrame frame = new JFrame(get$title());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Scene scene = get$scene();
        if (scene != null) frame.setContentPane(scene.panel());
        frame.setSize(Math.round(get$width()), Math.round(get$height()));
        frame.setVisible(true);
        if (scene != null) {
            scene.sizeToPanel();
            scene.panel().requestFocusInWindow();
        }
    }

    public Stage() { this(false); initialize$(); }
    public Stage(boolean dummy) { super(dummy); }
}
