/*
 * Defines a ghost that builds two sprite images from files under the script's directory,
 * alternates them as its animation frames, then places itself at a start cell and starts. How it
 * picks a direction depends on the pacman's imbaCounter. While the counter is zero or below, it
 * takes a random possible direction that does not reverse its heading. Otherwise it takes the
 * possible direction whose next position lies farthest from the pacman. Its two image variables
 * are numbered after the parent's, and count$, applyDefaults$, loc$ and isInitialized$ all map
 * those numbers back to the fields.
 */
package pacman;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.sequence.IntArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.Random;

import javafx.scene.image.Image;

@Public
public class BlueGhost extends Ghost implements FXObject {
    /**
     * -1 marks the count as not yet computed; VCNT$() fills it and both offsets on its first call.
     */
    public static int VCNT$ = -1;
    public static int VOFF$imgNormal1 = 0;
    public static int VOFF$imgNormal2 = 1;
    /**
     * Bit 1 records that imgNormal1 was set and bit 2 that imgNormal2 was; isInitialized$ reads
     * these bits.
     */
    int VFLGS$0 = 0;
    @Def
    @Public
    @SourceName("imgNormal1")
    public Image $imgNormal1 = null;
    @Def
    @Public
    @SourceName("imgNormal2")
    public Image $imgNormal2 = null;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__FILE__")
    public static String $__FILE__ = "";
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";

    static {
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.BlueGhost"));
            // Null lookups become empty strings, so the image paths built from __DIR__ never get a
            // literal "null" prefix.
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
        } catch (Throwable undeclared) {
            // Checked exceptions such as those from Class.forName leave the static initializer
            // unwrapped through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    @Override
    @Public
    public int chooseDirection() {
        float distance = 0.0F;
        float xPac = 0.0F;
        float yPac = 0.0F;
        float bestDistance = 0.0F;
        int bestDirection = 0;

        // With no maze or pacman, the pacman counts as being at (0,0) with counter 0, so the
        // random branch runs.
        Pacman pacman = get$maze() != null ? get$maze().get$pacman() : null;
        xPac = pacman != null ? pacman.get$x() : 0.0F;
        yPac = pacman != null ? pacman.get$y() : 0.0F;
        distance = 0.0F;

        if ((pacman != null ? pacman.get$imbaCounter() : 0) <= 0) {
            // randomly, avoiding oldDir and impossible directions
            int oldDir = (get$direction() + 180) % 360;
            Random random = new Random(System.currentTimeMillis());
            // nextDouble is in [0,1), so times 4 truncates to 0..3, giving 0, 90, 180 or 270.
            bestDirection = (int) (random.nextDouble() * 4.0) * 90;
            // Redraws until the direction is neither the reverse nor blocked; this needs at least
            // one such direction to exist.
            while (bestDirection == oldDir || !isPossibleDirection(bestDirection)) {
                bestDirection = (int) (random.nextDouble() * 4.0) * 90;
            }
            return bestDirection;
        }

        // flee: take the possible direction that leads farthest away from pacman
        bestDistance = 0.0F;
        // Candidates are tried in the order 0, 90, 180, 270, and the strict comparison below keeps
        // the earlier one on ties.
        IntArraySequence directionsBuilder = new IntArraySequence(4);
        directionsBuilder.add(0);
        directionsBuilder.add(90);
        directionsBuilder.add(180);
        directionsBuilder.add(270);
        Sequence<? extends Integer> directions = directionsBuilder;
        int directionCount = Sequences.size(directions);
        for (int index = 0; index < directionCount; index++) {
            int dir = directions.getAsInt(index);
            // Each axis difference is truncated to int before squaring, e.g. a next position (3.7,
            // 5) against the pacman at (1, 1) gives 2 and 4, so the distance is sqrt(20), about
            // 4.47.
            distance = (float) Math.sqrt(Math.abs((int) (getNextX(dir) - xPac)) * Math.abs((int) (getNextX(dir) - xPac))
                    + Math.abs((int) (getNextY(dir) - yPac)) * Math.abs((int) (getNextY(dir) - yPac)));

            // bestDistance starts at 0, so a next position on top of the pacman never wins; if no
            // direction qualifies, 0 is returned.
            if (distance > bestDistance && isPossibleDirection(dir)) {
                bestDistance = distance;
                bestDirection = dir;
            }
        }

        return bestDirection;
    }

    /**
     * If Ghost.VCNT$() is 10, the count becomes 12, with imgNormal1 at 10 and imgNormal2 at 11.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Ghost.VCNT$() + 2;
            VOFF$imgNormal1 = VCNT$ - 2;
            VOFF$imgNormal2 = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Def
    @Public
    public Image get$imgNormal1() {
        return $imgNormal1;
    }

    @Def
    @Public
    public Image set$imgNormal1(Image value) {
        VFLGS$0 |= 1;
        $imgNormal1 = value;
        return value;
    }

    @Def
    @Public
    public ObjectVariable<Image> loc$imgNormal1() {
        return ObjectVariable.make($imgNormal1);
    }

    @Def
    @Public
    public Image get$imgNormal2() {
        return $imgNormal2;
    }

    @Def
    @Public
    public Image set$imgNormal2(Image value) {
        VFLGS$0 |= 2;
        $imgNormal2 = value;
        return value;
    }

    @Def
    @Public
    public ObjectVariable<Image> loc$imgNormal2() {
        return ObjectVariable.make($imgNormal2);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__FILE__() {
        return $__FILE__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__FILE__(String value) {
        $__FILE__ = value;
        return value;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__FILE__() {
        return ObjectVariable.make($__FILE__);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__DIR__() {
        return $__DIR__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__DIR__(String value) {
        $__DIR__ = value;
        return value;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__DIR__() {
        return ObjectVariable.make($__DIR__);
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // localNum is 0 for imgNormal1 and 1 for imgNormal2, which matches the flag bits the
        // setters set; lower numbers belong to Ghost.
        int localNum = varNum - (VCNT$ - 2);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        return (VFLGS$0 & 1 << (localNum & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Case -2 and case -1 are the two slots fixed by VCNT$(), e.g. varNum 10 and 11 when the
        // count is 12.
        switch (varNum - VCNT$) {
            case -2:
                {
                    // The url is set to __DIR__ plus the file name instead of being defaulted,
                    // every other image variable gets its default, and complete$ runs before the
                    // image is stored.
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%sgfx/blue1.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    set$imgNormal1(image);
                    return;
                }
            case -1:
                {
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%sgfx/blue2.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    set$imgNormal2(image);
                    return;
                }
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        // Uses the same offset mapping as applyDefaults$.
        switch (varNum - VCNT$) {
            case -2:
                return loc$imgNormal1();
            case -1:
                return loc$imgNormal2();
            default:
                return super.loc$(varNum);
        }
    }

    @Override
    public void initialize$() {
        // Triggers are attached before the defaults are applied, and completion comes last.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public BlueGhost() {
        this(false);
        initialize$();
    }

    /**
     * This constructor skips initialize$, so a caller using it must run initialize$ itself; the
     * no-argument constructor does.
     */
    public BlueGhost(boolean dummy) {
        super(dummy);
    }

    @Override
    public void postInit$() {
        super.postInit$();
        // The four normalImages slots alternate frame 1 and frame 2, and images then takes the
        // whole sequence, so both image variables must already hold their values.
        loc$normalImages().set(0, get$imgNormal1());
        loc$normalImages().set(1, get$imgNormal2());
        loc$normalImages().set(2, get$imgNormal1());
        loc$normalImages().set(3, get$imgNormal2());
        loc$images().setAsSequence(loc$normalImages().getAsSequence());

        // The start values are set before resetPosition moves the ghost to cell (12,16) facing
        // LEFT, and the state is STOPPED before start.
        set$initDirection(get$LEFT());
        set$initX(12);
        set$initY(16);
        resetPosition();
        set$state(get$STOPPED());
        start();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable unwrapped, and the return type lets
        // callers write it as throw rethrow$(...).
        throw (T) thrown;
    }
}
