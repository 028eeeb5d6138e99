// Stand-in for the JavaFX 1.x runtime's javafx.scene.image.ImageView (no registry serves it): draws
// an Image with Swing at (x, y), fitWidth wide, turned by rotate degrees about its centre.
package javafx.scene.image;

import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import javafx.scene.Node;

public class ImageView extends Node {
    public static int VCNT$ = -1;
    public static int VOFF$x = 3;
    public static int VOFF$y = 4;
    public static int VOFF$fitWidth = 5;
    public static int VOFF$image = 6;
    public static int VOFF$preserveRatio = 7;
    public static int VOFF$smooth = 8;
    public static int VOFF$cache = 9;
    public FloatVariable loc$x = FloatVariable.make();
    public FloatVariable loc$y = FloatVariable.make();
    public FloatVariable loc$fitWidth = FloatVariable.make();
    public ObjectVariable<Image> loc$image = ObjectVariable.make();
    public boolean $preserveRatio;
    public boolean $smooth;
    public boolean $cache;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Node.VCNT$() + 7;
            VOFF$x = VCNT$ - 7;
            VOFF$y = VCNT$ - 6;
            VOFF$fitWidth = VCNT$ - 5;
            VOFF$image = VCNT$ - 4;
            VOFF$preserveRatio = VCNT$ - 3;
            VOFF$smooth = VCNT$ - 2;
            VOFF$cache = VCNT$ - 1;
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
    public float get$fitWidth() { return loc$fitWidth.getAsFloat(); }
    public float set$fitWidth(float v) { return loc$fitWidth.setAsFloat(v); }
    public FloatVariable loc$fitWidth() { return loc$fitWidth; }
    public Image get$image() { return loc$image.get(); }
    public Image set$image(Image v) { return loc$image.set(v); }
    public ObjectVariable<Image> loc$image() { return loc$image; }
    public boolean get$preserveRatio() { return $preserveRatio; }
    public boolean set$preserveRatio(boolean v) { return $preserveRatio = v; }
    public boolean get$smooth() { return $smooth; }
    public boolean set$smooth(boolean v) { return $smooth = v; }
    public boolean get$cache() { return $cache; }
    public boolean set$cache(boolean v) { return $cache = v; }

    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -7: loc$x.setDefault(); return;
            case -6: loc$y.setDefault(); return;
            case -5: loc$fitWidth.setDefault(); return;
            case -4: loc$image.setDefault(); return;
            case -3: $preserveRatio = false; return;
            case -2: $smooth = false; return;
            case -1: $cache = false; return;
            default: super.applyDefaults$(varNum);
        }
    }

    /** fitWidth 0 draws the natural size; preserveRatio makes the height follow the width. */
    protected void draw$(Graphics2D g) {
        BufferedImage picture = get$image() != null ? get$image().bufferedImage() : null;
        if (picture == null) return;
        // Only fitWidth sizes the picture here; JavaFX's ImageView also has fitHeight and
        // viewport, which this stub lacks, so the height comes only from preserveRatio or the
        // natural size.
        float w = get$fitWidth() > 0 ? get$fitWidth() : picture.getWidth();
        float h = get$fitWidth() > 0 && $preserveRatio ? w * picture.getHeight() / picture.getWidth() : picture.getHeight();
        Graphics2D g2 = (Graphics2D) g.create();
        if ($smooth) g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.rotate(Math.toRadians(get$rotate()), get$x() + w / 2, get$y() + h / 2);
        g2.translate(get$x(), get$y());
        g2.scale(w / picture.getWidth(), h / picture.getHeight());
        g2.drawImage(picture, 0, 0, null);
        g2.dispose();
    }

    public ImageView() { this(false); initialize$(); }
    public ImageView(boolean dummy) { super(dummy); }
}
