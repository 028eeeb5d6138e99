/*
 * Declares what a moving maze figure offers: a getter, a setter and a loc$ accessor for each
 * property, plus the behaviour methods. The loc$ accessor exposes the property as a bindable
 * location. Subject supplies the behaviour as static $impl methods that take a Subject$Mixin
 * receiver, so every step goes back through these accessors. A figure's timeline calls move over
 * and over, and each concrete figure supplies move. goStep, getNextX, getNextY, checkPortal and
 * isPossibleDirection read x, y and direction. resetPosition and refresh rewrite the image
 * coordinates from the grid cell.
 */
package pacman;

import com.sun.javafx.runtime.FXMixin;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.animation.Timeline;
import javafx.scene.image.ImageView;

@Static @Public public interface Subject$Mixin extends FXMixin {
    
    /**
     * maze supplies the two portal cells that checkPortal reads; when it is null, both portals
     * read as cell (0, 0).
     */
    @Public public Maze get$maze();
    @Public public Maze set$maze(final Maze value);
       @Public public ObjectVariable<Maze> loc$maze();
    /**
     * NORMAL_SPEED feeds the time of the timeline's only key frame through a binding, so changing
     * it changes that frame's timing.
     */
    @Public public int get$NORMAL_SPEED();
    @Public public int set$NORMAL_SPEED(final int value);
       @Public public IntVariable loc$NORMAL_SPEED();
    /**
     * imgX and imgY are the drawn position as floats, moved in quarter-cell steps by goStep, while
     * x and y hold the grid cell.
     */
    @Public public float get$imgX();
    @Public public float set$imgX(final float value);
       @Public public FloatVariable loc$imgX();
    @Public public float get$imgY();
    @Public public float set$imgY(final float value);
       @Public public FloatVariable loc$imgY();
    @Public public int get$x();
    @Public public int set$x(final int value);
       @Public public IntVariable loc$x();
    @Public public int get$y();
    @Public public int set$y(final int value);
       @Public public IntVariable loc$y();
    /**
     * initX, initY and initDirection are the values resetPosition copies back into x, y and
     * direction.
     */
    @Public public int get$initX();
    @Public public int set$initX(final int value);
       @Public public IntVariable loc$initX();
    @Public public int get$initY();
    @Public public int set$initY(final int value);
        @Public public IntVariable loc$initY();
    @ScriptPrivate public ImageView get$pacman$Subject$image();
    @ScriptPrivate public ImageView set$pacman$Subject$image( final ImageView value);
        @ScriptPrivate public ObjectVariable<ImageView> loc$pacman$Subject$image();
    /**
     * UP, RIGHT, DOWN and LEFT are distinct direction codes set by their defaults; direction,
     * initDirection and saveDirection hold one of them.
     */
    @Def @Public public int get$UP();
    @Def @Public public int set$UP(final int value);
       @Def @Public public IntVariable loc$UP();
    @Def @Public public int get$RIGHT();
    @Def @Public public int set$RIGHT(final int value);
       @Def @Public public IntVariable loc$RIGHT();
    @Def @Public public int get$DOWN();
    @Def @Public public int set$DOWN(final int value);
        @Def @Public public IntVariable loc$DOWN();
    @Def @Public public int get$LEFT();
    @Def @Public public int set$LEFT(final int value);
        @Def @Public public IntVariable loc$LEFT();
    @Public public int get$direction();
    @Public public int set$direction(final int value);
        @Public public IntVariable loc$direction();
    @Public public int get$initDirection();
    @Public public int set$initDirection(final int value);
        @Public public IntVariable loc$initDirection();
    /**
     * STOPPED, MOVING, PAUSED and DEAD are the codes 0 to 3 that state holds.
     */
    @Def @Public public int get$STOPPED();
    @Def @Public public int set$STOPPED(final int value);
        @Def @Public public IntVariable loc$STOPPED();
    @Def @Public public int get$MOVING();
    @Def @Public public int set$MOVING(final int value);
        @Def @Public public IntVariable loc$MOVING();
    @Def @Public public int get$PAUSED();
    @Def @Public public int set$PAUSED(final int value);
        @Def @Public public IntVariable loc$PAUSED();
    @Def @Public public int get$DEAD();
    @Def @Public public int set$DEAD(final int value);
        @Def @Public public IntVariable loc$DEAD();    
    @Public public int get$state();
    @Public public int set$state(final int value);
        @Public public IntVariable loc$state();
    @Public public int get$currentImage();
    @Public public int set$currentImage(final int value);
        @Public public IntVariable loc$currentImage();
    @Public public int get$saveDirection();
    @Public public int set$saveDirection(final int value);
        @Public public IntVariable loc$saveDirection();
    @Public public Timeline get$timeline();
    @Public public Timeline set$timeline(final Timeline value);
        @Public public ObjectVariable<Timeline> loc$timeline();
    /**
     * start plays the timeline when one is set and otherwise does nothing.
     */
    @Public public void start();
    @Public public Timeline createTimeline();
    @Public public void move();
    @Public public void goStep();
    /**
     * Returns false only when the next cell in d is a WALL.
     */
    @Public public boolean isPossibleDirection(int d);
    @Public public void checkPortal();
    /**
     * resetPosition and refresh return the int that setting currentImage to 0 yields.
     */
    @Public public int resetPosition();
    @Public public int getNextX(int d);
    @Public public int getNextY(int d);
    /**
     * refresh acts on the figure passed in, not on the one it is called on.
     */
    @Public public int refresh(Subject$Mixin s);
}
