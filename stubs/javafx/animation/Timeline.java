// Stand-in for the JavaFX 1.x runtime's javafx.animation.Timeline (no registry serves it): play()
// starts a Swing timer that runs the first key frame's action every key frame time.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import javafx.lang.Duration;
import javax.swing.Timer;

public class Timeline extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$repeatCount = 0;
    public static int VOFF$keyFrames = 1;
    public FloatVariable loc$repeatCount = FloatVariable.make();
    public SequenceVariable<KeyFrame> loc$keyFrames = SequenceVariable.make();
    private Timer timer;
    private int cycles;
    private boolean playing;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$repeatCount = VCNT$ - 2;
            VOFF$keyFrames = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public static int get$INDEFINITE() { return -1; }

    public float get$repeatCount() { return loc$repeatCount.getAsFloat(); }
    public float set$repeatCount(float v) { return loc$repeatCount.setAsFloat(v); }
    public SequenceVariable<KeyFrame> loc$keyFrames() { return loc$keyFrames; }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            // as in JavaFX, a timeline plays once unless told otherwise
            case -2: loc$repeatCount.setAsFloat(1.0F); return;
            case -1: loc$keyFrames.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    /** Starts the timer unless the timeline plays; the frame time is read again after every tick. */
    public void play() {
        if (playing) return;
        playing = true;
        cycles = 0;
        timer = new Timer(delay(), e -> tick());
        timer.setRepeats(false);
        timer.start();
    }

    private int delay() {
        KeyFrame frame = loc$keyFrames.get(0);
        Duration time = frame != null ? frame.get$time() : null;
        return Math.max(1, time != null ? Math.round(time.toMillis()) : 0);
    }

    private void tick() {
        KeyFrame frame = loc$keyFrames.get(0);
        Function0<Void> action = frame != null ? frame.get$action() : null;
        if (action != null) action.invoke();
        float repeat = get$repeatCount();
        if (frame == null || repeat >= 0 && ++cycles >= repeat) { playing = false; return; }
        timer.setInitialDelay(delay());
        timer.start();
    }

    public Timeline() { this(false); initialize$(); }
    public Timeline(boolean dummy) { super(dummy); }
}
