/*
 * Lays out and runs the playing field: the level is kept in DataModel's static grid. initLevel
 * fills that grid and replaces the scene group's content with nodes drawn from it. keyPressed$
 * reads Pac-Man's state and sets the state of all five figures together. The defaults create
 * Pac-Man, the four ghosts and the cherry, each pointed at this maze, along with the group and the
 * score text. postInit$ then lays the first level, so every figure exists before initLevel runs.
 * Variables follow the same numbering scheme as the figures: a VOFF$ number, a bit in VFLGS$0, and
 * a case in applyDefaults$ and loc$.
 */
package pacman;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

/**
 * The playing field: lays out the level in DataModel, draws its walls and dots, holds the five
 * figures and the cherry, and steers Pac-Man from the keyboard. Its sixteen variables are numbered
 * after those of CustomNode.
 */
@Public
public class Maze extends CustomNode implements FXObject {
    /**
     * -1 until VCNT$() runs. The VOFF$ values start as local indexes 0 to 15 and are rewritten to
     * absolute numbers there.
     */
    public static int VCNT$ = -1;
    public static int VOFF$xPortal1 = 0;
    public static int VOFF$yPortal1 = 1;
    public static int VOFF$xPortal2 = 2;
    public static int VOFF$yPortal2 = 3;
    public static int VOFF$imgSize = 4;
    public static int VOFF$cellSize = 5;
    public static int VOFF$yText = 6;
    public static int VOFF$score = 7;
    public static int VOFF$pacman = 8;
    public static int VOFF$redGhost = 9;
    public static int VOFF$pinkGhost = 10;
    public static int VOFF$blueGhost = 11;
    public static int VOFF$orangeGhost = 12;
    public static int VOFF$cherry = 13;
    public static int VOFF$pacman$Maze$group = 14;
    public static int VOFF$pacman$Maze$scoreText = 15;
    /**
     * One bit per variable, in the order above: xPortal1=1 ... scoreText=0x8000.
     */
    int VFLGS$0 = 0;
    /**
     * The two portal cells. Their defaults, (0, 13) and (29, 13), are the two gaps initLevel
     * leaves in the border.
     */
    @Public @SourceName("xPortal1") public int $xPortal1 = 0;
    @Public @SourceName("yPortal1") public int $yPortal1 = 0;
    @Public @SourceName("xPortal2") public int $xPortal2 = 0;
    @Public @SourceName("yPortal2") public int $yPortal2 = 0;
    /**
     * Always backed by a variable, because the pictures' sizes are bound to it.
     */
    @Public @SourceName("imgSize") public FloatVariable loc$imgSize = FloatVariable.make();
    /**
     * Plain fields. loc$cellSize() and loc$yText() wrap the current value in a new
     * ObjectVariable<Double> on each call.
     */
    @Public @SourceName("cellSize") public double $cellSize = 0.0;
    @Public @SourceName("yText") public double $yText = 0.0;
    /**
     * Always backed by a variable, because the score line is bound to it.
     */
    @Public @SourceName("score") public IntVariable loc$score = IntVariable.make();
    /**
     * Null until applyDefaults$ creates each figure through figure$ or the cherry case.
     */
    @Public @SourceName("pacman") public Pacman $pacman = null;
    @Public @SourceName("redGhost") public RedGhost $redGhost = null;
    @Public @SourceName("pinkGhost") public PinkGhost $pinkGhost = null;
    @Public @SourceName("blueGhost") public BlueGhost $blueGhost = null;
    @Public @SourceName("orangeGhost") public OrangeGhost $orangeGhost = null;
    @Public @SourceName("cherry") public Cherry $cherry = null;
    /**
     * The group that create() returns. initLevel replaces its content in one step.
     */
    @ScriptPrivate @SourceName("group") public Group $pacman$Maze$group = null;
    @ScriptPrivate @SourceName("scoreText") public Text $pacman$Maze$scoreText = null;
    /**
     * Lazily filled maps from a class's variable numbers to the case numbers used when building
     * that class's literals.
     */
    static short[] MAP$pacman$Pacman;
    static short[] MAP$pacman$RedGhost;
    static short[] MAP$pacman$PinkGhost;
    static short[] MAP$pacman$BlueGhost;
    static short[] MAP$pacman$OrangeGhost;
    static short[] MAP$pacman$Cherry;
    static short[] MAP$javafx$scene$shape$Rectangle;
    static short[] MAP$javafx$scene$shape$Circle;
    static short[] MAP$javafx$scene$text$Text;

    /**
     * The group exists from applyDefaults$ on, but it is empty until initLevel fills it.
     */
    @Protected
    public Node create() {
        return get$pacman$Maze$group();
    }

    /**
     * Starts a new level (resized false) or keeps the level as it is (resized true); in both cases
     * the wall and dot nodes are built again at the current cell size and the figures and the
     * cherry are put back on their cells.
     */
    @Public
    public void initLevel(boolean resized) {
        // Read first because the cherry's cell decides where CHERRY goes in the grid. This is why
        // initLevel runs only after the defaults have made the cherry.
        Cherry cherry = get$cherry();
        if (!resized) {
            DataModel.clearLevel();
            // Border, broken only at the portal cells (0, 13) and (29, 13)
            DataModel.setWall(0, 0, 29, 0);
            DataModel.setWall(0, 29, 29, 29);
            DataModel.setWall(0, 1, 0, 12);
            DataModel.setWall(0, 14, 0, 28);
            DataModel.setWall(29, 1, 29, 12);
            DataModel.setWall(29, 14, 29, 28);
            // 2x2 blocks; rows and columns 1, 4, 7, ..., 28 stay open
            for (int bx = 2; bx <= 26; bx += 3) {
                for (int by = 2; by <= 26; by += 3) {
                    DataModel.setWall(bx, by, bx + 1, by + 1);
                }
            }
            // The four corner cells get IMBA_DOT before the fill loop, whose EMPTY test then
            // leaves them as they are.
            DataModel.setGrid(1, 1, DataModel.IMBA_DOT);
            DataModel.setGrid(28, 1, DataModel.IMBA_DOT);
            DataModel.setGrid(1, 28, DataModel.IMBA_DOT);
            DataModel.setGrid(28, 28, DataModel.IMBA_DOT);
            // Only the interior, 1 to 28, is visited. The border is already wall.
            for (int x = 1; x <= 28; x++) {
                for (int y = 1; y <= 28; y++) {
                    // The cherry's cell is tested first and gets CHERRY whatever it held before.
                    // The default cherry at (14, 16) lies in column 14, which blocks use, but in
                    // row 16, which they leave open.
                    if (x == cherry.get$x() && y == cherry.get$y()) {
                        DataModel.setGrid(x, y, DataModel.CHERRY);
                    } else if (DataModel.getGrid(x, y) == DataModel.EMPTY) {
                        // Only EMPTY cells receive a dot, so walls, the corner IMBA_DOT cells and
                        // the cherry keep their values.
                        DataModel.setGrid(x, y, DataModel.DOT);
                    }
                }
            }
            // Each new level shows the cherry again and restarts its counter at CHERRY_TIME.
            cherry.set$visible(true);
            cherry.set$cherryCounter(cherry.get$CHERRY_TIME());
            // Every figure goes back to its start and stops. The first arrow key in keyPressed$
            // sets them moving again.
            for (Subject$Mixin s : figures$()) {
                s.resetPosition();
                s.set$state(s.get$STOPPED());
            }
        }

        // Everything from here runs on both paths, so a resize keeps the grid and the figures'
        // states and rebuilds only the nodes.
        double cs = get$cellSize();
        ObjectArraySequence<Node> content = new ObjectArraySequence<Node>(900, TypeInfo.<Node>getTypeInfo());
        ObjectArraySequence<Node> dots = new ObjectArraySequence<Node>(500, TypeInfo.<Node>getTypeInfo());
        // Walls are added as they are found, but dots are gathered apart and appended after all
        // walls. Later nodes in a Group draw on top, so the order ends as walls, dots, cherry,
        // Pac-Man, ghosts, and the score text last.
        for (int x = 0; x < DataModel.GRID_SIZE; x++) {
            for (int y = 0; y < DataModel.GRID_SIZE; y++) {
                int cell = DataModel.getGrid(x, y);
                if (cell == DataModel.WALL) {
                    content.add(wall$(x, y, cs));
                } else if (cell == DataModel.DOT || cell == DataModel.IMBA_DOT) {
                    // An IMBA_DOT gets twice the radius of a DOT. With a cell size of 24, the
                    // radii are 8 and 4.
                    Circle dot = dot$(x, y, cell == DataModel.IMBA_DOT ? cs / 3.0 : cs / 6.0);
                    // Stores the Circle in DataModel against its cell, replacing any node kept
                    // there from an earlier build.
                    DataModel.setItem(x, y, dot);
                    dots.add(dot);
                }
            }
        }
        content.addAll(dots);

        // Pac-Man's refresh is called once for each of the five figures, itself included. The
        // cherry refreshes itself on the next line.
        for (Subject$Mixin s : figures$()) {
            get$pacman().refresh(s);
        }
        cherry.refresh(cherry);
        content.add(cherry);
        content.add(get$pacman());
        content.add(get$redGhost());
        content.add(get$pinkGhost());
        content.add(get$blueGhost());
        content.add(get$orangeGhost());
        // The same Text node is reused, and only its position is set again, at column 0's x and
        // the stored yText.
        Text scoreText = get$pacman$Maze$scoreText();
        scoreText.set$x((float) DataModel.getX(0));
        scoreText.set$y((float) get$yText());
        content.add(scoreText);
        // Replaces the group's whole content at once, so nodes from the previous build leave the
        // scene.
        get$pacman$Maze$group().loc$content().setAsSequence(content);
    }

    /**
     * Pac-Man and the four ghosts.
     */
    private Subject$Mixin[] figures$() {
        // A new array on each call, always in the order Pac-Man, red, pink, blue, orange. Its
        // entries are null until applyDefaults$ has created the figures.
        return new Subject$Mixin[]{get$pacman(), get$redGhost(), get$pinkGhost(), get$blueGhost(), get$orangeGhost()};
    }

    /**
     * Completes a figure literal whose only variable set is maze.
     */
    private <T extends FXObject & Subject$Mixin> T figure$(T figure, short[] map) {
        // The same steps as initialize$, run one variable at a time. Each figure's map lists only
        // maze, so map[i] is 1 at the maze variable, which gets this maze, and every other
        // variable takes the figure's own default.
        figure.addTriggers$();
        int count = figure.count$();
        for (int i = 0; i < count; i++) {
            if (map[i] == 1) { figure.set$maze(this); } else { figure.applyDefaults$(i); }
        }
        figure.complete$();
        return figure;
    }

    /**
     * The key handler: arrows steer Pac-Man and start the figures, P pauses and resumes them.
     */
    void keyPressed$(KeyEvent e) {
        // A null event gives a null code, which matches no branch, so nothing changes.
        Pacman pacman = get$pacman();
        KeyCode code = e != null ? e.get$code() : null;
        // Every decision below rests on Pac-Man's state alone, while the changes apply to all five
        // figures.
        int state = pacman.get$state();
        if (code == KeyCode.VK_LEFT || code == KeyCode.VK_UP || code == KeyCode.VK_RIGHT || code == KeyCode.VK_DOWN) {
            // After a death, all figures go back to their starting cells before anything else.
            if (state == pacman.get$DEAD()) {
                for (Subject$Mixin s : figures$()) {
                    s.resetPosition();
                }
            }
            // The key is stored in saveDirection, and direction itself is left alone here. An
            // arrow key in any state updates it.
            pacman.set$saveDirection(code == KeyCode.VK_LEFT ? pacman.get$LEFT()
                    : code == KeyCode.VK_UP ? pacman.get$UP()
                    : code == KeyCode.VK_RIGHT ? pacman.get$RIGHT() : pacman.get$DOWN());
            // Only STOPPED or DEAD start the figures moving. An arrow key while PAUSED stores the
            // direction but does not resume the game.
            if (state == pacman.get$STOPPED() || state == pacman.get$DEAD()) {
                for (Subject$Mixin s : figures$()) {
                    s.set$state(s.get$MOVING());
                }
            }
        } else if (code == KeyCode.VK_P) {
            // P switches MOVING to PAUSED and PAUSED to MOVING. In STOPPED or DEAD it does
            // nothing.
            if (state == pacman.get$MOVING()) {
                for (Subject$Mixin s : figures$()) {
                    s.set$state(s.get$PAUSED());
                }
            } else if (state == pacman.get$PAUSED()) {
                for (Subject$Mixin s : figures$()) {
                    s.set$state(s.get$MOVING());
                }
            }
        }
    }

    /**
     * A blue square covering cell (x, y).
     */
    private Rectangle wall$(int x, int y, double cs) {
        // Built with the same per-variable steps as figure$. Listed variables get the values
        // below, and the rest take Rectangle's defaults.
        Rectangle rect = new Rectangle(true);
        rect.addTriggers$();
        int count = rect.count$();
        short[] map = GETMAP$javafx$scene$shape$Rectangle();
        for (int i = 0; i < count; i++) {
            switch (map[i]) {
                // getX and getY serve as the cell's centre, as in dot$, so half a cell is
                // subtracted to get the corner. With a centre of 50 and cs 20, the square spans 40
                // to 60.
                case 1: rect.set$x((float) (DataModel.getX(x) - cs / 2.0)); break;
                case 2: rect.set$y((float) (DataModel.getY(y) - cs / 2.0)); break;
                case 3: rect.set$width((float) cs); break;
                case 4: rect.set$height((float) cs); break;
                case 5: rect.set$fill(Color.rgb(30, 30, 200)); break;
                default: rect.applyDefaults$(i); break;
            }
        }
        rect.complete$();
        return rect;
    }

    /**
     * A dark dot of the given radius centred on cell (x, y).
     */
    private Circle dot$(int x, int y, double radius) {
        // Built like wall$, with Circle's map giving cases 1 to 4.
        Circle circle = new Circle(true);
        circle.addTriggers$();
        int count = circle.count$();
        short[] map = GETMAP$javafx$scene$shape$Circle();
        for (int i = 0; i < count; i++) {
            switch (map[i]) {
                case 1: circle.set$centerX((float) DataModel.getX(x)); break;
                case 2: circle.set$centerY((float) DataModel.getY(y)); break;
                case 3: circle.set$radius((float) radius); break;
                case 4: circle.set$fill(Color.rgb(90, 60, 20)); break;
                default: circle.applyDefaults$(i); break;
            }
        }
        circle.complete$();
        return circle;
    }

    // This class's variables are numbered after those of CustomNode
    public static int VCNT$() {
        // Worked out once: this class takes the 16 numbers after CustomNode's. With N from
        // CustomNode, xPortal1 is N and scoreText is N+15.
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 16;
            VOFF$xPortal1 = VCNT$ - 16;
            VOFF$yPortal1 = VCNT$ - 15;
            VOFF$xPortal2 = VCNT$ - 14;
            VOFF$yPortal2 = VCNT$ - 13;
            VOFF$imgSize = VCNT$ - 12;
            VOFF$cellSize = VCNT$ - 11;
            VOFF$yText = VCNT$ - 10;
            VOFF$score = VCNT$ - 9;
            VOFF$pacman = VCNT$ - 8;
            VOFF$redGhost = VCNT$ - 7;
            VOFF$pinkGhost = VCNT$ - 6;
            VOFF$blueGhost = VCNT$ - 5;
            VOFF$orangeGhost = VCNT$ - 4;
            VOFF$cherry = VCNT$ - 3;
            VOFF$pacman$Maze$group = VCNT$ - 2;
            VOFF$pacman$Maze$scoreText = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    /**
     * Each setter sets its variable's bit before writing, so a value given by an object literal
     * keeps applyDefaults$ from overwriting it.
     */
    @Public public int get$xPortal1() { return $xPortal1; }
    @Public public int set$xPortal1(int value) { VFLGS$0 |= 1; return $xPortal1 = value; }
    @Public public IntVariable loc$xPortal1() { return IntVariable.make($xPortal1); }
    @Public public int get$yPortal1() { return $yPortal1; }
    @Public public int set$yPortal1(int value) { VFLGS$0 |= 2; return $yPortal1 = value; }
    @Public public IntVariable loc$yPortal1() { return IntVariable.make($yPortal1); }
    @Public public int get$xPortal2() { return $xPortal2; }
    @Public public int set$xPortal2(int value) { VFLGS$0 |= 4; return $xPortal2 = value; }
    @Public public IntVariable loc$xPortal2() { return IntVariable.make($xPortal2); }
    @Public public int get$yPortal2() { return $yPortal2; }
    @Public public int set$yPortal2(int value) { VFLGS$0 |= 8; return $yPortal2 = value; }
    @Public public IntVariable loc$yPortal2() { return IntVariable.make($yPortal2); }
    /**
     * imgSize and score are always read and written through their variables, which the figures'
     * pictures and the score text are bound to.
     */
    @Public public float get$imgSize() { return loc$imgSize.getAsFloat(); }
    @Public public float set$imgSize(float value) { VFLGS$0 |= 0x10; return loc$imgSize.setAsFloat(value); }
    @Public public FloatVariable loc$imgSize() { return loc$imgSize; }
    @Public public double get$cellSize() { return $cellSize; }
    @Public public double set$cellSize(double value) { VFLGS$0 |= 0x20; return $cellSize = value; }
    @Public public ObjectVariable<Double> loc$cellSize() { return ObjectVariable.make($cellSize); }
    @Public public double get$yText() { return $yText; }
    @Public public double set$yText(double value) { VFLGS$0 |= 0x40; return $yText = value; }
    @Public public ObjectVariable<Double> loc$yText() { return ObjectVariable.make($yText); }
    @Public public int get$score() { return loc$score.getAsInt(); }
    @Public public int set$score(int value) { VFLGS$0 |= 0x80; return loc$score.setAsInt(value); }
    @Public public IntVariable loc$score() { return loc$score; }
    @Public public Pacman get$pacman() { return $pacman; }
    @Public public Pacman set$pacman(Pacman value) { VFLGS$0 |= 0x100; return $pacman = value; }
    @Public public ObjectVariable<Pacman> loc$pacman() { return ObjectVariable.make($pacman); }
    @Public public RedGhost get$redGhost() { return $redGhost; }
    @Public public RedGhost set$redGhost(RedGhost value) { VFLGS$0 |= 0x200; return $redGhost = value; }
    @Public public ObjectVariable<RedGhost> loc$redGhost() { return ObjectVariable.make($redGhost); }
    @Public public PinkGhost get$pinkGhost() { return $pinkGhost; }
    @Public public PinkGhost set$pinkGhost(PinkGhost value) { VFLGS$0 |= 0x400; return $pinkGhost = value; }
    @Public public ObjectVariable<PinkGhost> loc$pinkGhost() { return ObjectVariable.make($pinkGhost); }
    @Public public BlueGhost get$blueGhost() { return $blueGhost; }
    @Public public BlueGhost set$blueGhost(BlueGhost value) { VFLGS$0 |= 0x800; return $blueGhost = value; }
    @Public public ObjectVariable<BlueGhost> loc$blueGhost() { return ObjectVariable.make($blueGhost); }
    @Public public OrangeGhost get$orangeGhost() { return $orangeGhost; }
    @Public public OrangeGhost set$orangeGhost(OrangeGhost value) { VFLGS$0 |= 0x1000; return $orangeGhost = value; }
    @Public public ObjectVariable<OrangeGhost> loc$orangeGhost() { return ObjectVariable.make($orangeGhost); }
    @Public public Cherry get$cherry() { return $cherry; }
    @Public public Cherry set$cherry(Cherry value) { VFLGS$0 |= 0x2000; return $cherry = value; }
    @Public public ObjectVariable<Cherry> loc$cherry() { return ObjectVariable.make($cherry); }
    @ScriptPrivate public Group get$pacman$Maze$group() { return $pacman$Maze$group; }
    @ScriptPrivate public Group set$pacman$Maze$group(Group value) { VFLGS$0 |= 0x4000; return $pacman$Maze$group = value; }
    @ScriptPrivate public ObjectVariable<Group> loc$pacman$Maze$group() { return ObjectVariable.make($pacman$Maze$group); }
    @ScriptPrivate public Text get$pacman$Maze$scoreText() { return $pacman$Maze$scoreText; }
    @ScriptPrivate public Text set$pacman$Maze$scoreText(Text value) { VFLGS$0 |= 0x8000; return $pacman$Maze$scoreText = value; }
    @ScriptPrivate public ObjectVariable<Text> loc$pacman$Maze$scoreText() { return ObjectVariable.make($pacman$Maze$scoreText); }

    /**
     * Same scheme as the figures. For example, score at VCNT$-9 gives local 7 and bit 0x80, and
     * scoreText at VCNT$-1 gives local 15 and bit 0x8000. Lower numbers go to CustomNode.
     */
    @Override
    public boolean isInitialized$(int varNum) {
        int varLocalNum = varNum - (VCNT$ - 16);
        if (varLocalNum < 0) {
            return super.isInitialized$(varNum);
        }
        return (VFLGS$0 & 1 << (varLocalNum & 0x1f)) != 0;
    }

    /**
     * Node's onKeyPressed is numbered below this class's range, so it is matched before the
     * switch. It is given the handler with no bit test, replacing any value a literal set.
     */
    @Override
    public void applyDefaults$(int varNum) {
        // Node's onKeyPressed, given its value here
        if (varNum == Node.VOFF$onKeyPressed) {
            set$onKeyPressed(new Function1<Void, KeyEvent>() {
                public Void invoke(KeyEvent e) {
                    keyPressed$(e);
                    return null;
                }
            });
            return;
        }
        // Offsets -16 to -1 are this class's variables in VOFF$ order. Everything else falls to
        // CustomNode.
        switch (varNum - VCNT$) {
            case -16: if ((VFLGS$0 & 1) == 0) { set$xPortal1(0); } return;
            case -15: if ((VFLGS$0 & 2) == 0) { set$yPortal1(13); } return;
            case -14: if ((VFLGS$0 & 4) == 0) { set$xPortal2(29); } return;
            case -13: if ((VFLGS$0 & 8) == 0) { set$yPortal2(13); } return;
            // Pictures are drawn 1.5 times a cell. With CELL_SIZE 20, imgSize is 30, and a ghost's
            // picture is placed 15 left and 15 above its imgX and imgY.
            case -12: if ((VFLGS$0 & 0x10) == 0) { set$imgSize((float) (DataModel.CELL_SIZE * 1.5)); } return;
            case -11: if ((VFLGS$0 & 0x20) == 0) { set$cellSize(DataModel.CELL_SIZE); } return;
            // The score line sits at row 33, four rows below the bottom wall row 29.
            case -10: if ((VFLGS$0 & 0x40) == 0) { set$yText(DataModel.getY(33)); } return;
            case -9: if ((VFLGS$0 & 0x80) == 0) { loc$score.setDefault(); } return;
            // Each figure is built with maze set to this object while this object is still
            // applying its defaults. Figures come before the cherry, group and text, so all exist
            // when postInit$ calls initLevel.
            case -8: if ((VFLGS$0 & 0x100) == 0) { set$pacman(figure$(new Pacman(true), GETMAP$pacman$Pacman())); } return;
            case -7: if ((VFLGS$0 & 0x200) == 0) { set$redGhost(figure$(new RedGhost(true), GETMAP$pacman$RedGhost())); } return;
            case -6: if ((VFLGS$0 & 0x400) == 0) { set$pinkGhost(figure$(new PinkGhost(true), GETMAP$pacman$PinkGhost())); } return;
            case -5: if ((VFLGS$0 & 0x800) == 0) { set$blueGhost(figure$(new BlueGhost(true), GETMAP$pacman$BlueGhost())); } return;
            case -4: if ((VFLGS$0 & 0x1000) == 0) { set$orangeGhost(figure$(new OrangeGhost(true), GETMAP$pacman$OrangeGhost())); } return;
            case -3:
                if ((VFLGS$0 & 0x2000) == 0) {
                    Cherry cherry = new Cherry(true);
                    // Built with its own map, where x, y and maze are cases 1, 2 and 3 in list
                    // order.
                    cherry.addTriggers$();
                    int count = cherry.count$();
                    short[] map = GETMAP$pacman$Cherry();
                    for (int i = 0; i < count; i++) {
                        switch (map[i]) {
                            case 1: cherry.set$x(14); break;
                            case 2: cherry.set$y(16); break;
                            case 3: cherry.set$maze(this); break;
                            default: cherry.applyDefaults$(i); break;
                        }
                    }
                    cherry.complete$();
                    set$cherry(cherry);
                }
                return;
            case -2:
                // Every Group variable takes its default, so the group starts with no content.
                if ((VFLGS$0 & 0x4000) == 0) {
                    Group group = new Group(true);
                    group.addTriggers$();
                    int count = group.count$();
                    for (int i = 0; i < count; i++) {
                        group.applyDefaults$(i);
                    }
                    group.complete$();
                    set$pacman$Maze$group(group);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x8000) == 0) {
                    Text text = new Text(true);
                    text.addTriggers$();
                    int count = text.count$();
                    short[] map = GETMAP$javafx$scene$text$Text();
                    for (int i = 0; i < count; i++) {
                        switch (map[i]) {
                            case 1: text.set$x((float) DataModel.getX(0)); break;
                            case 2: text.set$y((float) get$yText()); break;
                            // Case 3 binds content through _SBECL id 0 to the score variable, so
                            // changing the score rewrites the line without further code.
                            case 3:
                                // content is bound to "SCORE: {score}"
                                text.loc$content().bind(false, new _SBECL<String>(0, loc$score(), null, null, 1),
                                        new DependencySource[0]);
                                break;
                            // Case 4 fills the text black.
                            case 4: text.set$fill(Color.rgb(0, 0, 0)); break;
                            default: text.applyDefaults$(i); break;
                        }
                    }
                    text.complete$();
                    set$pacman$Maze$scoreText(text);
                }
                return;
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    /**
     * Maps a variable number to its location by the same offsets as applyDefaults$.
     */
    @Override
    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -16: return loc$xPortal1();
            case -15: return loc$yPortal1();
            case -14: return loc$xPortal2();
            case -13: return loc$yPortal2();
            case -12: return loc$imgSize();
            case -11: return loc$cellSize();
            case -10: return loc$yText();
            case -9: return loc$score();
            case -8: return loc$pacman();
            case -7: return loc$redGhost();
            case -6: return loc$pinkGhost();
            case -5: return loc$blueGhost();
            case -4: return loc$orangeGhost();
            case -3: return loc$cherry();
            case -2: return loc$pacman$Maze$group();
            case -1: return loc$pacman$Maze$scoreText();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Each figure's map lists maze alone, which gives the single case 1 that figure$ tests for.
     */
    public static short[] GETMAP$pacman$Pacman() {
        return MAP$pacman$Pacman == null
                ? (MAP$pacman$Pacman = FXBase.makeInitMap$(Pacman.VCNT$(), new int[]{Pacman.VOFF$maze}))
                : MAP$pacman$Pacman;
    }

    public static short[] GETMAP$pacman$RedGhost() {
        return MAP$pacman$RedGhost == null
                ? (MAP$pacman$RedGhost = FXBase.makeInitMap$(RedGhost.VCNT$(), new int[]{RedGhost.VOFF$maze}))
                : MAP$pacman$RedGhost;
    }

    public static short[] GETMAP$pacman$PinkGhost() {
        return MAP$pacman$PinkGhost == null
                ? (MAP$pacman$PinkGhost = FXBase.makeInitMap$(PinkGhost.VCNT$(), new int[]{PinkGhost.VOFF$maze}))
                : MAP$pacman$PinkGhost;
    }

    public static short[] GETMAP$pacman$BlueGhost() {
        return MAP$pacman$BlueGhost == null
                ? (MAP$pacman$BlueGhost = FXBase.makeInitMap$(BlueGhost.VCNT$(), new int[]{BlueGhost.VOFF$maze}))
                : MAP$pacman$BlueGhost;
    }

    public static short[] GETMAP$pacman$OrangeGhost() {
        return MAP$pacman$OrangeGhost == null
                ? (MAP$pacman$OrangeGhost = FXBase.makeInitMap$(OrangeGhost.VCNT$(), new int[]{OrangeGhost.VOFF$maze}))
                : MAP$pacman$OrangeGhost;
    }

    /**
     * Lists x, y and maze in that order, matching cases 1, 2 and 3 in the cherry case of
     * applyDefaults$.
     */
    public static short[] GETMAP$pacman$Cherry() {
        return MAP$pacman$Cherry == null
                ? (MAP$pacman$Cherry = FXBase.makeInitMap$(Cherry.VCNT$(),
                new int[]{Cherry.VOFF$x, Cherry.VOFF$y, Cherry.VOFF$maze}))
                : MAP$pacman$Cherry;
    }

    public static short[] GETMAP$javafx$scene$shape$Rectangle() {
        return MAP$javafx$scene$shape$Rectangle == null
                ? (MAP$javafx$scene$shape$Rectangle = FXBase.makeInitMap$(Rectangle.VCNT$(),
                new int[]{Rectangle.VOFF$x, Rectangle.VOFF$y, Rectangle.VOFF$width, Rectangle.VOFF$height,
                Rectangle.VOFF$fill}))
                : MAP$javafx$scene$shape$Rectangle;
    }

    public static short[] GETMAP$javafx$scene$shape$Circle() {
        return MAP$javafx$scene$shape$Circle == null
                ? (MAP$javafx$scene$shape$Circle = FXBase.makeInitMap$(Circle.VCNT$(),
                new int[]{Circle.VOFF$centerX, Circle.VOFF$centerY, Circle.VOFF$radius, Circle.VOFF$fill}))
                : MAP$javafx$scene$shape$Circle;
    }

    public static short[] GETMAP$javafx$scene$text$Text() {
        return MAP$javafx$scene$text$Text == null
                ? (MAP$javafx$scene$text$Text = FXBase.makeInitMap$(Text.VCNT$(),
                new int[]{Text.VOFF$x, Text.VOFF$y, Text.VOFF$content, Text.VOFF$fill}))
                : MAP$javafx$scene$text$Text;
    }

    /**
     * Triggers come before defaults, and complete$ comes last. complete$ leads to postInit$, which
     * lays the level.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Lays the first level once every variable holds its value.
     */
    @Override
    public void postInit$() {
        // CustomNode's post-initialization runs first. Then a full new level is laid, with resized
        // false, since no grid exists yet.
        super.postInit$();
        initLevel(false);
    }

    /**
     * Builds without initialization and then runs it, ending with postInit$ and the first level.
     */
    public Maze() {
        this(false);
        initialize$();
    }

    /**
     * Skips initialization, leaving the three steps to the caller.
     */
    public Maze(boolean dummy) {
        super(dummy);
    }

    /**
     * id 0 gives the score line's content.
     */
    private static class _SBECL<T> extends SBECL<T> {
        public void compute() {
            switch (id) {
                case 0:
                    // With a score of 120, this pushes "SCORE: 120".
                    pushValue(String.format("SCORE: %d", ((IntLocation) arg$0).getAsInt()));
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
