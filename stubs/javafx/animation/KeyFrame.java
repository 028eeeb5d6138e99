// Stand-in for the JavaFX 1.x runtime's javafx.animation.KeyFrame (no registry serves it): the time
// of a key frame and the action a Swing-timer Timeline runs then.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.ObjectVariable;
import javafx.lang.Duration;

/**
 * Keeps only time and action, while the JavaFX KeyFrame also carries key values and canSkip, so a
 * frame here animates no values.
 */
public class KeyFrame extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$time = 0;
    public static int VOFF$action = 1;
    public ObjectVariable<Duration> loc$time = ObjectVariable.make();
    public ObjectVariable<Function0<Void>> loc$action = ObjectVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$time = VCNT$ - 2;
            VOFF$action = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public Duration get$time() { return loc$time.get(); }
    public Duration set$time(Duration v) { return loc$time.set(v); }
    public ObjectVariable<Duration> loc$time() { return loc$time; }
    public Function0<Void> get$action() { return loc$action.get(); }
    public Function0<Void> set$action(Function0<Void> v) { return loc$action.set(v); }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -2: loc$time.setDefault(); return;
            case -1: loc$action.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    public KeyFrame() { this(false); initialize$(); }
    public KeyFrame(boolean dummy) { super(dummy); }
}
