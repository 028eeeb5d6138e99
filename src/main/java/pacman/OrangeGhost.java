/*
 * Defines the orange ghost: its two normal-state images, its start position and heading, and a
 * choice of direction that wanders at random until Pacman is powered up and then flees. Its two
 * image variables come after Ghost's, at VCNT$ - 2 and VCNT$ - 1. isInitialized$, applyDefaults$
 * and loc$ dispatch on that offset and pass other numbers to Ghost. VFLGS$0 records which image
 * variables were set, and postInit$ fills the inherited image sequences, sets the starting values,
 * resets the position and starts the ghost.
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
public class OrangeGhost extends Ghost implements FXObject {

    /**
     * Stays -1 until VCNT$() computes the total and moves the two offsets to the end of Ghost's
     * variables.
     */
    public static int VCNT$ = -1;

    public static int VOFF$imgNormal1 = 0;

    public static int VOFF$imgNormal2 = 1;

    /**
     * Bit 0 marks imgNormal1 as set and bit 1 marks imgNormal2.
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

    /**
     * Directory prefix for the image URLs, filled in by the static block; it stays empty when the
     * runtime returns null.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";

    static {
        // Resolves this class's file and directory once, at class loading; any failure is rethrown
        // unchanged through rethrow$.
        try {
            String fileTmp = PseudoVariables.get__FILE__(Class.forName("pacman.OrangeGhost"));
            OrangeGhost.set$__FILE__(fileTmp != null ? fileTmp : "");
            String dirTmp = PseudoVariables.get__DIR__(OrangeGhost.get$__FILE__());
            OrangeGhost.set$__DIR__(dirTmp != null ? dirTmp : "");
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Wanders randomly (never straight back) while Pacman is not powered up,
     * otherwise picks the possible direction that leads farthest from Pacman.
     */
    @Override
    @Public
    public int chooseDirection() {
        float distance = 0.0F;
        float pacmanY = 0.0F;
        float pacmanX = 0.0F;
        float maxDistance = 0.0F;
        int bestDirection = 0;

        Pacman pacman = get$maze() != null ? get$maze().get$pacman() : null;
        pacmanX = pacman != null ? pacman.get$x() : 0.0F;
        pacmanY = pacman != null ? pacman.get$y() : 0.0F;
        distance = 0.0F;
        // A null Pacman counts as a counter of 0, so the ghost wanders.
        if ((pacman != null ? pacman.get$imbaCounter() : 0) <= 0) {
            // Excluded direction: 0 gives 180, 180 gives 0, 270 gives 90, and 90 gives 270.
            int oldDir = (get$direction() + 180) % 360;
            // A fresh generator seeded with the current time is made on each call.
            Random random = new Random(System.currentTimeMillis());
            // nextDouble() × 4 truncated gives 0 to 3, so the result is 0, 90, 180 or 270; draws
            // repeat until it is neither the reverse heading nor blocked.
            bestDirection = (int) (random.nextDouble() * 4.0) * 90;
            while (bestDirection == oldDir || !isPossibleDirection(bestDirection)) {
                bestDirection = (int) (random.nextDouble() * 4.0) * 90;
            }
            return bestDirection;
        }

        // Fleeing: the headings are tried in the order 0, 90, 180, 270, and the allowed one whose
        // next position lies farthest from Pacman wins.
        maxDistance = 0.0F;
        IntArraySequence dirSeqBuilder = new IntArraySequence(4);
        dirSeqBuilder.add(0);
        dirSeqBuilder.add(90);
        dirSeqBuilder.add(180);
        dirSeqBuilder.add(270);
        Sequence<? extends Integer> dirSeq = dirSeqBuilder;
        int size = Sequences.size(dirSeq);
        for (int pos = 0; pos < size; pos++) {
            int dir = dirSeq.getAsInt(pos);
            // Each coordinate difference is truncated to an int before squaring, so differences of
            // 3.7 and 4.2 give sqrt(9 + 16) = 5.
            distance = (float) Math.sqrt(Math.abs((int) (getNextX(dir) - pacmanX)) * Math.abs((int) (getNextX(dir) - pacmanX))
                    + Math.abs((int) (getNextY(dir) - pacmanY)) * Math.abs((int) (getNextY(dir) - pacmanY)));
            // The strict comparison keeps the earlier heading on a tie; if no heading is possible
            // or every distance is 0, bestDirection stays 0.
            if (distance > maxDistance && isPossibleDirection(dir)) {
                maxDistance = distance;
                bestDirection = dir;
            }
        }
        return bestDirection;
    }

    /**
     * Adds two variables to Ghost's count once and puts the images at the last two indices; if
     * Ghost has 20, the total is 22 and the offsets are 20 and 21.
     */
    public static int VCNT$() {
        if (OrangeGhost.VCNT$ == -1) {
            OrangeGhost.VCNT$ = Ghost.VCNT$() + 2;
            OrangeGhost.VOFF$imgNormal1 = OrangeGhost.VCNT$ - 2;
            OrangeGhost.VOFF$imgNormal2 = OrangeGhost.VCNT$ - 1;
        }
        return OrangeGhost.VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Def
    @Public
    public Image get$imgNormal1() {
        return this.$imgNormal1;
    }

    @Def
    @Public
    public Image set$imgNormal1(Image value) {
        VFLGS$0 |= 1;
        this.$imgNormal1 = value;
        return value;
    }

    @Def
    @Public
    public ObjectVariable<Image> loc$imgNormal1() {
        return ObjectVariable.make(this.$imgNormal1);
    }

    @Def
    @Public
    public Image get$imgNormal2() {
        return this.$imgNormal2;
    }

    @Def
    @Public
    public Image set$imgNormal2(Image value) {
        VFLGS$0 |= 2;
        this.$imgNormal2 = value;
        return value;
    }

    @Def
    @Public
    public ObjectVariable<Image> loc$imgNormal2() {
        return ObjectVariable.make(this.$imgNormal2);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__FILE__() {
        return OrangeGhost.$__FILE__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__FILE__(String value) {
        OrangeGhost.$__FILE__ = value;
        return value;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__FILE__() {
        return ObjectVariable.make(OrangeGhost.$__FILE__);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__DIR__() {
        return OrangeGhost.$__DIR__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__DIR__(String value) {
        OrangeGhost.$__DIR__ = value;
        return value;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__DIR__() {
        return ObjectVariable.make(OrangeGhost.$__DIR__);
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // Offset 0 is imgNormal1 and 1 is imgNormal2; negative offsets belong to Ghost. The & 0x1f
        // keeps the shift within an int's 32 bits.
        int ioff = varNum - (OrangeGhost.VCNT$ - 2);
        if (ioff < 0) {
            return super.isInitialized$(varNum);
        }
        return (this.VFLGS$0 & (1 << (ioff & 0x1f))) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // For -2 and -1, each image gets an Image whose url is the class directory followed by
        // gfx/orange1.png or gfx/orange2.png; the Image's other variables keep their defaults.
        switch (varNum - OrangeGhost.VCNT$) {
            case -2: {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int imageVar = 0; imageVar < count; imageVar++) {
                    if (imageVar == urlOffset) {
                        image.set$url(String.format("%sgfx/orange1.png", OrangeGhost.get$__DIR__()));
                    } else {
                        image.applyDefaults$(imageVar);
                    }
                }
                image.complete$();
                this.set$imgNormal1(image);
                return;
            }

            case -1: {
                Image image = new Image(true);
                image.addTriggers$();
                int count = image.count$();
                int urlOffset = Image.VOFF$url;
                for (int imageVar = 0; imageVar < count; imageVar++) {
                    if (imageVar == urlOffset) {
                        image.set$url(String.format("%sgfx/orange2.png", OrangeGhost.get$__DIR__()));
                    } else {
                        image.applyDefaults$(imageVar);
                    }
                }
                image.complete$();
                this.set$imgNormal2(image);
                return;
            }

            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        switch (varNum - OrangeGhost.VCNT$) {
            case -2:
                return this.loc$imgNormal1();

            case -1:
                return this.loc$imgNormal2();

            default:
                return super.loc$(varNum);
        }
    }

    @Override
    public void initialize$() {
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }

    /**
     * Runs full initialisation; OrangeGhost(boolean) skips it so a caller can drive the steps
     * itself.
     */
    public OrangeGhost() {
        this(false);
        initialize$();
    }

    public OrangeGhost(boolean dummy) {
        super(dummy);
    }

    @Override
    public void postInit$() {
        super.postInit$();
        // The normal animation alternates the two images across four slots, and images then takes
        // a copy of that sequence.
        this.loc$normalImages().set(0, this.get$imgNormal1());
        this.loc$normalImages().set(1, this.get$imgNormal2());
        this.loc$normalImages().set(2, this.get$imgNormal1());
        this.loc$normalImages().set(3, this.get$imgNormal2());
        this.loc$images().setAsSequence(this.loc$normalImages().getAsSequence());
        // The starting values are set before resetPosition so it can use them; the ghost is put in
        // STOPPED before start() is called.
        this.set$initDirection(this.get$DOWN());

        this.set$initX(17);

        this.set$initY(16);

        this.resetPosition();
        this.set$state(this.get$STOPPED());
        this.start();
    }

    /**
     * Under erasure the cast to T does nothing at run time, so the original Throwable is thrown
     * unwrapped; the return type only lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
