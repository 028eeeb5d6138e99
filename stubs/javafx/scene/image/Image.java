// Stand-in for the JavaFX 1.x runtime's javafx.scene.image.Image (no registry serves it): the picture
// at url, read with ImageIO when the image is completed, for Swing to draw.
package javafx.scene.image;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.ObjectVariable;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.imageio.ImageIO;

public class Image extends FXBase {
    public static int VCNT$ = -1;
    public static int VOFF$url = 0;
    public ObjectVariable<String> loc$url = ObjectVariable.make();
    private BufferedImage picture;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$url = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() { return VCNT$(); }

    public String get$url() { return loc$url.get(); }
    public String set$url(String v) { return loc$url.set(v); }

    public void applyDefaults$(int varNum) {
        if (varNum - VCNT$ == -1) loc$url.setDefault();
        else super.applyDefaults$(varNum);
    }

    /** Reads the picture; it stays null when url cannot be read. */
    public void postInit$() {
        try {
            picture = ImageIO.read(new URL(get$url()));
        } catch (Exception e) {
            picture = null;
        }
    }

    /** The picture read, or null. */
    public BufferedImage bufferedImage() { return picture; }

    public Image() { this(false); initialize$(); }
    public Image(boolean dummy) { super(dummy); }
}
