/*
 * Shows a cherry picture at a maze cell: grid coordinates x and y are turned into pixel positions
 * imgX and imgY through DataModel.getX and getY. An ImageView built in applyDefaults$ binds its
 * position to those pixels minus half of the maze's imgSize, and its width to imgSize, so the
 * picture is centred on the cell and fills it. Each variable keeps a plain field or a Location,
 * and the VFLGS$0 bits record which ones were set explicitly, so defaults fill only the rest. The
 * no-argument constructor runs initialize$ (triggers, defaults, completion), and create then hands
 * the built view to the scene.
 */
package pacman;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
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

import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

@Public
public class Cherry extends CustomNode implements FXObject {
    /**
     * -1 means the offsets below have not been worked out yet; VCNT$() replaces it and every
     * offset on first call.
     */
    public static int VCNT$ = -1;
    public static int VOFF$x = 0;
    public static int VOFF$y = 1;
    public static int VOFF$imgX = 2;
    public static int VOFF$imgY = 3;
    public static int VOFF$maze = 4;
    public static int VOFF$cherryCounter = 5;
    public static int VOFF$CHERRY_TIME = 6;
    public static int VOFF$pacman$Cherry$cherryImage = 7;
    /**
     * One bit per variable, set by its setter: x 1, y 2, imgX 4, imgY 8, maze 0x10, cherryCounter
     * 0x20, CHERRY_TIME 0x40, cherryImage 0x80. applyDefaults$ and isInitialized$ read these bits.
     */
    int VFLGS$0 = 0;
    @Public
    @SourceName("x")
    public int $x = 0;
    @Public
    @SourceName("x")
    public IntVariable loc$x;
    @Public
    @SourceName("y")
    public int $y = 0;
    @Public
    @SourceName("y")
    public IntVariable loc$y;
    /**
     * Created eagerly, unlike x and y, because the image view's x binding reads it through
     * loc$imgX().
     */
    @Public
    @SourceName("imgX")
    public FloatVariable loc$imgX = FloatVariable.make();
    @Public
    @SourceName("imgY")
    public FloatVariable loc$imgY = FloatVariable.make();
    @Public
    @SourceName("maze")
    public ObjectVariable<Maze> loc$maze = ObjectVariable.make();
    @Public
    @SourceName("cherryCounter")
    public int $cherryCounter = 0;
    @Public
    @SourceName("cherryCounter")
    public IntVariable loc$cherryCounter;
    /**
     * applyDefaults$ always writes 260 here; loc$CHERRY_TIME() returns a fresh variable holding a
     * copy, so changes through it do not reach this field.
     */
    @Def
    @Public
    @SourceName("CHERRY_TIME")
    public int $CHERRY_TIME = 0;
    @ScriptPrivate
    @SourceName("cherryImage")
    public ImageView $pacman$Cherry$cherryImage = null;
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
    /**
     * Cached by GETMAP$javafx$scene$image$ImageView on first use.
     */
    static short[] MAP$javafx$scene$image$ImageView;

    static {
        try {
            // Class.forName can throw a checked exception, which rethrow$ passes on unchanged; a
            // null file or directory is stored as "" so later string building gets no null.
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.Cherry"));
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Protected
    public Node create() {
        // Returns null if called before applyDefaults$ has built the view.
        return get$pacman$Cherry$cherryImage();
    }

    @Public
    public float refresh(Cherry cherry) {
        // Works on the argument, not on this. With x = 3, getX gives (3 + 2) * 16 = 80. With a
        // null argument both positions are computed for cell 0 but nothing is stored, and 0 is
        // returned.
        float newX = (float) DataModel.getX(cherry != null ? cherry.get$x() : 0.0);
        if (cherry != null) {
            cherry.set$imgX(newX);
        }
        float newY = (float) DataModel.getY(cherry != null ? cherry.get$y() : 0.0);
        // Returns the imgY value just stored, as set$imgY returns it.
        return cherry != null ? cherry.set$imgY(newY) : 0.0F;
    }

    // This class's variables are numbered after those of CustomNode
    public static int VCNT$() {
        // If CustomNode.VCNT$() returned N, the total becomes N + 8, x takes offset N and
        // cherryImage N + 7, in the same order the switches below use as -8 to -1.
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 8;
            VOFF$x = VCNT$ - 8;
            VOFF$y = VCNT$ - 7;
            VOFF$imgX = VCNT$ - 6;
            VOFF$imgY = VCNT$ - 5;
            VOFF$maze = VCNT$ - 4;
            VOFF$cherryCounter = VCNT$ - 3;
            VOFF$CHERRY_TIME = VCNT$ - 2;
            VOFF$pacman$Cherry$cherryImage = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public int get$x() {
        // Reads through the Location once loc$x() has created one, so bound values are seen.
        if (loc$x != null) {
            return loc$x.getAsInt();
        }
        return $x;
    }

    @Public
    public int set$x(int value) {
        // Marks x as set so applyDefaults$ leaves it alone.
        VFLGS$0 |= 1;
        if (loc$x != null) {
            return loc$x.setAsInt(value);
        }
        $x = value;
        return value;
    }

    @Public
    public IntVariable loc$x() {
        // Created lazily and seeded with the current plain value, so nothing written before is
        // lost.
        if (loc$x == null) {
            loc$x = IntVariable.make($x);
        }
        return loc$x;
    }

    @Public
    public int get$y() {
        if (loc$y != null) {
            return loc$y.getAsInt();
        }
        return $y;
    }

    @Public
    public int set$y(int value) {
        VFLGS$0 |= 2;
        if (loc$y != null) {
            return loc$y.setAsInt(value);
        }
        $y = value;
        return value;
    }

    @Public
    public IntVariable loc$y() {
        if (loc$y == null) {
            loc$y = IntVariable.make($y);
        }
        return loc$y;
    }

    @Public
    public float get$imgX() {
        return loc$imgX.getAsFloat();
    }

    @Public
    public float set$imgX(float value) {
        // Marks imgX as set, which stops applyDefaults$ from computing it from x.
        VFLGS$0 |= 4;
        return loc$imgX.setAsFloat(value);
    }

    @Public
    public FloatVariable loc$imgX() {
        return loc$imgX;
    }

    @Public
    public float get$imgY() {
        return loc$imgY.getAsFloat();
    }

    @Public
    public float set$imgY(float value) {
        VFLGS$0 |= 8;
        return loc$imgY.setAsFloat(value);
    }

    @Public
    public FloatVariable loc$imgY() {
        return loc$imgY;
    }

    @Public
    public Maze get$maze() {
        return loc$maze.get();
    }

    @Public
    public Maze set$maze(Maze value) {
        // Marks maze as set; the bindings on the image view read maze through this same Location.
        VFLGS$0 |= 0x10;
        return loc$maze.set(value);
    }

    @Public
    public ObjectVariable<Maze> loc$maze() {
        return loc$maze;
    }

    @Public
    public int get$cherryCounter() {
        if (loc$cherryCounter != null) {
            return loc$cherryCounter.getAsInt();
        }
        return $cherryCounter;
    }

    @Public
    public int set$cherryCounter(int value) {
        VFLGS$0 |= 0x20;
        if (loc$cherryCounter != null) {
            return loc$cherryCounter.setAsInt(value);
        }
        $cherryCounter = value;
        return value;
    }

    @Public
    public IntVariable loc$cherryCounter() {
        if (loc$cherryCounter == null) {
            loc$cherryCounter = IntVariable.make($cherryCounter);
        }
        return loc$cherryCounter;
    }

    @Def
    @Public
    public int get$CHERRY_TIME() {
        return $CHERRY_TIME;
    }

    @Def
    @Public
    public int set$CHERRY_TIME(int value) {
        VFLGS$0 |= 0x40;
        $CHERRY_TIME = value;
        return value;
    }

    @Def
    @Public
    public IntVariable loc$CHERRY_TIME() {
        return IntVariable.make($CHERRY_TIME);
    }

    @ScriptPrivate
    public ImageView get$pacman$Cherry$cherryImage() {
        return $pacman$Cherry$cherryImage;
    }

    @ScriptPrivate
    public ImageView set$pacman$Cherry$cherryImage(ImageView value) {
        // Only applyDefaults$ calls this in the code shown, after the view is complete.
        VFLGS$0 |= 0x80;
        $pacman$Cherry$cherryImage = value;
        return value;
    }

    @ScriptPrivate
    public ObjectVariable<ImageView> loc$pacman$Cherry$cherryImage() {
        // A new variable per call holding a copy, not linked to the field.
        return ObjectVariable.make($pacman$Cherry$cherryImage);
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
        // Turns a global offset into 0..7 for this class; for example VCNT$ - 6 gives 2, bit 4,
        // which is imgX. Negative results belong to CustomNode. VCNT$ must already be computed for
        // this subtraction to be right.
        int varLocalNum = varNum - (VCNT$ - 8);
        if (varLocalNum < 0) {
            return super.isInitialized$(varNum);
        }
        // The & 0x1f keeps the shift inside an int's 32 bits.
        return (VFLGS$0 & 1 << (varLocalNum & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Each case runs only if its flag bit is clear, so explicit values win. The one exception
        // is CHERRY_TIME, which is always set.
        switch (varNum - VCNT$) {
            case -8:
                if ((VFLGS$0 & 1) == 0 && loc$x != null) {
                    loc$x.setDefault();
                }
                return;
            case -7:
                if ((VFLGS$0 & 2) == 0 && loc$y != null) {
                    loc$y.setDefault();
                }
                return;
            case -6:
                if ((VFLGS$0 & 4) == 0) {
                    // Default pixel position from the grid: x = 3 gives 80.0, while x left at 0
                    // gives 32.0.
                    set$imgX((float) DataModel.getX(get$x()));
                }
                return;
            case -5:
                if ((VFLGS$0 & 8) == 0) {
                    set$imgY((float) DataModel.getY(get$y()));
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x10) == 0) {
                    loc$maze.setDefault();
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x20) == 0 && loc$cherryCounter != null) {
                    loc$cherryCounter.setDefault();
                }
                return;
            case -2:
                {
                    set$CHERRY_TIME(260);
                    return;
                }
            case -1:
                if ((VFLGS$0 & 0x80) == 0) {
                    // The view is built with the dummy constructor so this loop can supply each
                    // variable before complete$; every variable not listed in the map is
                    // defaulted.
                    ImageView imageView = new ImageView(true);
                    imageView.addTriggers$();
                    int count = imageView.count$();
                    // map[i] is a code 1 to 7 for the overridden ImageView variables and falls to
                    // default for the rest.
                    short[] map = GETMAP$javafx$scene$image$ImageView();
                    for (int i = 0; i < count; i++) {
                        switch (map[i]) {
                            case 1:
                                {
                                    // x is bound to imgX - maze.imgSize / 2
                                    imageView.loc$x()
                                            .bind(false,
                                            new _SBECL(0, loc$imgX(),
                                            FloatVariable.make(false,
                                            new _SBECL(1,
                                            Locations.makeBoundSelect(TypeInfo.Float, false,
                                            new _SBECL<>(2, loc$maze(), null, null, 1)), IntConstant.make(2), null, 3),
                                            new DependencySource[0]), null, 3), new DependencySource[0]);
                                    // For example, imgX 80 and imgSize 16 give 80 - 16 / 2 = 72.0.
                                    // The division is done in float, so an imgSize of 15 gives
                                    // 7.5, not 7.
                                    break;
                                }
                            case 2:
                                {
                                    // y is bound to imgY - maze.imgSize / 2
                                    imageView.loc$y()
                                            .bind(false,
                                            new _SBECL(4, loc$imgY(),
                                            FloatVariable.make(false,
                                            new _SBECL(5,
                                            Locations.makeBoundSelect(TypeInfo.Float, false,
                                            new _SBECL<>(6, loc$maze(), null, null, 1)), IntConstant.make(2), null, 3),
                                            new DependencySource[0]), null, 3), new DependencySource[0]);
                                    break;
                                }
                            case 3:
                                {
                                    // Built the same way: url is __DIR__ followed by
                                    // gfx/cherry.png, and all other Image variables take their
                                    // defaults.
                                    Image image = new Image(true);
                                    image.addTriggers$();
                                    int imageCount = image.count$();
                                    int urlOffset = Image.VOFF$url;
                                    for (int j = 0; j < imageCount; j++) {
                                        if (j == urlOffset) {
                                            image.set$url(String.format("%sgfx/cherry.png", get$__DIR__()));
                                        } else {
                                            image.applyDefaults$(j);
                                        }
                                    }
                                    image.complete$();
                                    imageView.set$image(image);
                                    break;
                                }
                            case 4:
                                {
                                    // Width follows maze.imgSize; with preserveRatio set below,
                                    // the height scales with it.
                                    imageView.loc$fitWidth()
                                            .bind(false,
                                            Locations.makeBoundSelect(TypeInfo.Float, false,
                                            new _SBECL<>(8, loc$maze(), null, null, 1)));
                                    break;
                                }
                            case 5:
                                {
                                    imageView.set$preserveRatio(true);
                                    break;
                                }
                            case 6:
                                {
                                    imageView.set$smooth(true);
                                    break;
                                }
                            case 7:
                                {
                                    imageView.set$cache(true);
                                    break;
                                }
                            default:
                                imageView.applyDefaults$(i);
                                break;
                        }
                    }
                    // Completed before being stored, so create never returns a half-built view.
                    imageView.complete$();
                    set$pacman$Cherry$cherryImage(imageView);
                }
                return;
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    @Override
    public Location loc$(int varNum) {
        // Same offset layout as applyDefaults$; CHERRY_TIME and cherryImage give copies, not the
        // live fields.
        switch (varNum - VCNT$) {
            case -8:
                return loc$x();
            case -7:
                return loc$y();
            case -6:
                return loc$imgX();
            case -5:
                return loc$imgY();
            case -4:
                return loc$maze();
            case -3:
                return loc$cherryCounter();
            case -2:
                return loc$CHERRY_TIME();
            case -1:
                return loc$pacman$Cherry$cherryImage();
            default:
                return super.loc$(varNum);
        }
    }

    public static short[] GETMAP$javafx$scene$image$ImageView() {
        // The order of this offset array must match case codes 1 to 7 in applyDefaults$: x, y,
        // image, fitWidth, preserveRatio, smooth, cache.
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$x, ImageView.VOFF$y, ImageView.VOFF$image, ImageView.VOFF$fitWidth,
                ImageView.VOFF$preserveRatio, ImageView.VOFF$smooth, ImageView.VOFF$cache}))
                : MAP$javafx$scene$image$ImageView;
    }

    public void initialize$() {
        // Triggers are added before defaults run, and complete$ comes last, once every variable
        // has its value.
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public Cherry() {
        this(false);
        initialize$();
    }

    /**
     * Does not initialize; a caller using this constructor must run initialize$ or the same steps
     * itself.
     */
    public Cherry(boolean dummy) {
        super(dummy);
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause; the return type only allows call sites to write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class _SBECL<T> extends SBECL<T> {
        public void compute() {
            // ids 0 and 4 subtract the offset from the pixel position, 1 and 5 divide a float by
            // an int, and 2, 6 and 8 read the maze's imgSize Location. maze must be non-null
            // whenever these run, since the result of get() is dereferenced.
            switch (id) {
                case 0:
                    pushValue(((FloatLocation) arg$0).getAsFloat() - ((FloatLocation) arg$1).getAsFloat());
                    break;
                case 1:
                    pushValue(((FloatLocation) arg$0).getAsFloat() / ((IntLocation) arg$1).getAsInt());
                    break;
                case 2:
                    pushValue(((Maze) ((ObjectLocation) arg$0).get()).loc$imgSize());
                    break;
                case 4:
                    pushValue(((FloatLocation) arg$0).getAsFloat() - ((FloatLocation) arg$1).getAsFloat());
                    break;
                case 5:
                    pushValue(((FloatLocation) arg$0).getAsFloat() / ((IntLocation) arg$1).getAsInt());
                    break;
                case 6:
                    pushValue(((Maze) ((ObjectLocation) arg$0).get()).loc$imgSize());
                    break;
                case 8:
                    pushValue(((Maze) ((ObjectLocation) arg$0).get()).loc$imgSize());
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
