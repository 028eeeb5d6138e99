/*
 * Drives a ghost one tick at a time and lets it use Subject's behaviour, whose state is kept in
 * this object's fields. move() asks the subclass for a direction only when the ghost stands
 * exactly on a cell. It then moves x and y to the next cell at once, while currentImage counts the
 * ticks until the picture arrives there. Subject's functions are static Subject methods that
 * receive this object and work through the get$/set$ accessors below. Each variable has a number
 * (VOFF$), a bit in VFLGS$0, and a case in applyDefaults$ and loc$, and these must stay in step.
 * Construction runs addTriggers$, then applyDefaults$, then complete$.
 */
package pacman;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntConstant;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;

import javafx.animation.Timeline;
import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * Base of the four ghosts: a figure that mixes in Subject and, at each cell, takes the direction
 * its subclass chooses. Subject's variables come first, numbered after CustomNode's, then
 * normalImages and images.
 */
@Public
abstract public class Ghost extends CustomNode implements FXObject, Subject$Mixin {
    /**
     * -1 means the count has not been worked out yet. The VOFF$ values below start as local
     * indexes 0 to 24, and VCNT$() rewrites them to absolute numbers, so read them only after
     * VCNT$() has run.
     */
    public static int VCNT$ = -1;
    public static int VOFF$maze = 0, VOFF$NORMAL_SPEED = 1, VOFF$imgX = 2, VOFF$imgY = 3, VOFF$x = 4, VOFF$y = 5;
    public static int VOFF$initX = 6, VOFF$initY = 7, VOFF$pacman$Subject$image = 8, VOFF$UP = 9, VOFF$RIGHT = 10;
    public static int VOFF$DOWN = 11, VOFF$LEFT = 12, VOFF$direction = 13, VOFF$initDirection = 14, VOFF$STOPPED = 15;
    public static int VOFF$MOVING = 16, VOFF$PAUSED = 17, VOFF$DEAD = 18, VOFF$state = 19, VOFF$currentImage = 20;
    public static int VOFF$saveDirection = 21, VOFF$timeline = 22, VOFF$normalImages = 23, VOFF$images = 24;
    /**
     * One bit per variable in the order above, set by its setter: maze=1, NORMAL_SPEED=2, ...,
     * timeline=0x400000, normalImages=0x800000, images=0x1000000.
     */
    int VFLGS$0 = 0;

    // Subject's variables, declared as Subject declares them
    @Public @SourceName("maze") public ObjectVariable<Maze> loc$maze = ObjectVariable.<Maze>make();
    @Public @SourceName("NORMAL_SPEED") public IntVariable loc$NORMAL_SPEED = IntVariable.make();
    @Public @SourceName("imgX") public FloatVariable loc$imgX = FloatVariable.make();
    @Public @SourceName("imgY") public FloatVariable loc$imgY = FloatVariable.make();
    /**
     * Variables with both a $ field and a loc$ field hold a plain value until loc$x() is first
     * asked for. From then on the getter and setter go through the variable and leave the field
     * alone.
     */
    @Public @SourceName("x") public int $x = 0;
    @Public @SourceName("x") public IntVariable loc$x;
    @Public @SourceName("y") public int $y = 0;
    @Public @SourceName("y") public IntVariable loc$y;
    @Public @SourceName("initX") public int $initX = 0;
    @Public @SourceName("initX") public IntVariable loc$initX;
    @Public @SourceName("initY") public int $initY = 0;
    @Public @SourceName("initY") public IntVariable loc$initY;
    /**
     * The node create() returns. The applyDefaults$ case -17 builds it with its position, picture
     * and width bound to this object's variables.
     */
    @ScriptPrivate @SourceName("image") public ImageView $pacman$Subject$image = null;
    /**
     * These constants start at 0 and take their values from Subject's defaults during
     * applyDefaults$. Their setters exist only so that step can write them.
     */
    @Def @Public @SourceName("UP") public int $UP = 0;
    @Def @Public @SourceName("RIGHT") public int $RIGHT = 0;
    @Def @Public @SourceName("DOWN") public int $DOWN = 0;
    @Def @Public @SourceName("LEFT") public int $LEFT = 0;
    /**
     * Variables created eagerly, such as direction and currentImage, are always read through their
     * location. currentImage, imgX, imgY and maze have to be, because the ImageView bindings
     * depend on them.
     */
    @Public @SourceName("direction") public IntVariable loc$direction = IntVariable.make();
    @Public @SourceName("initDirection") public int $initDirection = 0;
    @Public @SourceName("initDirection") public IntVariable loc$initDirection;
    @Def @Public @SourceName("STOPPED") public int $STOPPED = 0;
    @Def @Public @SourceName("MOVING") public int $MOVING = 0;
    @Def @Public @SourceName("PAUSED") public int $PAUSED = 0;
    @Def @Public @SourceName("DEAD") public int $DEAD = 0;
    @Public @SourceName("state") public int $state = 0;
    @Public @SourceName("state") public IntVariable loc$state;
    @Public @SourceName("currentImage") public IntVariable loc$currentImage = IntVariable.make();
    @Public @SourceName("saveDirection") public int $saveDirection = 0;
    @Public @SourceName("saveDirection") public IntVariable loc$saveDirection;
    @Public @SourceName("timeline") public Timeline $timeline = null;
    @Public @SourceName("timeline") public ObjectVariable<Timeline> loc$timeline;
    // Ghost's own: the four pictures of the ghost and the ones shown (set by the subclasses)
    @Public @SourceName("normalImages") public SequenceVariable<Image> loc$normalImages = SequenceVariable.<Image>make();
    @Public @SourceName("images") public SequenceVariable<Image> loc$images = SequenceVariable.<Image>make();
    /**
     * Filled on the first call of GETMAP$javafx$scene$image$ImageView() and reused afterwards.
     */
    static short[] MAP$javafx$scene$image$ImageView;

    /**
     * Each subclass picks the direction to take from the cell it stands on.
     */
    @Public
    public abstract int chooseDirection();

    /**
     * One tick: at a cell (currentImage 0) take the chosen direction and, unless a wall is there,
     * make the next cell the ghost's cell; then a quarter step towards it.
     */
    @Public
    public void move() {
        // Only a MOVING ghost advances. In STOPPED, PAUSED or DEAD the tick does nothing, and
        // currentImage keeps its value, so a ghost paused between cells resumes where it stopped.
        if (get$state() != get$MOVING()) {
            return;
        }
        // currentImage 0 means the ghost's picture has reached its logical cell (x, y), so a new
        // direction can be chosen.
        if (get$currentImage() == 0) {
            set$direction(chooseDirection());
            // Runs after the choice and before the wall test, so the test sees whatever position
            // checkPortal leaves.
            checkPortal();
            // A blocked direction returns before goStep and before currentImage changes. The ghost
            // therefore stays at image 0 and chooses again on the next tick.
            if (!isPossibleDirection(get$direction())) {
                return;
            }
            // The logical cell jumps ahead at once, and the picture follows over the next ticks
            // through goStep.
            set$x(getNextX(get$direction()));
            set$y(getNextY(get$direction()));
        }
        goStep();
        // Counts 0, 1, 2, 3 and back to 0, so a new direction is chosen every fourth moving tick,
        // and images[currentImage] changes with each step.
        set$currentImage((get$currentImage() + 1) % 4);
    }

    /**
     * The scene node is the ImageView made in applyDefaults$, so the defaults must have run before
     * the scene asks for it.
     */
    @Protected
    public Node create() {
        return get$pacman$Subject$image();
    }

    // Subject's functions
    @Public public void start() { Subject.start$impl(this); }
    /**
     * Each of these passes this object to Subject's implementation, which reads and writes this
     * ghost through its accessors. Maze calls refresh with each figure in turn.
     */
    @Public public Timeline createTimeline() { return Subject.createTimeline$impl(this); }
    @Public public void goStep() { Subject.goStep$impl(this); }
    @Public public boolean isPossibleDirection(int d) { return Subject.isPossibleDirection$impl(this, d); }
    @Public public void checkPortal() { Subject.checkPortal$impl(this); }
    @Public public int resetPosition() { return Subject.resetPosition$impl(this); }
    @Public public int getNextX(int d) { return Subject.getNextX$impl(this, d); }
    @Public public int getNextY(int d) { return Subject.getNextY$impl(this, d); }
    @Public public int refresh(Subject$Mixin s) { return Subject.refresh$impl(this, s); }

    // This class's variables are numbered after those of CustomNode
    public static int VCNT$() {
        // Worked out once, on first use: this class takes the 25 numbers after CustomNode's. For
        // example, if CustomNode.VCNT$() is N, then maze is N and images is N+24.
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 25;
            VOFF$maze = VCNT$ - 25; VOFF$NORMAL_SPEED = VCNT$ - 24; VOFF$imgX = VCNT$ - 23; VOFF$imgY = VCNT$ - 22;
            VOFF$x = VCNT$ - 21; VOFF$y = VCNT$ - 20; VOFF$initX = VCNT$ - 19; VOFF$initY = VCNT$ - 18;
            VOFF$pacman$Subject$image = VCNT$ - 17; VOFF$UP = VCNT$ - 16; VOFF$RIGHT = VCNT$ - 15; VOFF$DOWN = VCNT$ - 14;
            VOFF$LEFT = VCNT$ - 13; VOFF$direction = VCNT$ - 12; VOFF$initDirection = VCNT$ - 11; VOFF$STOPPED = VCNT$ - 10;
            VOFF$MOVING = VCNT$ - 9; VOFF$PAUSED = VCNT$ - 8; VOFF$DEAD = VCNT$ - 7; VOFF$state = VCNT$ - 6;
            VOFF$currentImage = VCNT$ - 5; VOFF$saveDirection = VCNT$ - 4; VOFF$timeline = VCNT$ - 3;
            VOFF$normalImages = VCNT$ - 2; VOFF$images = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * The loops that build objects step i from 0 to count$() and visit every variable of the
     * class, inherited ones included.
     */
    public int count$() {
        return VCNT$();
    }

    /**
     * Getters and setters of eagerly created variables always go through the location. Each setter
     * first sets the variable's bit, which applyDefaults$ and isInitialized$ test.
     */
    @Public public Maze get$maze() { return loc$maze.get(); }
    @Public public Maze set$maze(Maze value) { VFLGS$0 |= 0x1; return loc$maze.set(value); }
    @Public public ObjectVariable<Maze> loc$maze() { return loc$maze; }
    @Public public int get$NORMAL_SPEED() { return loc$NORMAL_SPEED.getAsInt(); }
    @Public public int set$NORMAL_SPEED(int value) { VFLGS$0 |= 0x2; return loc$NORMAL_SPEED.setAsInt(value); }
    @Public public IntVariable loc$NORMAL_SPEED() { return loc$NORMAL_SPEED; }
    @Public public float get$imgX() { return loc$imgX.getAsFloat(); }
    @Public public float set$imgX(float value) { VFLGS$0 |= 0x4; return loc$imgX.setAsFloat(value); }
    @Public public FloatVariable loc$imgX() { return loc$imgX; }
    @Public public float get$imgY() { return loc$imgY.getAsFloat(); }
    @Public public float set$imgY(float value) { VFLGS$0 |= 0x8; return loc$imgY.setAsFloat(value); }
    @Public public FloatVariable loc$imgY() { return loc$imgY; }
    /**
     * Reads the variable if loc$x() has created it, and otherwise reads the plain field.
     */
    @Public public int get$x() { return loc$x != null ? loc$x.getAsInt() : $x; }
    @Public public int set$x(int value) { VFLGS$0 |= 0x10; return loc$x != null ? loc$x.setAsInt(value) : ($x = value); }
    /**
     * The new variable is seeded with the current $x, so no value is lost when the object switches
     * from the field to the variable.
     */
    @Public public IntVariable loc$x() { return loc$x != null ? loc$x : (loc$x = IntVariable.make($x)); }
    @Public public int get$y() { return loc$y != null ? loc$y.getAsInt() : $y; }
    @Public public int set$y(int value) { VFLGS$0 |= 0x20; return loc$y != null ? loc$y.setAsInt(value) : ($y = value); }
    @Public public IntVariable loc$y() { return loc$y != null ? loc$y : (loc$y = IntVariable.make($y)); }
    @Public public int get$initX() { return loc$initX != null ? loc$initX.getAsInt() : $initX; }
    @Public public int set$initX(int value) { VFLGS$0 |= 0x40; return loc$initX != null ? loc$initX.setAsInt(value) : ($initX = value); }
    @Public public IntVariable loc$initX() { return loc$initX != null ? loc$initX : (loc$initX = IntVariable.make($initX)); }
    @Public public int get$initY() { return loc$initY != null ? loc$initY.getAsInt() : $initY; }
    @Public public int set$initY(int value) { VFLGS$0 |= 0x80; return loc$initY != null ? loc$initY.setAsInt(value) : ($initY = value); }
    @Public public IntVariable loc$initY() { return loc$initY != null ? loc$initY : (loc$initY = IntVariable.make($initY)); }
    @ScriptPrivate public ImageView get$pacman$Subject$image() { return $pacman$Subject$image; }
    @ScriptPrivate public ImageView set$pacman$Subject$image(ImageView value) { VFLGS$0 |= 0x100; return $pacman$Subject$image = value; }
    /**
     * Returns a new variable on each call. Setting that variable does not write
     * $pacman$Subject$image, because set$pacman$Subject$image writes only the field.
     */
    @ScriptPrivate public ObjectVariable<ImageView> loc$pacman$Subject$image() { return ObjectVariable.make($pacman$Subject$image); }
    /**
     * Constants follow the same pattern: a field, a setter that marks the bit, and a fresh
     * IntVariable copy on each loc$ call.
     */
    @Def @Public public int get$UP() { return $UP; }
    @Def @Public public int set$UP(int value) { VFLGS$0 |= 0x200; return $UP = value; }
    @Def @Public public IntVariable loc$UP() { return IntVariable.make($UP); }
    @Def @Public public int get$RIGHT() { return $RIGHT; }
    @Def @Public public int set$RIGHT(int value) { VFLGS$0 |= 0x400; return $RIGHT = value; }
    @Def @Public public IntVariable loc$RIGHT() { return IntVariable.make($RIGHT); }
    @Def @Public public int get$DOWN() { return $DOWN; }
    @Def @Public public int set$DOWN(int value) { VFLGS$0 |= 0x800; return $DOWN = value; }
    @Def @Public public IntVariable loc$DOWN() { return IntVariable.make($DOWN); }
    @Def @Public public int get$LEFT() { return $LEFT; }
    @Def @Public public int set$LEFT(int value) { VFLGS$0 |= 0x1000; return $LEFT = value; }
    @Def @Public public IntVariable loc$LEFT() { return IntVariable.make($LEFT); }
    @Public public int get$direction() { return loc$direction.getAsInt(); }
    @Public public int set$direction(int value) { VFLGS$0 |= 0x2000; return loc$direction.setAsInt(value); }
    @Public public IntVariable loc$direction() { return loc$direction; }
    @Public public int get$initDirection() { return loc$initDirection != null ? loc$initDirection.getAsInt() : $initDirection; }
    @Public public int set$initDirection(int value) { VFLGS$0 |= 0x4000; return loc$initDirection != null ? loc$initDirection.setAsInt(value) : ($initDirection = value); }
    @Public public IntVariable loc$initDirection() { return loc$initDirection != null ? loc$initDirection : (loc$initDirection = IntVariable.make($initDirection)); }
    @Def @Public public int get$STOPPED() { return $STOPPED; }
    @Def @Public public int set$STOPPED(int value) { VFLGS$0 |= 0x8000; return $STOPPED = value; }
    @Def @Public public IntVariable loc$STOPPED() { return IntVariable.make($STOPPED); }
    @Def @Public public int get$MOVING() { return $MOVING; }
    @Def @Public public int set$MOVING(int value) { VFLGS$0 |= 0x10000; return $MOVING = value; }
    @Def @Public public IntVariable loc$MOVING() { return IntVariable.make($MOVING); }
    @Def @Public public int get$PAUSED() { return $PAUSED; }
    @Def @Public public int set$PAUSED(int value) { VFLGS$0 |= 0x20000; return $PAUSED = value; }
    @Def @Public public IntVariable loc$PAUSED() { return IntVariable.make($PAUSED); }
    @Def @Public public int get$DEAD() { return $DEAD; }
    @Def @Public public int set$DEAD(int value) { VFLGS$0 |= 0x40000; return $DEAD = value; }
    @Def @Public public IntVariable loc$DEAD() { return IntVariable.make($DEAD); }
    @Public public int get$state() { return loc$state != null ? loc$state.getAsInt() : $state; }
    @Public public int set$state(int value) { VFLGS$0 |= 0x80000; return loc$state != null ? loc$state.setAsInt(value) : ($state = value); }
    @Public public IntVariable loc$state() { return loc$state != null ? loc$state : (loc$state = IntVariable.make($state)); }
    @Public public int get$currentImage() { return loc$currentImage.getAsInt(); }
    @Public public int set$currentImage(int value) { VFLGS$0 |= 0x100000; return loc$currentImage.setAsInt(value); }
    @Public public IntVariable loc$currentImage() { return loc$currentImage; }
    @Public public int get$saveDirection() { return loc$saveDirection != null ? loc$saveDirection.getAsInt() : $saveDirection; }
    @Public public int set$saveDirection(int value) { VFLGS$0 |= 0x200000; return loc$saveDirection != null ? loc$saveDirection.setAsInt(value) : ($saveDirection = value); }
    @Public public IntVariable loc$saveDirection() { return loc$saveDirection != null ? loc$saveDirection : (loc$saveDirection = IntVariable.make($saveDirection)); }
    /**
     * Same lazy pattern as x: the field serves until loc$timeline() creates the variable.
     */
    @Public public Timeline get$timeline() { return loc$timeline != null ? loc$timeline.get() : $timeline; }
    @Public public Timeline set$timeline(Timeline value) { VFLGS$0 |= 0x400000; return loc$timeline != null ? loc$timeline.set(value) : ($timeline = value); }
    @Public public ObjectVariable<Timeline> loc$timeline() { return loc$timeline != null ? loc$timeline : (loc$timeline = ObjectVariable.make($timeline)); }
    /**
     * The two sequences have only location accessors. Subclasses fill them, and
     * images[currentImage] is what the ImageView shows.
     */
    @Public public SequenceVariable<Image> loc$normalImages() { return loc$normalImages; }
    @Public public SequenceVariable<Image> loc$images() { return loc$images; }

    /**
     * For a number in this class's range, the variable's bit is tested. For example, maze at
     * VCNT$-25 gives local 0 and bit 0x1, and saveDirection at VCNT$-4 gives local 21 and bit
     * 0x200000. Lower numbers go to CustomNode. `& 0x1f` keeps the shift within 0 to 31, and all
     * 25 bits fit in one int.
     */
    @Override
    public boolean isInitialized$(int varNum) {
        int varLocalNum = varNum - (VCNT$ - 25);
        if (varLocalNum < 0) {
            return super.isInitialized$(varNum);
        }
        return (VFLGS$0 & 1 << (varLocalNum & 0x1f)) != 0;
    }

    /**
     * Subject's variables take Subject's defaults, but its image is the bound ImageView built here.
     * A variable whose bit is set (by the object literal) keeps its value.
     */
    @Override
    public void applyDefaults$(int varNum) {
        // Offsets -25 to -1 are this class's variables in VOFF$ order. Any other number belongs to
        // CustomNode and falls to the default case. In each case, a set bit means the object
        // literal already gave the value, and the default is skipped.
        switch (varNum - VCNT$) {
            case -25: if ((VFLGS$0 & 0x1) == 0) Subject.applyDefaults$maze(this); return;
            case -24: if ((VFLGS$0 & 0x2) == 0) Subject.applyDefaults$NORMAL_SPEED(this); return;
            case -23: if ((VFLGS$0 & 0x4) == 0) Subject.applyDefaults$imgX(this); return;
            case -22: if ((VFLGS$0 & 0x8) == 0) Subject.applyDefaults$imgY(this); return;
            case -21: if ((VFLGS$0 & 0x10) == 0) Subject.applyDefaults$x(this); return;
            case -20: if ((VFLGS$0 & 0x20) == 0) Subject.applyDefaults$y(this); return;
            case -19: if ((VFLGS$0 & 0x40) == 0) Subject.applyDefaults$initX(this); return;
            case -18: if ((VFLGS$0 & 0x80) == 0) Subject.applyDefaults$initY(this); return;
            case -17:
                if ((VFLGS$0 & 0x100) == 0) {
                    // Built without initialization; each variable is set or defaulted, then completed
                    ImageView imageView = new ImageView(true);
                    // The same three steps as initialize$, but done one variable at a time, so the
                    // chosen ImageView variables get values here and the rest get ImageView's own
                    // defaults.
                    imageView.addTriggers$();
                    int count = imageView.count$();
                    // Maps each ImageView variable number to case 1 to 7, following the list in
                    // GETMAP$. Unlisted variables fall to the default case.
                    short[] map = GETMAP$javafx$scene$image$ImageView();
                    for (int i = 0; i < count; i++) {
                        switch (map[i]) {
                            // Case 1 builds a tree of _SBECL expressions: id 2 selects
                            // maze.imgSize, id 1 halves it, and id 0 subtracts that from imgX.
                            // With imgX 100 and imgSize 24, x is 100 - 12 = 88, so the picture's
                            // left edge sits half a picture left of imgX. The x value follows
                            // changes to imgX, to imgSize, or to which maze is set.
                            case 1:
                                // x is bound to imgX - maze.imgSize / 2
                                imageView.loc$x().bind(false, new _SBECL(0, loc$imgX(),
                                        FloatVariable.make(false, new _SBECL(1,
                                        Locations.makeBoundSelect(TypeInfo.Float, false, new _SBECL<>(2, loc$maze(), null, null, 1)),
                                        IntConstant.make(2), null, 3), new DependencySource[0]), null, 3), new DependencySource[0]);
                                break;
                            // Same tree as x, on imgY. With imgY 60 and imgSize 24, y is 48.
                            case 2:
                                // y is bound to imgY - maze.imgSize / 2
                                imageView.loc$y().bind(false, new _SBECL(0, loc$imgY(),
                                        FloatVariable.make(false, new _SBECL(1,
                                        Locations.makeBoundSelect(TypeInfo.Float, false, new _SBECL<>(2, loc$maze(), null, null, 1)),
                                        IntConstant.make(2), null, 3), new DependencySource[0]), null, 3), new DependencySource[0]);
                                break;
                            // Case 3 uses id 3. When move() advances currentImage, or a subclass
                            // refills images, the shown picture changes without further code.
                            case 3:
                                // image is bound to images[currentImage]
                                imageView.loc$image().bind(false, new _SBECL(3, loc$images(), loc$currentImage(), null, 3), new DependencySource[0]);
                                break;
                            // Together with preserveRatio in case 5, the picture is as wide as
                            // maze.imgSize and its height keeps the image's proportions.
                            case 4:
                                // fitWidth follows maze.imgSize
                                imageView.loc$fitWidth().bind(false,
                                        Locations.makeBoundSelect(TypeInfo.Float, false, new _SBECL<>(2, loc$maze(), null, null, 1)));
                                break;
                            case 5: imageView.set$preserveRatio(true); break;
                            case 6: imageView.set$smooth(true); break;
                            case 7: imageView.set$cache(true); break;
                            default: imageView.applyDefaults$(i); break;
                        }
                    }
                    // complete$ runs only after every ImageView variable has a value or a binding.
                    imageView.complete$();
                    // Goes through the setter, so bit 0x100 is set and the image is not built a
                    // second time.
                    set$pacman$Subject$image(imageView);
                }
                return;
            case -16: if ((VFLGS$0 & 0x200) == 0) Subject.applyDefaults$UP(this); return;
            case -15: if ((VFLGS$0 & 0x400) == 0) Subject.applyDefaults$RIGHT(this); return;
            case -14: if ((VFLGS$0 & 0x800) == 0) Subject.applyDefaults$DOWN(this); return;
            case -13: if ((VFLGS$0 & 0x1000) == 0) Subject.applyDefaults$LEFT(this); return;
            case -12: if ((VFLGS$0 & 0x2000) == 0) Subject.applyDefaults$direction(this); return;
            case -11: if ((VFLGS$0 & 0x4000) == 0) Subject.applyDefaults$initDirection(this); return;
            case -10: if ((VFLGS$0 & 0x8000) == 0) Subject.applyDefaults$STOPPED(this); return;
            case -9: if ((VFLGS$0 & 0x10000) == 0) Subject.applyDefaults$MOVING(this); return;
            case -8: if ((VFLGS$0 & 0x20000) == 0) Subject.applyDefaults$PAUSED(this); return;
            case -7: if ((VFLGS$0 & 0x40000) == 0) Subject.applyDefaults$DEAD(this); return;
            case -6: if ((VFLGS$0 & 0x80000) == 0) Subject.applyDefaults$state(this); return;
            case -5: if ((VFLGS$0 & 0x100000) == 0) Subject.applyDefaults$currentImage(this); return;
            case -4: if ((VFLGS$0 & 0x200000) == 0) Subject.applyDefaults$saveDirection(this); return;
            case -3: if ((VFLGS$0 & 0x400000) == 0) Subject.applyDefaults$timeline(this); return;
            case -2: return; // normalImages and images start empty; the subclass's postInit$ fills them
            // The images case does nothing either, leaving the sequence as it was made.
            case -1: return;
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    /**
     * Maps a variable number to its location by the same offsets as applyDefaults$. For lazily
     * backed variables, asking here creates the variable.
     */
    @Override
    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -25: return loc$maze();
            case -24: return loc$NORMAL_SPEED();
            case -23: return loc$imgX();
            case -22: return loc$imgY();
            case -21: return loc$x();
            case -20: return loc$y();
            case -19: return loc$initX();
            case -18: return loc$initY();
            case -17: return loc$pacman$Subject$image();
            case -16: return loc$UP();
            case -15: return loc$RIGHT();
            case -14: return loc$DOWN();
            case -13: return loc$LEFT();
            case -12: return loc$direction();
            case -11: return loc$initDirection();
            case -10: return loc$STOPPED();
            case -9: return loc$MOVING();
            case -8: return loc$PAUSED();
            case -7: return loc$DEAD();
            case -6: return loc$state();
            case -5: return loc$currentImage();
            case -4: return loc$saveDirection();
            case -3: return loc$timeline();
            case -2: return loc$normalImages();
            case -1: return loc$images();
            default: return super.loc$(varNum);
        }
    }

    /**
     * The case numbers in applyDefaults$ follow the order of this array.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        // Built once and cached in the static field. The ImageView variables listed get case
        // numbers 1 to 7 in list order, and ImageView.VCNT$() sizes the map.
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$x, ImageView.VOFF$y, ImageView.VOFF$image, ImageView.VOFF$fitWidth,
                ImageView.VOFF$preserveRatio, ImageView.VOFF$smooth, ImageView.VOFF$cache}))
                : MAP$javafx$scene$image$ImageView;
    }

    public void addTriggers$() {
        // CustomNode's steps come first and Subject's second. The same order holds in userInit$
        // and postInit$.
        super.addTriggers$();
        Subject.addTriggers$(this);
    }

    public void userInit$() {
        super.userInit$();
        Subject.userInit$(this);
    }

    public void postInit$() {
        super.postInit$();
        Subject.postInit$(this);
    }

    public void initialize$() {
        // Triggers are added before any defaults are applied, and complete$ comes last, once every
        // variable holds its value.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public Ghost() {
        // Builds the object without initialization and then runs it in full.
        this(false);
        initialize$();
    }

    public Ghost(boolean dummy) {
        // Skips initialization. A caller using it must run addTriggers$, applyDefaults$ and
        // complete$ itself, as the ImageView step in applyDefaults$ does for its node.
        super(dummy);
    }

    /**
     * id 0: arg$0 - arg$1 (floats), 1: arg$0 / arg$1 (float by int), 2: selects maze.imgSize,
     * 3: images[currentImage].
     */
    private static class _SBECL<T> extends SBECL<T> {
        /**
         * Picks the operation by id and hands the result to pushValue. The binding framework calls
         * compute again when an argument it depends on changes.
         */
        public void compute() {
            switch (id) {
                case 0:
                    pushValue(((FloatLocation) arg$0).getAsFloat() - ((FloatLocation) arg$1).getAsFloat());
                    break;
                case 1:
                    pushValue(((FloatLocation) arg$0).getAsFloat() / ((IntLocation) arg$1).getAsInt());
                    break;
                case 2:
                    // Pushes the maze's imgSize variable itself, so the bound select follows that
                    // variable. The maze must be non-null when this is computed.
                    pushValue(((Maze) ((ObjectLocation) arg$0).get()).loc$imgSize());
                    break;
                case 3:
                    // Indexes the sequence by the current currentImage value.
                    pushValue(((SequenceVariable<?>) arg$0).get(((IntLocation) arg$1).getAsInt()));
                    break;
                default:
                    break;
            }
        }

        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }
    }
}
