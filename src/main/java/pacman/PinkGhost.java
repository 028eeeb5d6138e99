/*
 * A ghost that picks its next move by distance to Pac-Man, heading toward him normally and away
 * from him while his imbaCounter is positive, and that animates with two frames loaded from files
 * beside the class. The static initializer resolves __FILE__ and __DIR__ once, and applyDefaults$
 * uses __DIR__ to build the two Image values held in the last two variable slots, whose indices
 * VCNT$() derives from Ghost's slot count. postInit$ then copies those frames into the inherited
 * normalImages and images sequences, sets the starting cell and direction, resets the position,
 * marks the ghost STOPPED and calls start.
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

import javafx.scene.image.Image;

@Public
public class PinkGhost extends Ghost implements FXObject {
    /**
     * Slot count for this class including Ghost's slots; -1 means VCNT$() has not computed it yet.
     */
    public static int VCNT$ = -1;
    /**
     * The initial 0 and 1 are overwritten with the last two slot indices once VCNT$() runs.
     */
    public static int VOFF$imgNormal1 = 0;
    public static int VOFF$imgNormal2 = 1;
    /**
     * Bit flags for this class's own variables: value 1 marks imgNormal1 as assigned and value 2
     * marks imgNormal2; the setters set them and isInitialized$ reads them.
     */
    int VFLGS$0 = 0;
    /**
     * Null until applyDefaults$ stores the pink1 frame here.
     */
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
    /**
     * Used as the prefix of both image URLs.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";

    static {
        // Class.forName can throw a checked exception, and rethrow$ lets it leave the static
        // initializer unwrapped.
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.PinkGhost"));
            // Null results become "" so that String.format never writes the text null into the
            // image URLs.
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    @Public
    public int chooseDirection() {
        // Stays 0 if no direction passes both the distance test and isPossibleDirection.
        int bestDirection = 0;
        float bestDistance = 0.0F;
        float distance = 0.0F;
        // With no maze or no Pac-Man, the target is (0, 0) and imbaCounter counts as 0, so the
        // ghost heads toward the origin.
        Pacman pacman = get$maze() != null ? get$maze().get$pacman() : null;
        float xPac = pacman != null ? pacman.get$x() : 0.0F;
        float yPac = pacman != null ? pacman.get$y() : 0.0F;

        // While Pac-Man is powered up, flee: pick the direction farthest from him
        if ((pacman != null ? pacman.get$imbaCounter() : 0) > 0) {
            // A direction replaces the current best only when it is strictly farther, so on a tie
            // the earlier one in the order 0, 90, 180, 270 wins, and a possible direction at
            // distance 0 is never chosen.
            bestDistance = 0.0F;
            IntArraySequence directionsBuilder = new IntArraySequence(4);
            directionsBuilder.add(0);
            directionsBuilder.add(90);
            directionsBuilder.add(180);
            directionsBuilder.add(270);
            Sequence<? extends Integer> directions = directionsBuilder;
            int limit = Sequences.size(directions);
            for (int index = 0; index < limit; index++) {
                int dir = directions.getAsInt(index);
                // Each axis gap between the next position and Pac-Man is truncated to an int
                // before squaring; for example, dx 3.7 and dy -4.2 become 3 and 4, giving sqrt(9 +
                // 16) = 5.
                distance = (float) Math.sqrt(Math.abs((int) (getNextX(dir) - xPac))
                        * Math.abs((int) (getNextX(dir) - xPac))
                        + Math.abs((int) (getNextY(dir) - yPac)) * Math.abs((int) (getNextY(dir) - yPac)));

                if (distance > bestDistance) {
                    // isPossibleDirection is checked only after the distance test, so a direction
                    // it rejects never becomes the best, however well it scores.
                    if (isPossibleDirection(dir)) {
                        bestDistance = distance;
                        bestDirection = dir;
                    }
                }
            }
        } // if (maze.pacman.imbaCounter > 0) end
        else {
            // Otherwise chase: pick the direction closest to him
            bestDistance = 1E08F;
            // The 1E08 starting value lets the first possible direction with a smaller distance
            // win.
            IntArraySequence directionsBuilder = new IntArraySequence(4);
            directionsBuilder.add(0);
            directionsBuilder.add(90);
            directionsBuilder.add(180);
            directionsBuilder.add(270);
            Sequence<? extends Integer> directions = directionsBuilder;
            int limit = Sequences.size(directions);
            for (int index = 0; index < limit; index++) {
                int dir = directions.getAsInt(index);
                distance = (float) Math.sqrt(Math.abs((int) (getNextX(dir) - xPac))
                        * Math.abs((int) (getNextX(dir) - xPac))
                        + Math.abs((int) (getNextY(dir) - yPac)) * Math.abs((int) (getNextY(dir) - yPac)));

                // Strict less-than keeps the earlier direction when two distances are equal.
                if (distance < bestDistance) {
                    if (isPossibleDirection(dir)) {
                        bestDistance = distance;
                        bestDirection = dir;
                    }
                }
            }
        } // else end

        return bestDirection;
    }

    /**
     * The count is computed once as Ghost's count plus two, and this class's images take the last
     * two indices; for example, a Ghost count of 20 gives VCNT$ 22 with offsets 20 and 21.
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
        // Going through VCNT$() makes sure the offsets are computed before the count is used.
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
        // Sets the flag that isInitialized$ reports for slot VCNT$ - 2.
        VFLGS$0 |= 1;
        $imgNormal1 = value;
        return value;
    }

    @Def
    @Public
    public ObjectVariable<Image> loc$imgNormal1() {
        // Each call wraps the current value in a new ObjectVariable.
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
        // This class's slots map to 0 and 1, and a negative result belongs to Ghost; for varNum =
        // VCNT$ - 1, localNum is 1 and the mask is 2, the bit that set$imgNormal2 sets.
        int localNum = varNum - (VCNT$ - 2);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        return (VFLGS$0 & 1 << (localNum & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // -2 and -1 select imgNormal1 and imgNormal2 as laid out by VCNT$(); every other slot is
        // handled by Ghost.
        switch (varNum - VCNT$) {
            case -2:
                {
                    // The true argument builds the Image without initializing it, so url can be
                    // set in the loop before complete$ finishes it, the same pattern as this
                    // class's boolean constructor.
                    Image image = new Image(true);
                    image.addTriggers$();
                    int count = image.count$();
                    int urlOffset = Image.VOFF$url;
                    // Each Image slot except url gets its own default, and url points at the pink1
                    // file under __DIR__.
                    for (int i = 0; i < count; i++) {
                        if (i == urlOffset) {
                            image.set$url(String.format("%sgfx/pink1.png", get$__DIR__()));
                        } else {
                            image.applyDefaults$(i);
                        }
                    }
                    image.complete$();
                    // Using the setter also records the slot as initialized.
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
                            image.set$url(String.format("%sgfx/pink2.png", get$__DIR__()));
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
        // Triggers are registered first, then defaults are applied to every slot, then the object
        // is completed.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public PinkGhost() {
        // this(false) builds only the Ghost part, and initialize$ then does what the boolean
        // constructor leaves to its caller.
        this(false);
        initialize$();
    }

    /**
     * Leaves initialization to the caller, who must run the trigger, default and complete steps,
     * as applyDefaults$ does for Image.
     */
    public PinkGhost(boolean dummy) {
        super(dummy);
    }

    @Override
    public void postInit$() {
        // Ghost's own post-initialization runs before this class fills the inherited sequences.
        super.postInit$();

        // The four normalImages slots alternate between the first and second frames.
        loc$normalImages().set(0, get$imgNormal1());
        loc$normalImages().set(1, get$imgNormal2());
        loc$normalImages().set(2, get$imgNormal1());
        loc$normalImages().set(3, get$imgNormal2());

        // images starts out with the same content as normalImages.
        loc$images().setAsSequence(loc$normalImages().getAsSequence());

        // The start cell and direction are set before resetPosition is called.
        set$initX(17);
        set$initY(13);
        set$initDirection(get$RIGHT());

        resetPosition();

        // The ghost is put in the STOPPED state before start is called.
        set$state(get$STOPPED());

        start();
    }

    /**
     * Rethrows any Throwable without wrapping by casting it to the inferred type parameter, which
     * Java treats as unchecked here; the RuntimeException return type only lets callers write
     * throw rethrow$(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
} // PinkGhost end
