// Stand-in for the JavaFX 1.x runtime's javafx.scene.Group (no registry serves it): draws its
// content nodes in order with Swing.
package javafx.scene;

import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import java.awt.Graphics2D;
import javafx.scene.input.KeyEvent;

public class Group extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$content = 3;
    public SequenceVariable<Node> loc$content = SequenceVariable.make();

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 1;
            VOFF$content = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public SequenceVariable<Node> loc$content() { return loc$content; }

    public void applyDefaults$(int varNum) {
        if (varNum - VCNT$ == -1) loc$content.setDefault();
        else super.applyDefaults$(varNum);
    }

    /**
     * rotate is never applied when drawing in this stub, unlike JavaFX, which turns a node by that
     * many degrees about its centre.
     */
    protected void draw$(Graphics2D g) {
        Sequence<Node> nodes = loc$content.getAsSequence();
        for (int i = 0; i < nodes.size(); i++) if (nodes.get(i) != null) nodes.get(i).paint(g);
    }

    public void keyPressed(KeyEvent e) {
        super.keyPressed(e);
        Sequence<Node> nodes = loc$content.getAsSequence();
        // Every child gets each key press here, whereas JavaFX sends a key event only to the
        // focused node and then up through its parents.
        for (int i = 0; i < nodes.size(); i++) if (nodes.get(i) != null) nodes.get(i).keyPressed(e);
    }

    public Group() { this(false); initialize$(); }
    public Group(boolean dummy) { super(dummy); }
}
