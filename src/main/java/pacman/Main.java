/*
 * Opens the Pacman window and keeps its layout matched to the window size. javafx$run$ builds a
 * Stage whose scene holds a single Maze, stores stage, scene and maze in static fields, then binds
 * w and h to the scene's width and height through SizeListener selects. The listeners added in the
 * static block react to each change of w or h: they derive DataModel.CELL_SIZE from the scene
 * size, push image size, cell size and text position into the maze, and reinitialise its level.
 * They reach the scene and maze only through the static getters, so maze updates are skipped while
 * the maze is still null.
 */
package pacman;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Locations;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.stage.Stage;

@Public
public class Main extends FXBase implements FXObject {

    /**
     * Cached count of this class's variables; -1 means VCNT$() has not computed it yet.
     */
    public static int VCNT$ = -1;

    /**
     * Shared scene variable: the bound selects for w and h read the scene from it, and onChange
     * reads it through get$scene().
     */
    @Static
    @ScriptPrivate
    @SourceName("scene")
    public static ObjectVariable<Scene> loc$scene = ObjectVariable.make();

    /**
     * Set when javafx$run$ builds the Maze; while it is null, SizeListener skips every maze
     * update.
     */
    @Static
    @ScriptPrivate
    @SourceName("maze")
    public static Maze $maze = null;

    @Static
    @ScriptPrivate
    @SourceName("stage")
    public static Stage $stage = null;

    /**
     * Bound in javafx$run$ to the scene width; the static block's listener with id 0 reacts to its
     * changes.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("w")
    public static FloatVariable loc$w = FloatVariable.make();

    /**
     * Bound to the scene height; its change listener has id 1 and divides by 33 rather than 32.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("h")
    public static FloatVariable loc$h = FloatVariable.make();

    /**
     * Built lazily by GETMAP$javafx$stage$Stage(); maps each Stage variable index to the case
     * number used in javafx$run$.
     */
    static short[] MAP$javafx$stage$Stage;

    static {
        // recompute the cell size whenever the bound scene width or height changes
        loc$w().addChangeListener(new SizeListener<>(0, null, null, null));
        loc$h().addChangeListener(new SizeListener<>(1, null, null, null));
    }

    @Static
    @ScriptPrivate
    public static Scene get$scene() {
        return loc$scene.get();
    }

    @Static
    @ScriptPrivate
    public static Scene set$scene(Scene value) {
        return loc$scene.set(value);
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Scene> loc$scene() {
        return loc$scene;
    }

    @Static
    @ScriptPrivate
    public static Maze get$maze() {
        return Main.$maze;
    }

    @Static
    @ScriptPrivate
    public static Maze set$maze(Maze value) {
        Main.$maze = value;
        return value;
    }

    /**
     * Unlike loc$scene, which returns the shared variable, this makes a variable from the current
     * field value on each call.
     */
    @Static
    @ScriptPrivate
    public static ObjectVariable<Maze> loc$maze() {
        return ObjectVariable.make(Main.$maze);
    }

    @Static
    @ScriptPrivate
    public static Stage get$stage() {
        return Main.$stage;
    }

    @Static
    @ScriptPrivate
    public static Stage set$stage(Stage value) {
        Main.$stage = value;
        return value;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Stage> loc$stage() {
        return ObjectVariable.make(Main.$stage);
    }

    @Static
    @Def
    @ScriptPrivate
    public static float get$w() {
        return Main.loc$w.getAsFloat();
    }

    @Static
    @Def
    @ScriptPrivate
    public static float set$w(float value) {
        return Main.loc$w.setAsFloat(value);
    }

    @Static
    @Def
    @ScriptPrivate
    public static FloatVariable loc$w() {
        return Main.loc$w;
    }

    @Static
    @Def
    @ScriptPrivate
    public static float get$h() {
        return Main.loc$h.getAsFloat();
    }

    @Static
    @Def
    @ScriptPrivate
    public static float set$h(float value) {
        return Main.loc$h.setAsFloat(value);
    }

    @Static
    @Def
    @ScriptPrivate
    public static FloatVariable loc$h() {
        return Main.loc$h;
    }

    /**
     * Script entry point: builds the stage with the maze scene and binds w and h to the scene size.
     *
     * @param ARGS sequence of String arguments
     */
    @Static
    @Public
    public static Object javafx$run$(Sequence<? extends String> ARGS) {
        // Clears any scene and maze from an earlier run before the new ones are built.
        Main.set$scene(null);
        Main.set$maze(null);
        // The true flag defers initialisation so each variable can be set or defaulted one by one;
        // addTriggers$ must come before any set, and complete$ after the loop.
        Stage stage = new Stage(true);
        stage.addTriggers$();
        int stageCount = stage.count$();
        short[] stageMap = GETMAP$javafx$stage$Stage();
        // Cases 1 to 4 follow the order of the offsets given to GETMAP (title, width, height,
        // scene); every other Stage variable gets its default.
        for (int stageVar = 0; stageVar < stageCount; stageVar++) {
            switch (stageMap[stageVar]) {
                case 1: {
                    stage.set$title("Pacman");
                    break;
                }
                case 2: {
                    stage.set$width((float) DataModel.getX(32.0));
                    break;
                }
                case 3: {
                    stage.set$height((float) DataModel.getY(38.0));
                    break;
                }
                case 4: {
                    Scene scene = new Scene(true);
                    scene.addTriggers$();
                    int sceneCount = scene.count$();
                    int contentOffset = Scene.VOFF$content;
                    for (int sceneVar = 0; sceneVar < sceneCount; sceneVar++) {
                        // Only the content variable is set here; the scene's other variables keep
                        // their defaults.
                        if (sceneVar == contentOffset) {
                            SequenceVariable content = scene.loc$content();
                            ObjectArraySequence<Node> contentBuilder = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                            // set$maze returns its argument, so the new Maze is stored in $maze
                            // and becomes the scene's only content node in one step.
                            contentBuilder.add(Main.set$maze(new Maze()));
                            content.setAsSequence(contentBuilder);
                        } else {
                            scene.applyDefaults$(sceneVar);
                        }
                    }
                    scene.complete$();
                    // The scene is stored in loc$scene before the binds below, which select width
                    // and height from that variable.
                    stage.set$scene(Main.set$scene(scene));
                    break;
                }
                default:
                    stage.applyDefaults$(stageVar);
                    break;
            }
        }
        stage.complete$();

        Main.set$stage(stage);
        // The select with dependents 1 computes the scene width; binding w to it fires the width
        // listener registered in the static block.
        Main.loc$w().bind(false,
                Locations.makeBoundSelect(TypeInfo.Float, false, new SizeListener<>(0, Main.loc$scene(), null, null, 1)));
        // The same for h and the scene height; the bound value of h is returned as a Float unboxed
        // to float.
        return ((Float) Main.loc$h()
                .bind(false,
                Locations.makeBoundSelect(TypeInfo.Float, false, new SizeListener<>(1, Main.loc$scene(), null, null, 1))).get())
                .floatValue();
    }

    /**
     * Main adds no variables of its own, so its count equals FXBase's; it is computed once and
     * cached.
     */
    public static int VCNT$() {
        if (Main.VCNT$ == -1) {
            Main.VCNT$ = FXBase.VCNT$() + 0;
        }
        return Main.VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    /**
     * Built on first use and cached; makeInitMap$ receives Stage's total variable count and the
     * four offsets that javafx$run$ sets explicitly.
     */
    public static short[] GETMAP$javafx$stage$Stage() {
        if (MAP$javafx$stage$Stage == null) {
            MAP$javafx$stage$Stage = FXBase.makeInitMap$(Stage.VCNT$(),
                    new int[]{Stage.VOFF$title, Stage.VOFF$width, Stage.VOFF$height, Stage.VOFF$scene});
        }
        return MAP$javafx$stage$Stage;
    }

    public void initialize$() {
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }

    /**
     * Runs full initialisation; Main(boolean) skips it so a caller can drive addTriggers$,
     * applyDefaults$ and complete$ itself.
     */
    public Main() {
        this(false);
        initialize$();
    }

    public Main(boolean dummy) {
        super(dummy);
    }

    /**
     * Plays two roles chosen by id and constructor: with the scene variable as arg$0 it computes
     * the scene width (0) or height (1) for a bound select, and as a change listener it
     * recalculates the layout.
     */
    private static class SizeListener<T> extends SBECL<T> {

        @Override
        public void compute() {
            // The scene is read from arg$0 at each computation, so a replaced scene is picked up.
            switch (id) {
                case 0:
                    pushValue(((Scene) ((ObjectLocation) this.arg$0).get()).loc$width());
                    break;

                case 1:
                    pushValue(((Scene) ((ObjectLocation) this.arg$0).get()).loc$height());
                    break;

                default:
                    break;
            }
        }

        /**
         * The dependents count is used by the bound selects in javafx$run$; the four-argument form
         * below serves the static block's listeners.
         */
        private SizeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }

        @Override
        public void onChange(float oldValue, float newValue) {
            switch (id) {
                case 0: {
                    float max;
                    // Caps the board width at 29/32 of the height. Example: an 800 by 640 scene
                    // gives 640 × 29 / 32 = 580, which is below 800, so max is 580 and CELL_SIZE
                    // becomes 580 / 32 = 18.125.
                    if ((Main.get$scene() != null ? Main.get$scene().get$width() : 0.0F)
                            > (Main.get$scene() != null ? Main.get$scene().get$height() : 0.0F) * 29.0F / 32.0F) {
                        max = (Main.get$scene() != null ? Main.get$scene().get$height() : 0.0F) * 29.0F / 32.0F;
                    } else {
                        max = Main.get$scene() != null ? Main.get$scene().get$width() : 0.0F;
                    }

                    // CELL_SIZE is a shared static, so whichever of the two listeners runs last
                    // decides its value.
                    DataModel.CELL_SIZE = max / 32.0F;

                    // Sprites are one and a half cells wide; CELL_SIZE 20 gives an image size of
                    // 30.
                    float imgSize = (float) (DataModel.CELL_SIZE * 1.5);
                    if (Main.get$maze() != null) {
                        Main.get$maze().set$imgSize(imgSize);
                    }

                    double cellSize = DataModel.CELL_SIZE;
                    if (Main.get$maze() != null) {
                        Main.get$maze().set$cellSize(cellSize);
                    }

                    double yText = DataModel.getY(33.0);
                    if (Main.get$maze() != null) {
                        Main.get$maze().set$yText(yText);
                    }

                    // The level is reinitialised last, after image size, cell size and text
                    // position are updated, so initLevel sees the new values.
                    if (Main.get$maze() != null) {
                        Main.get$maze().initLevel(true);
                    }
                    break;
                }

                case 1: {
                    float max;
                    if ((Main.get$scene() != null ? Main.get$scene().get$width() : 0.0F)
                            > (Main.get$scene() != null ? Main.get$scene().get$height() : 0.0F) * 29.0F / 32.0F) {
                        max = (Main.get$scene() != null ? Main.get$scene().get$height() : 0.0F) * 29.0F / 32.0F;
                    } else {
                        max = Main.get$scene() != null ? Main.get$scene().get$width() : 0.0F;
                    }

                    // Same bound as the width case but divided by 33: a 640 by 760 scene gives max
                    // 640 (760 × 29 / 32 = 688.75 is larger) and a CELL_SIZE of about 19.39.
                    DataModel.CELL_SIZE = max / 33.0F;

                    float imgSize = (float) (DataModel.CELL_SIZE * 1.5);
                    if (Main.get$maze() != null) {
                        Main.get$maze().set$imgSize(imgSize);
                    }

                    double cellSize = DataModel.CELL_SIZE;
                    if (Main.get$maze() != null) {
                        Main.get$maze().set$cellSize(cellSize);
                    }

                    double yText = DataModel.getY(33.0);
                    if (Main.get$maze() != null) {
                        Main.get$maze().set$yText(yText);
                    }

                    if (Main.get$maze() != null) {
                        Main.get$maze().initLevel(true);
                    }
                    break;
                }

                // Any other id keeps the base listener behaviour.
                default:
                    super.onChange(oldValue, newValue);
                    break;
            }
        }

        private SizeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
