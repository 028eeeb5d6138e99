/*
 * Implements the movement logic shared by maze figures as static $impl methods acting on a
 * Subject$Mixin receiver, plus a default initialiser for each property. applyDefaults$timeline
 * stores a timeline built by createTimeline. That timeline has one key frame whose action calls
 * move and whose time is bound to NORMAL_SPEED, and start plays it. Movement uses two coordinate
 * systems: the grid cells x and y, stepped by getNextX and getNextY, and the float image
 * coordinates imgX and imgY. goStep nudges the image coordinates, and checkPortal, resetPosition
 * and refresh resync them to the cell through DataModel.getX and DataModel.getY.
 */
package pacman;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXMixin;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntLocation;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Duration;
import javafx.scene.image.ImageView;

/**
 * Abstract because move is left to each concrete figure; the rest of the behaviour sits in static
 * methods so it can run against any Subject$Mixin.
 */
@Static
@Public
abstract public class Subject extends FXBase implements FXMixin {

    @Public
    @SourceName("maze")
    public ObjectVariable<Maze> loc$maze = ObjectVariable.<Maze>make();
    @Public
    @SourceName("NORMAL_SPEED")
    public IntVariable loc$NORMAL_SPEED = IntVariable.make();
    @Public
    @SourceName("imgX")
    public FloatVariable loc$imgX = FloatVariable.make();
    @Public
    @SourceName("imgY")
    public FloatVariable loc$imgY = FloatVariable.make();
    /**
     * x, y, initX, initY, initDirection, state, saveDirection and timeline each keep a plain value
     * field beside a location field that starts null here. maze, NORMAL_SPEED, imgX, imgY,
     * direction and currentImage are created as locations straight away.
     */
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
    @Public
    @SourceName("initX")
    public int $initX = 0;

        @Public
        @SourceName("initX")
        public IntVariable loc$initX;
    @Public
    @SourceName("initY")
    public int $initY = 0;

        @Public
        @SourceName("initY")
        public IntVariable loc$initY;
    @ScriptPrivate
    @SourceName("image")
    public ImageView $pacman$Subject$image = null;
    @Def
    @Public
    @SourceName("UP")
    public int $UP = 0;
    @Def
    @Public
    @SourceName("RIGHT")
    public int $RIGHT = 0;
    @Def
    @Public
    @SourceName("DOWN")
    public int $DOWN = 0;
    @Def
    @Public
    @SourceName("LEFT")
    public int $LEFT = 0;
    @Public
    @SourceName("direction")
    public IntVariable loc$direction = IntVariable.make();
    @Public
    @SourceName("initDirection")
    public int $initDirection = 0;

        @Public
        @SourceName("initDirection")
        public IntVariable loc$initDirection;
    @Def
    @Public
    @SourceName("STOPPED")
    public int $STOPPED = 0;
    @Def
    @Public
    @SourceName("MOVING")
    public int $MOVING = 0;
    @Def
    @Public
    @SourceName("PAUSED")
    public int $PAUSED = 0;
    @Def
    @Public
    @SourceName("DEAD")
    public int $DEAD = 0;
    @Public
    @SourceName("state")
    public int $state = 0;

        @Public
        @SourceName("state")
        public IntVariable loc$state;
    @Public
    @SourceName("currentImage")
    public IntVariable loc$currentImage = IntVariable.make();
    @Public
    @SourceName("saveDirection")
    public int $saveDirection = 0;

        @Public
        @SourceName("saveDirection")
        public IntVariable loc$saveDirection;
    @Public
    @SourceName("timeline")
    public Timeline $timeline = null;

        @Public
        @SourceName("timeline")
        public ObjectVariable<Timeline> loc$timeline;
    /**
     * Caches for the init maps built on first use by the two GETMAP$ methods; each is null until
     * its method first runs.
     */
    static short[] timelineMap;
    static short[] keyFrameMap;

    //////////////////////////МЕТОДЫ/////////////////////////

        @Public
    static public void start$impl(final Subject$Mixin receiver){
        // A null timeline is skipped, so calling start before applyDefaults$timeline has run does
        // nothing.
        if(receiver.get$timeline()!=null){
            receiver.get$timeline().play();
        }
    }
        @Public
    static public Timeline createTimeline$impl(final Subject$Mixin receiver){
        // The timeline is built in a fixed order: create it, add triggers, walk every variable
        // slot, then call complete$. Each slot the map marks 1 or 2 gets its value here, and every
        // other slot takes its default.
        Timeline newTimeline = new Timeline(true);
        newTimeline.addTriggers$();
        int timelineCount$ = newTimeline.count$();
        short[] timelineMap = GETMAP$javafx$animation$Timeline();
        for (int i$ = 0; i$ < timelineCount$; i$++) {
            // Code 1 is the repeatCount slot, set to INDEFINITE so the key frame keeps firing;
            // code 2 is the keyFrames slot.
            switch(timelineMap[i$]) {
                case 1: {
                    newTimeline.set$repeatCount(Timeline.get$INDEFINITE());
                    break;
                }
                case 2: {
                    SequenceVariable<KeyFrame> keyFrames$ = newTimeline.loc$keyFrames();
                    // The sequence is sized for one element and receives only the single key frame
                    // built below.
                    ObjectArraySequence<KeyFrame> keyFrameSeq$ = new ObjectArraySequence<KeyFrame>(1, TypeInfo.<KeyFrame>getTypeInfo());
                    KeyFrame keyFrame = new KeyFrame(true);
                    keyFrame.addTriggers$();
                    int keyFrameCount$ = keyFrame.count$();
                    short[] keyFrameMap = GETMAP$javafx$animation$KeyFrame();
                    for (int j$ = 0; j$ < keyFrameCount$; j$++) {
                        switch(keyFrameMap[j$]) {
                            case 1: {
                                // time is bound rather than set. NORMAL_SPEED (65 by default)
                                // becomes a float through binding id 0, then a Duration through
                                // binding id 1, so later changes to NORMAL_SPEED reach the frame.
                                keyFrame.loc$time().bind(false , ObjectVariable.make(null , false , new SubjectBinding(1 , FloatVariable.make(false , new SubjectBinding(0 , receiver.loc$NORMAL_SPEED() ,
                                null , null , 1) , new DependencySource[0]) , null ,
                                null , 1) , new DependencySource[0]));
                                break;
                            }
                            case 2: {
                                // Each time the frame fires, its action calls move on the
                                // receiver, which the concrete figure implements.
                                keyFrame.set$action(new Function0<Void >() {
                                    @com.sun.javafx.runtime.annotation.Package
                                    public void lambda(){
                                        receiver.move();
                                    }
        public Void invoke(){lambda();
                                        return null;
                                }
                            }
                        );
                                break;
                    }
                    default: {
                    keyFrame.applyDefaults$(j$);
                    }
                }
                }
                // complete$ finishes the key frame before it is added, and setAsSequence then
                // installs the one-element sequence as keyFrames.
                keyFrame.complete$();
                keyFrameSeq$.add(keyFrame);
                keyFrames$.setAsSequence(keyFrameSeq$);
                break;
            }
            default: {
            newTimeline.applyDefaults$(i$);
            }
        }
        }
        newTimeline.complete$();
        return newTimeline;
    }
        /**
         * Supplied by each concrete figure and run once each time the key frame fires.
         */
        @Public
    public abstract void move();
        @Public
    static public void goStep$impl(final Subject$Mixin receiver){
                // Moves the drawn position a quarter of CELL_SIZE in the current direction, so
                // four calls cross one cell; with a CELL_SIZE of 20, each call shifts imgX or imgY
                // by 5.0. Grid x and y stay unchanged, and a direction matching none of the four
                // codes moves nothing.
                if(receiver.get$direction() == receiver.get$LEFT()){
                        receiver.set$imgX(receiver.get$imgX() - ((float)(DataModel.CELL_SIZE / 4.0)));
                }
                else if(receiver.get$direction() == receiver.get$RIGHT()){
                        receiver.set$imgX(receiver.get$imgX() + ((float)(DataModel.CELL_SIZE / 4.0)));
                }
                else if(receiver.get$direction() == receiver.get$UP()){
                        receiver.set$imgY(receiver.get$imgY() - ((float)(DataModel.CELL_SIZE / 4.0)));
                }
                else if(receiver.get$direction() == receiver.get$DOWN()){
                        receiver.set$imgY(receiver.get$imgY() + ((float)(DataModel.CELL_SIZE / 4.0)));
                }
                
    
    }
        /**
         * The cell tested comes from getNextX and getNextY, so a code other than the four
         * directions tests the current cell itself.
         */
        @Public
    static public boolean isPossibleDirection$impl(final Subject$Mixin receiver,final int dir){
        /**--метод проверяет: если следующий шаг в dir невозможен, то возвращаем false, иначе - true*/

                return DataModel.getGrid(receiver.getNextX(dir) ,receiver.getNextY(dir)) != DataModel.WALL;
            
    
        
    }
        @Public
    static public void checkPortal$impl(final Subject$Mixin receiver){
        
                
                // If the next cell in the current direction is portal 1, the figure is placed on
                // portal 2 and then advanced one more cell, so it exits beside the far portal;
                // portal 2 works the same way in reverse. For example, moving RIGHT from (4, 7)
                // toward portal 1 at (5, 7), with portal 2 at (0, 7), ends at (1, 7).
                if(receiver.getNextX(receiver.get$direction()) == (receiver.get$maze() != null ? receiver.get$maze().get$xPortal1() : 0) && receiver.getNextY(receiver.get$direction()) == (receiver.get$maze() != null ? receiver.get$maze().get$yPortal1() : 0)) {
                    receiver.set$x((receiver.get$maze() != null ? receiver.get$maze().get$xPortal2() : 0));
                    receiver.set$y((receiver.get$maze() != null ? receiver.get$maze().get$yPortal2() : 0));
                    // x and y must already be on the portal here, because getNextX and getNextY
                    // read the current x and y.
                    receiver.set$x(receiver.getNextX(receiver.get$direction()));
                    receiver.set$y(receiver.getNextY(receiver.get$direction()));
                    // The image coordinates are reset from the new cell, so the drawn position
                    // matches it at once.
                    receiver.set$imgX((float)(DataModel.getX(receiver.get$x())));
                    receiver.set$imgY((float)(DataModel.getY(receiver.get$y())));
            
                } else if(receiver.getNextX(receiver.get$direction()) == (receiver.get$maze() != null ? receiver.get$maze().get$xPortal2() : 0) && receiver.getNextY(receiver.get$direction()) == (receiver.get$maze() != null ? receiver.get$maze().get$yPortal2() : 0)) {
                    receiver.set$x((receiver.get$maze() != null ? receiver.get$maze().get$xPortal1() : 0));
                    receiver.set$y((receiver.get$maze() != null ? receiver.get$maze().get$yPortal1() : 0));
                    receiver.set$x(receiver.getNextX(receiver.get$direction()));
                    receiver.set$y(receiver.getNextY(receiver.get$direction()));                    
                    receiver.set$imgX((float)(DataModel.getX(receiver.get$x())));
                    receiver.set$imgY((float)(DataModel.getY(receiver.get$y())));
                }
            
            
            
    }
        @Public
    static public int resetPosition$impl(final Subject$Mixin receiver){
        /**Устанавливаем начальные значения параметрам*/

                receiver.set$x(receiver.get$initX());
                receiver.set$y(receiver.get$initY());
                // direction must be restored before saveDirection copies it.
                receiver.set$direction(receiver.get$initDirection());
                receiver.set$saveDirection(receiver.get$direction());
                // x and y are restored first, because the image coordinates are derived from them.
                receiver.set$imgX((float)(DataModel.getX(receiver.get$x())));
                receiver.set$imgY((float)(DataModel.getY(receiver.get$y())));
                
                // The returned int is whatever set$currentImage returns for 0.
                return receiver.set$currentImage(0);
            
    
    
    
    }
        @Public
    static public int getNextX$impl(final Subject$Mixin receiver,final int d){
    // Only LEFT and RIGHT change x: with x = 5, LEFT gives 4, RIGHT gives 6 and any other code
    // gives 5. No bounds are checked, so the result can lie outside the grid.
    if(d == receiver.get$LEFT()){
            return receiver.get$x() - 1;
        } else { if(d == receiver.get$RIGHT()){return receiver.get$x() + 1;} else {return receiver.get$x();}
    }
        
    }
        @Public
    static public int getNextY$impl(final Subject$Mixin receiver,final int d){
        // Only UP and DOWN change y, with UP toward smaller y; any other code returns y unchanged.
        if(d == receiver.get$UP()){
            return receiver.get$y() - 1;
        } else { if(d == receiver.get$DOWN()){return receiver.get$y() + 1;} else {return receiver.get$y();}
        
        }
        
    }
        /**
         * Snaps s's image to its grid cell and resets its image index. When s is null, it still
         * evaluates DataModel.getX(0.0) and DataModel.getY(0.0), but it changes nothing and
         * returns 0.
         */
        @Public
    static public int refresh$impl(final Subject$Mixin receiver,final Subject$Mixin s){
        /**--положенеие */

                float xPos = (float)(DataModel.getX(s != null ? s.get$x() : 0.0));
                if(s != null) { s.set$imgX(xPos); }
                float yPos = (float)(DataModel.getY(s != null ? s.get$y() : 0.0));
                if(s != null) { s.set$imgY(yPos); }
                return s != null ? s.set$currentImage(0) : 0;
            
    
    
    
    }
    

    /**
     * Built once and then cached. The order of the offsets fixes the codes used by
     * createTimeline's switch: repeatCount is 1 and keyFrames is 2, so reordering them breaks that
     * switch.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return timelineMap == null ? (timelineMap = FXBase.makeInitMap$(
                                 Timeline.VCNT$(), new int[]{Timeline.VOFF$repeatCount ,
            Timeline.VOFF$keyFrames

    })) : timelineMap;
    }
    /**
     * Same scheme for KeyFrame: time maps to code 1 and action to code 2.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return keyFrameMap == null ? (keyFrameMap = FXBase.makeInitMap$(
                                 KeyFrame.VCNT$(), new int[]{KeyFrame.VOFF$time ,
            KeyFrame.VOFF$action

    })) : keyFrameMap;
    }

    // /////////////ДЕФОЛТНЫЕ ЗНАЧЕНИЯ//////////////
    public static void applyDefaults$maze(final Subject$Mixin receiver)         {}
    /**
     * NORMAL_SPEED defaults to 65, which becomes the key frame's time through SubjectBinding.
     */
    public static void applyDefaults$NORMAL_SPEED(final Subject$Mixin receiver) {receiver.set$NORMAL_SPEED(65);}
    public static void applyDefaults$imgX(final Subject$Mixin receiver) {}
    public static void applyDefaults$imgY(final Subject$Mixin receiver) {}
    public static void applyDefaults$x(final Subject$Mixin receiver){}
    public static void applyDefaults$y(final Subject$Mixin receiver){}
    public static void applyDefaults$initX(final Subject$Mixin receiver){}
    public static void applyDefaults$initY(final Subject$Mixin receiver){}
    public static void applyDefaults$pacman$Subject$image(final Subject$Mixin receiver){}
    /**
     * The four direction codes default to distinct values, which getNextX, getNextY and goStep
     * compare against.
     */
    public static void applyDefaults$UP(final Subject$Mixin receiver)             {receiver.set$UP(90);}
    public static void applyDefaults$RIGHT(final Subject$Mixin receiver)          {receiver.set$RIGHT(180);}
    public static void applyDefaults$DOWN(final Subject$Mixin receiver)           {receiver.set$DOWN(270);}
    public static void applyDefaults$LEFT(final Subject$Mixin receiver)           {receiver.set$LEFT(0);}
    public static void applyDefaults$direction(final Subject$Mixin receiver)      {}
    public static void applyDefaults$initDirection(final Subject$Mixin receiver)  {}
    /**
     * The state codes default to 0 to 3 in the order STOPPED, MOVING, PAUSED, DEAD.
     */
    public static void applyDefaults$STOPPED(final Subject$Mixin receiver)        {receiver.set$STOPPED(0);}
    public static void applyDefaults$MOVING(final Subject$Mixin receiver)         {receiver.set$MOVING(1);}
    public static void applyDefaults$PAUSED(final Subject$Mixin receiver)         {receiver.set$PAUSED(2);}
    public static void applyDefaults$DEAD(final Subject$Mixin receiver)           {receiver.set$DEAD(3);}
    public static void applyDefaults$state(final Subject$Mixin receiver)          {}
    public static void applyDefaults$currentImage(final Subject$Mixin receiver)   {receiver.set$currentImage(0);}
    public static void applyDefaults$saveDirection(final Subject$Mixin receiver)  {}
    /**
     * createTimeline binds to loc$NORMAL_SPEED, which already exists because it is created when
     * the fields are initialised.
     */
    public static void applyDefaults$timeline(final Subject$Mixin receiver)       {receiver.set$timeline(receiver.createTimeline());}

    /**
     * The trigger, user-init and post-init hooks do nothing for Subject.
     */
    public static void addTriggers$(final Subject$Mixin receiver) {}

    public static void userInit$(final Subject$Mixin receiver) {}

    public static void postInit$(final Subject$Mixin receiver) {}


    /**
     * Binding step used by createTimeline. Id 0 pushes its int argument as a float, id 1 pushes
     * its float argument as a Duration through Duration.valueOf, and any other id pushes nothing.
     */
    private static class SubjectBinding<T> extends SBECL<T> {
        public void compute() {
            switch (id) {
                case 0:
                    pushValue((float) ((IntLocation)arg$0).getAsInt());
                    break;
                case 1:
                    pushValue(Duration.valueOf(((FloatLocation)arg$0).getAsFloat()));
                    break;
                default:
                    break;
            }
        }

        /**
         * Private, so only Subject creates these; the arguments pass straight to SBECL.
         */
        private SubjectBinding(int id, Object arg0, Object arg1, Object[] varArgs, int flags) {
            super(id, arg0, arg1, varArgs, flags);
        }
    }

}
