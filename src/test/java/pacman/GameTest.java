/*
 * Plays the game end to end through the program's own Maze, Main, figure and DataModel classes,
 * checking start-up, resizing, steering, eating, ghost behaviour, portals, the cherry, the level
 * layout and figure pictures. Each test body runs through onEdt on the Swing event thread, builds
 * a Maze with newMaze or startMain, and drives it with the key, tick and place helpers instead of
 * real input and timelines. DataModel's grid, counts and cell size are static and shared between
 * tests, which is why newMaze resets the cell size before each build. After each test, stopFigures
 * stops every figure of the maze held in the maze field.
 */
package pacman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The game as a player runs it, played through the program's own classes on the Swing thread
 * (where the figures' timelines run too, so a test body is never interleaved with a tick).
 */
class GameTest {
    /**
     * Set by newMaze or startMain and read by the helpers and by stopFigures; it stays null in a
     * test that never builds a maze, and stopFigures then does nothing.
     */
    private Maze maze;

    /**
     * Lets a test body throw checked exceptions, which a plain Runnable passed to invokeAndWait
     * cannot.
     */
    interface Body {
        void run() throws Exception;
    }

    /**
     * Runs the body on the Swing event thread and waits for it to finish; a checked exception is
     * wrapped so it can leave the Runnable, and invokeAndWait reports whatever the body threw as
     * an InvocationTargetException.
     */
    private static void onEdt(Body body) throws Exception {
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    body.run();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // A failed assertion is an Error, so it is unwrapped and rethrown as itself; JUnit
            // then reports the real failure rather than a wrapper.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e;
        }
    }

    /**
     * The cell size is reset to 16 before the Maze is built, because an earlier test may have
     * resized the scene and left a different static cell size behind.
     */
    private Maze newMaze() {
        DataModel.CELL_SIZE = 16;
        return maze = new Maze();
    }

    /** Stops every figure, so their timelines change nothing after the test. */
    @AfterEach
    void stopFigures() throws Exception {
        // Runs on the event thread as well, so stopping cannot interleave with a timeline tick.
        onEdt(() -> {
            if (maze != null) {
                for (Subject$Mixin s : figures()) {
                    s.set$state(s.get$STOPPED());
                }
            }
        });
    }

    /**
     * The order is Pacman, then the red, pink, blue and orange ghosts; the start-position table in
     * the first test follows this order.
     */
    private Subject$Mixin[] figures() {
        return new Subject$Mixin[]{maze.get$pacman(), maze.get$redGhost(), maze.get$pinkGhost(), maze.get$blueGhost(), maze.get$orangeGhost()};
    }

    /**
     * Calls the maze's key handler directly with a synthetic event, so no window focus or real
     * keyboard is needed.
     */
    private void key(KeyCode code) {
        maze.get$onKeyPressed().invoke(new KeyEvent(code));
    }

    /**
     * Each call to move is one step of the figure's timeline, made synchronously; the tests below
     * show four steps carry a figure one cell at the default size.
     */
    private void tick(Subject$Mixin figure, int times) {
        for (int i = 0; i < times; i++) {
            figure.move();
        }
    }

    /**
     * Both coordinates are set before refresh, so refresh works from the complete new cell.
     */
    private static void place(Subject$Mixin figure, int x, int y) {
        figure.set$x(x);
        figure.set$y(y);
        figure.refresh(figure);
    }

    /**
     * Builds the maze's node and reads the children of the Group it returns.
     */
    private Sequence<Node> content() {
        return ((javafx.scene.Group) maze.create()).loc$content().getAsSequence();
    }

    /**
     * Runs Main's entry point with an empty argument sequence and returns the maze it created.
     */
    private static Maze startMain() {
        Main.javafx$run$(new ObjectArraySequence<String>(0, null));
        return Main.get$maze();
    }

    @Test
    void startOpensThePacmanWindowWithTheLevelAndEveryFigureStopped() throws Exception {
        onEdt(() -> {
            maze = startMain();
            assertEquals("Pacman", Main.get$stage().get$title());
            assertSame(maze, Main.get$scene().loc$content().get(0));
            // Start cells in the order figures() returns them: Pacman (14, 22), red (12, 13), pink
            // (17, 13), blue (12, 16), orange (17, 16).
            int[][] starts = {{14, 22}, {12, 13}, {17, 13}, {12, 16}, {17, 16}};
            Subject$Mixin[] figures = figures();
            for (int i = 0; i < figures.length; i++) {
                assertEquals(starts[i][0], figures[i].get$x());
                assertEquals(starts[i][1], figures[i].get$y());
                assertEquals(figures[i].get$STOPPED(), figures[i].get$state());
            }
            // dotCount must equal ordinary dots plus power dots, so power dots count toward
            // finishing the level as well.
            int dots = 0, imbaDots = 0;
            for (int x = 0; x < DataModel.GRID_SIZE; x++) {
                for (int y = 0; y < DataModel.GRID_SIZE; y++) {
                    dots += DataModel.getGrid(x, y) == DataModel.DOT ? 1 : 0;
                    imbaDots += DataModel.getGrid(x, y) == DataModel.IMBA_DOT ? 1 : 0;
                }
            }
            assertEquals(4, imbaDots);
            assertEquals(dots + imbaDots, DataModel.dotCount);
            assertEquals(DataModel.CHERRY, DataModel.getGrid(maze.get$cherry().get$x(), maze.get$cherry().get$y()));
            assertTrue(maze.get$cherry().get$visible());
            assertEquals("SCORE: 0", maze.get$pacman$Maze$scoreText().get$content());
            assertEquals((float) maze.get$yText(), maze.get$pacman$Maze$scoreText().get$y());
        });
    }

    @Test
    void resizeRecomputesTheCellSizeAndRedrawsKeepingEatenDotsAndScore() throws Exception {
        onEdt(() -> {
            maze = startMain();
            Pacman pacman = maze.get$pacman();
            // One LEFT step eats the dot on the start cell (14, 22) for 10 points before the
            // resize, so the redraw has an eaten dot and a score to keep.
            key(KeyCode.VK_LEFT);
            tick(pacman, 1);
            int dotsLeft = DataModel.dotCount;

            Main.get$scene().set$height(800);
            Main.get$scene().set$width(700);
            // The width is capped at height * 29 / 32 = 725, so 700 gives cells of 700 / 32
            assertEquals(700 / 32.0, DataModel.CELL_SIZE, 1e-4);
            assertEquals(DataModel.CELL_SIZE, maze.get$cellSize(), 1e-9);
            // Pictures are one and a half cells wide: 21.875 * 1.5 = 32.8125 for the 700-wide
            // scene.
            assertEquals(DataModel.CELL_SIZE * 1.5, maze.get$imgSize(), 1e-4);
            assertEquals(DataModel.getY(33), maze.get$yText(), 1e-9);
            Main.get$scene().set$height(640);
            // A height change caps the width at 640 * 29 / 32 = 580 and divides by 33
            assertEquals(580 / 33.0, DataModel.CELL_SIZE, 1e-4);
            // After the second resize every wall Rectangle must take the new cell width, and the
            // visible Circles must equal the dots left, so the eaten dot is not drawn again.
            int visibleDots = 0;
            for (Node node : (ObjectArraySequence<Node>) content()) {
                if (node instanceof Rectangle) {
                    assertEquals(DataModel.CELL_SIZE, ((Rectangle) node).get$width(), 1e-4);
                }
                visibleDots += node instanceof Circle && node.get$visible() ? 1 : 0;
            }
            assertEquals(dotsLeft, visibleDots);
            assertEquals(DataModel.EMPTY, DataModel.getGrid(14, 22));
            assertEquals(10, maze.get$score());
            // The redraw resets Pacman's picture frame to 0 and recomputes his picture position
            // from his cell at the new size.
            assertEquals(0, pacman.get$currentImage());
            assertEquals((float) DataModel.getX(pacman.get$x()), pacman.get$imgX());
            assertEquals((float) DataModel.getX(14), maze.get$cherry().get$imgX());
        });
    }

    @Test
    void arrowsSteerPacmanAtTheFirstOpenCellHeWaitsAtWallsAndPPauses() throws Exception {
        onEdt(() -> {
            // The first arrow key also starts every figure, moving them all from STOPPED to
            // MOVING.
            Pacman pacman = newMaze().get$pacman();
            key(KeyCode.VK_UP);
            for (Subject$Mixin s : figures()) {
                assertEquals(s.get$MOVING(), s.get$state());
            }
            // Above (14, 22) is a wall: he goes on LEFT and turns UP at (13, 22)
            tick(pacman, 5);
            assertEquals(13, pacman.get$x());
            assertEquals(21, pacman.get$y());
            assertEquals(pacman.get$UP(), pacman.get$direction());
            // Two hundred steps are more than enough to reach the top row; he halts at the wall
            // there with his picture exactly on row 1.
            tick(pacman, 200);
            assertEquals(1, pacman.get$y());
            assertEquals((float) DataModel.getY(1), pacman.get$imgY(), 1e-3);

            // P pauses all figures, not only Pacman.
            key(KeyCode.VK_P);
            for (Subject$Mixin s : figures()) {
                assertEquals(s.get$PAUSED(), s.get$state());
            }
            // While paused the arrow key is still taken, but four steps leave him on column 13;
            // after P resumes him, the same four steps bring him to column 14.
            key(KeyCode.VK_RIGHT);
            tick(pacman, 4);
            assertEquals(13, pacman.get$x());
            key(KeyCode.VK_P);
            assertEquals(pacman.get$MOVING(), pacman.get$state());
            tick(pacman, 4);
            assertEquals(14, pacman.get$x());
        });
    }

    @Test
    void eatingScoresDotsPowerDotsAndTheLastDotStartsANewLevel() throws Exception {
        onEdt(() -> {
            Pacman pacman = newMaze().get$pacman();
            // getItem returns the drawn node for a cell, so the test can check that the eaten dot
            // is hidden.
            Node dotNode = (Node) DataModel.getItem(14, 22);
            int dots = DataModel.dotCount;
            key(KeyCode.VK_LEFT);
            tick(pacman, 1);
            assertEquals(10, maze.get$score());
            assertEquals(DataModel.EMPTY, DataModel.getGrid(14, 22));
            assertFalse(dotNode.get$visible());
            assertEquals(dots - 1, DataModel.dotCount);

            // (1, 1) holds a power dot: 10 + 50 = 60, the power counter starts at 100 and the next
            // step lowers it to 99.
            place(pacman, 1, 1);
            tick(pacman, 1);
            assertEquals(60, maze.get$score());
            assertEquals(100, pacman.get$imbaCounter());
            tick(pacman, 1);
            assertEquals(99, pacman.get$imbaCounter());

            // Forcing the count to 1 makes the dot at (1, 4) the last one: eating it gives 70,
            // then a new level refills the dots and (14, 22) and sets Pacman back on column 14,
            // stopped.
            DataModel.dotCount = 1;
            place(pacman, 1, 4);
            tick(pacman, 1);
            assertEquals(70, maze.get$score());
            assertEquals(dots, DataModel.dotCount);
            assertEquals(DataModel.DOT, DataModel.getGrid(14, 22));
            assertEquals(14, pacman.get$x());
            assertEquals(pacman.get$STOPPED(), pacman.get$state());
        });
    }

    @Test
    void ghostsChaseOrWanderWithoutTurningBackAndFleeFromAPoweredPacman() throws Exception {
        onEdt(() -> {
            Pacman pacman = newMaze().get$pacman();
            RedGhost red = maze.get$redGhost();
            // With Pacman at (1, 13) the red ghost heads LEFT toward him; once Pacman is powered
            // it heads RIGHT, away, and the pink ghost does the same.
            place(pacman, 1, 13);
            assertEquals(red.get$LEFT(), red.chooseDirection());
            // Straight above is a wall, so he takes the first of the two open ways
            place(pacman, 12, 1);
            assertEquals(red.get$LEFT(), red.chooseDirection());
            pacman.set$imbaCounter(100);
            place(pacman, 1, 13);
            assertEquals(red.get$RIGHT(), red.chooseDirection());
            assertEquals(maze.get$pinkGhost().get$RIGHT(), maze.get$pinkGhost().chooseDirection());
            // The power counter is cleared again so it does not affect the wandering ghosts
            // checked next.
            pacman.set$imbaCounter(0);

            // (1, 2) is open only up and down: the wanderers keep their way
            BlueGhost blue = maze.get$blueGhost();
            place(blue, 1, 2);
            blue.set$direction(blue.get$UP());
            assertEquals(blue.get$UP(), blue.chooseDirection());
            OrangeGhost orange = maze.get$orangeGhost();
            place(orange, 1, 2);
            orange.set$direction(orange.get$UP());
            assertEquals(orange.get$UP(), orange.chooseDirection());
        });
    }

    @Test
    void aGhostCatchesPacmanUnlessHeIsPoweredThenItGoesHome() throws Exception {
        onEdt(() -> {
            Pacman pacman = newMaze().get$pacman();
            RedGhost red = maze.get$redGhost();
            key(KeyCode.VK_LEFT);
            // Putting the red ghost on Pacman's start cell lets the very next step end in a catch:
            // Pacman DEAD and every ghost STOPPED.
            place(red, 14, 22);
            tick(pacman, 1);
            assertEquals(pacman.get$DEAD(), pacman.get$state());
            for (Ghost ghost : new Ghost[]{red, maze.get$pinkGhost(), maze.get$blueGhost(), maze.get$orangeGhost()}) {
                assertEquals(ghost.get$STOPPED(), ghost.get$state());
            }
            // A stopped ghost ignores steps, so four of them leave it on column 14.
            tick(red, 4);
            assertEquals(14, red.get$x());

            // A key after the catch restarts the figures: the red ghost is back at its start (12,
            // 13) and moving, and Pacman keeps UP as his saved direction.
            key(KeyCode.VK_UP);
            assertEquals(12, red.get$x());
            assertEquals(13, red.get$y());
            assertEquals(pacman.get$MOVING(), red.get$state());
            assertEquals(pacman.get$MOVING(), pacman.get$state());
            assertEquals(pacman.get$UP(), pacman.get$saveDirection());

            // With power on, a ghost on Pacman's cell is sent home to its start (17, 13) for 200
            // points; the further 10 come from a dot eaten in the same step.
            pacman.set$imbaCounter(100);
            PinkGhost pink = maze.get$pinkGhost();
            place(pink, pacman.get$x(), pacman.get$y());
            int score = maze.get$score();
            tick(pacman, 1);
            assertEquals(17, pink.get$x());
            assertEquals(13, pink.get$y());
            assertEquals(score + 200 + 10, maze.get$score());
            assertEquals(pacman.get$MOVING(), pacman.get$state());
        });
    }

    @Test
    void portalsBringAFigureOutOneCellPastTheOtherPortal() throws Exception {
        onEdt(() -> {
            Pacman pacman = newMaze().get$pacman();
            key(KeyCode.VK_LEFT);
            // One step left from (1, 13) lands him on column 27, with his picture 4 pixels left of
            // column 28; the mirror case from 28 lands him on column 2, 4 pixels right of column
            // 1.
            place(pacman, 1, 13);
            tick(pacman, 1);
            assertEquals(27, pacman.get$x());
            assertEquals(13, pacman.get$y());
            assertEquals((float) DataModel.getX(28) - 4, pacman.get$imgX(), 1e-3);

            key(KeyCode.VK_RIGHT);
            place(pacman, 28, 13);
            tick(pacman, 1);
            assertEquals(2, pacman.get$x());
            assertEquals((float) DataModel.getX(1) + 4, pacman.get$imgX(), 1e-3);
        });
    }

    @Test
    void theCherryShowsForCherryTimeTicksAndGives100WhenEaten() throws Exception {
        onEdt(() -> {
            Pacman pacman = newMaze().get$pacman();
            Cherry cherry = maze.get$cherry();
            // The cherry counter starts at CHERRY_TIME; Pacman is kept away at (1, 1) so only the
            // count runs down.
            assertEquals(cherry.get$CHERRY_TIME(), cherry.get$cherryCounter());
            key(KeyCode.VK_LEFT);
            place(pacman, 1, 1);
            // After CHERRY_TIME - 1 steps the cherry still shows; the next step hides it and
            // clears its cell (14, 16).
            tick(pacman, cherry.get$CHERRY_TIME() - 1);
            assertTrue(cherry.get$visible());
            assertEquals(DataModel.CHERRY, DataModel.getGrid(14, 16));
            tick(pacman, 1);
            assertFalse(cherry.get$visible());
            assertEquals(DataModel.EMPTY, DataModel.getGrid(14, 16));

            // Setting the level up again shows the cherry once more, so it can be eaten this time.
            maze.initLevel(false);
            assertTrue(cherry.get$visible());
            key(KeyCode.VK_LEFT);
            int score = maze.get$score();
            // Stepping onto (14, 16) gives 100 points, hides the cherry and sets its counter to 0.
            place(pacman, 14, 16);
            tick(pacman, 1);
            assertEquals(score + 100, maze.get$score());
            assertFalse(cherry.get$visible());
            assertEquals(0, cherry.get$cherryCounter());
            assertEquals(DataModel.EMPTY, DataModel.getGrid(14, 16));
        });
    }

    @Test
    void theLevelIsClosedButForThePortalsAllReachableAndHasNoDeadEnd() throws Exception {
        onEdt(() -> {
            newMaze();
            int open = 0;
            for (int i = 0; i < DataModel.GRID_SIZE; i++) {
                // Walks all four edges of the 30-cell grid; only (0, 13) and (29, 13), the
                // portals, may be open.
                for (int[] cell : new int[][]{{i, 0}, {i, 29}, {0, i}, {29, i}}) {
                    boolean portal = cell[1] == 13 && (cell[0] == 0 || cell[0] == 29);
                    assertEquals(portal, DataModel.getGrid(cell[0], cell[1]) != DataModel.WALL, cell[0] + "," + cell[1]);
                }
            }
            // Breadth-first walk from Pacman's start; -1 is what getGrid returns off the grid, and
            // portal columns 0 and 29 count as open ways but are never queued.
            boolean[][] seen = new boolean[DataModel.GRID_SIZE][DataModel.GRID_SIZE];
            ArrayDeque<int[]> todo = new ArrayDeque<>();
            todo.add(new int[]{14, 22});
            seen[14][22] = true;
            int reached = 0;
            while (!todo.isEmpty()) {
                int[] c = todo.poll();
                reached++;
                int ways = 0;
                for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                    int x = c[0] + d[0], y = c[1] + d[1];
                    if (DataModel.getGrid(x, y) != DataModel.WALL && DataModel.getGrid(x, y) != -1) {
                        ways++;
                        if (!seen[x][y] && x > 0 && x < 29) {
                            seen[x][y] = true;
                            todo.add(new int[]{x, y});
                        }
                    }
                }
                // Every reached cell needs at least two open neighbours, so no corridor ends in a
                // dead end.
                assertTrue(ways >= 2, "dead end at " + c[0] + "," + c[1]);
            }
            for (int x = 1; x < 29; x++) {
                for (int y = 1; y < 29; y++) {
                    open += DataModel.getGrid(x, y) != DataModel.WALL ? 1 : 0;
                }
            }
            // Equal counts mean every open interior cell can be reached from Pacman's start.
            assertEquals(open, reached);
            for (Subject$Mixin s : figures()) {
                assertTrue(seen[s.get$x()][s.get$y()]);
            }
        });
    }

    @Test
    void aFiguresPictureFollowsItsCellSizeStepAndDirection() throws Exception {
        onEdt(() -> {
            Pacman pacman = newMaze().get$pacman();
            // The view is created first, then the picture size changes; the view follows it: width
            // 30 and x and y at half that, 15, before the picture centre.
            ImageView view = (ImageView) pacman.create();
            maze.set$imgSize(30);
            assertEquals(30, view.get$fitWidth());
            assertEquals(pacman.get$imgX() - 15, view.get$x());
            assertEquals(pacman.get$imgY() - 15, view.get$y());
            // Facing his start direction gives no rotation, and facing DOWN gives 270 degrees.
            assertEquals(0, view.get$rotate());
            pacman.set$direction(pacman.get$DOWN());
            assertEquals(270, view.get$rotate());
            assertNotEquals(null, view.get$image());

            RedGhost red = maze.get$redGhost();
            ImageView ghostView = (ImageView) red.create();
            // A moving ghost alternates frames: after one step it shows imgNormal2, and after four
            // steps it is back on imgNormal1 with its picture centred on its new cell; Pacman's
            // view does not move meanwhile.
            red.set$state(red.get$MOVING());
            tick(red, 1);
            assertSame(red.get$imgNormal2(), ghostView.get$image());
            assertEquals(pacman.get$imgX() - 15, view.get$x());
            tick(red, 3);
            assertSame(red.get$imgNormal1(), ghostView.get$image());
            assertEquals((float) DataModel.getX(red.get$x()), red.get$imgX(), 1e-3);
            assertEquals((float) DataModel.getY(red.get$y()), red.get$imgY(), 1e-3);
        });
    }

    @Test
    void dataModelCountsDotsOnEmptyCellsAndKeepsToTheGrid() {
        DataModel.clearLevel();
        // The wall rectangle from (1, 1) to (3, 2) includes its far corner (3, 2) but stops before
        // (4, 2).
        DataModel.setWall(1, 1, 3, 2);
        assertEquals(DataModel.WALL, DataModel.getGrid(3, 2));
        assertEquals(DataModel.EMPTY, DataModel.getGrid(4, 2));
        // Only dots placed on empty cells are counted: the second DOT on (5, 5) is not, the DOT on
        // the wall at (1, 1) is not, and (30, 5) is off the grid; that leaves 2.
        DataModel.setGrid(5, 5, DataModel.DOT);
        DataModel.setGrid(5, 5, DataModel.DOT);
        DataModel.setGrid(6, 5, DataModel.IMBA_DOT);
        DataModel.setGrid(1, 1, DataModel.DOT);
        DataModel.setGrid(30, 5, DataModel.DOT);
        assertEquals(2, DataModel.dotCount);
        assertEquals(-1, DataModel.getGrid(30, 5));
        assertEquals(-1, DataModel.getItem(-1, 0));
        // Clearing the level resets both the dot count and the cells.
        DataModel.clearLevel();
        assertEquals(0, DataModel.dotCount);
        assertEquals(DataModel.EMPTY, DataModel.getGrid(5, 5));
    }
}
