// Stand-in for the JavaFX 1.x runtime's javafx.scene.CustomNode (no registry serves it): draws, with
// Swing, the node that create() returns, asked for once, when first needed.
package javafx.scene;

import java.awt.Graphics2D;
import javafx.scene.input.KeyEvent;

public abstract class CustomNode extends Node {
    public static int VCNT$ = -1;
    private boolean created;
    private Node node;

    public static int VCNT$() {
        if (VCNT$ == -1) VCNT$ = Node.VCNT$();
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    protected abstract Node create();

    private Node node() {
        if (!created) { created = true; node = create(); }
        return node;
    }

    protected void draw$(Graphics2D g) {
        if (node() != null) node.paint(g);
    }

    public void keyPressed(KeyEvent e) {
        super.keyPressed(e);
        if (node() != null) node.keyPressed(e);
    }

    public CustomNode() { this(false); initialize$(); }
    public CustomNode(boolean dummy) { super(dummy); }
}
