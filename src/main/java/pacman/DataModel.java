/*
 * Keeps the whole maze as global static state: a 30 by 30 grid of cell codes, a parallel grid of
 * item objects, and a running dot count. Grid cells are turned into pixel positions with a
 * two-cell margin. clearLevel resets all three for a new level.
 */
package pacman;

public class DataModel {
    public static final int EMPTY = 0, DOT = 1, WALL = 2, IMBA_DOT = 3, CHERRY = 4;
    
    public static int dotCount = 0;
    //constant image size
    public static double CELL_SIZE = 16;
    
    /**
     * Both corners are inclusive: setWall(1, 1, 3, 1) walls cells 1, 2 and 3 on row 1. Cells
     * outside the grid are skipped by setGrid.
     */
    public static void setWall(int x1, int y1, int x2, int y2) {
        for (int i = x1; i < x2+1; i++)
            for (int j = y1; j < y2+1; j++)
                setGrid(i, j, WALL);
    }
 
    public static final int GRID_SIZE = 30;
    public static int[][] grid = new int[GRID_SIZE][GRID_SIZE];
    
    public static void setGrid(int x, int y, int value) {
        if (x < 0 || x >= GRID_SIZE ||
                y < 0 || y >= GRID_SIZE)
            return;
        
        // Counts a dot only when an empty cell gets one, so setting the same cell twice does not
        // count twice. Overwriting a dot does not lower the count.
        if (value == DOT){
            if(getGrid(x, y) == EMPTY)
                dotCount++;
        }
        
        if (value == IMBA_DOT){
            if(getGrid(x, y) == EMPTY)
                dotCount++;
        }
        
        grid[x][y] = value;
    }
    
    public static int getGrid(int x, int y) {
        if (x < 0 || x >= GRID_SIZE ||
                y < 0 || y >= GRID_SIZE)
            return -1;
        
        return grid[x][y];
    }
    
    public static final int GRID_STROKE = 2;
    
    public static double getX(double x) {
        // Adds the two-cell margin then scales: x = 3 gives (3 + 2) * 16 = 80.
        return (x + GRID_STROKE) * CELL_SIZE;
    }
    
    public static double getY(double y) {
        return (y + GRID_STROKE) * CELL_SIZE;
    }
    
    //dot points
    static Object[][] dotPtrs = new Object[GRID_SIZE][GRID_SIZE];
    
    //getters and setters
    public static Object getItem(int x, int y){
        if(x < 0 || x >= GRID_SIZE ||
                y < 0 || y >= GRID_SIZE)
            return -1;
        // Off the grid it returns the Integer -1 instead of null.
        return dotPtrs[x][y];
    }
    
    public static void setItem(int x, int y, Object dot){
        // Indexes without a range check, so x and y must be 0 to 29.
        dotPtrs[x][y] = dot;
    }
  
    public static void clearLevel() {
        dotCount = 0;
        // New arrays replace the old ones, so references held elsewhere keep the old contents.
        grid = new int[GRID_SIZE][GRID_SIZE];
        dotPtrs = new Object[GRID_SIZE][GRID_SIZE];
    }
  
}
