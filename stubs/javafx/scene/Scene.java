// Stand-in for the JavaFX 1.x runtime's javafx.scene.Scene (no registry serves it): a Swing panel
// that draws the content nodes in order, sizes width and height after itself and hands key presses
// to every content node.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import javax.swing.JPanel;
import javax.swing.Timer;
import javafx.scene.input.KeyEvent;

public class Scene extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$content = 0;
    public static int VOFF$width = 1;
    public static int VOFF$height = 2;
    public SequenceVariable<Node> loc$content = SequenceVariable.make();
    public FloatVariable loc$width = FloatVariable.make();
    public FloatVariable loc$height = FloatVariable.make();
    private final JPanel panel = new JPanel() {
        // redrawn every 30 ms while on screen
        private final Timer repaint = new Timer(30, e -> repaint());

        public void addNotify() { super.addNotify(); repaint.start(); }

        public void removeNotify() { repaint.stop(); super.removeNotify(); }

        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            Sequence<Node> nodes = loc$content.getAsSequence();
            for (int i = 0; i < nodes.size(); i++) if (nodes.get(i) != null) nodes.get(i).paint(g2);
            g2.dispose();
        }
    };

    {
        panel.setBackground(Color.WHITE);
        panel.setFocusable(true);
        panel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) { sizeToPanel(); }

            public void componentShown(ComponentEvent e) { sizeToPanel(); }
        });
        panel.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                KeyEvent event = new KeyEvent(e);
                Sequence<Node> nodes = loc$content.getAsSequence();
                // Every content node hears every key press in this stub, unlike JavaFX, which
                // delivers a key event only to the node that has the focus and then up its
                // parents.
                for (int i = 0; i < nodes.size(); i++) if (nodes.get(i) != null) nodes.get(i).keyPressed(event);
            }
        });
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$content = VCNT$ - 3;
            VOFF$width = VCNT$ - 2;
            VOFF$height = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public SequenceVariable<Node> loc$content() { return loc$content; }
    public float get$width() { return loc$width.getAsFloat(); }
    public float set$width(float v) { return loc$width.setAsFloat(v); }
    public FloatVariable loc$width() { return loc$width; }
    public float get$height() { return loc$height.getAsFloat(); }
    public float set$height(float v) { return loc$height.setAsFloat(v); }
    public FloatVariable loc$height() { return loc$height; }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -3: loc$content.setDefault(); return;
            case -2: loc$width.setDefault(); return;
            case -1: loc$height.setDefault(); return;
            default: super.applyDefaults$(varNum);
        }
    }

    /** The panel the Stage shows. */
    public JPanel panel() { return panel; }

    /** width and height take the panel's size. */
    public void sizeToPanel() {
        loc$width.setAsFloat(panel.getWidth());
        loc$height.setAsFloat(panel.getHeight());
    }

    public Scene() { this(false); initialize$(); }
    public Scene(boolean dummy) { super(dummy); }
}
