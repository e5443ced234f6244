/*
 * Unit tests of Grid on the headless backend: spawning, falling, collision removal and the first
 * free bottom column. The tests set up boards by writing to grid.blocks and grid.grid directly and
 * call updateGrid to rebuild the map. Texture.getNumManagedTextures shows whether a removed or
 * discarded piece's textures were disposed.
 */
package com.talvatec.game.Grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.talvatec.game.Blocks.Block;
import com.talvatec.game.Blocks.PrepBlock;
import com.talvatec.game.Blocks.iBlock;
import com.talvatec.game.Blocks.oBlock;
import com.talvatec.game.Headless;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class GridTest {

    @Before
    public void setUp() {
        // Blocks create textures, which need the mock GL and files that Headless installs.
        Headless.start();
    }

    /**
     * Returns the smallest grid row among the piece's cells, or Integer.MAX_VALUE for a piece with
     * no cells.
     */
    private static int lowestRow(PrepBlock piece) {
        int lowest = Integer.MAX_VALUE;
        for (Block cell : piece.getBlocks()) {
            lowest = Math.min(lowest, (int) cell.getGridPosition().y);
        }
        return lowest;
    }

    /**
     * Each round rebuilds the map before moving, so every falling piece is checked against where
     * the others now stand.
     */
    private static void settle(Grid grid) {
        for (int i = 0; i < 12; i++) {
            grid.updateGrid();
            grid.moveDown();
        }
    }

    @Test
    public void aSpawnedPieceHasFourCellsInTheSpawnRowsOrNoneWhenNoRoom() {
        // Fifty fresh grids each get one spawn, and each must yield exactly one piece of four
        // distinct cells within columns 0–9 and rows 13–16.
        for (int i = 0; i < 50; i++) {
            Grid grid = new Grid();
            grid.spawnBlock();
            assertEquals(1, grid.blocks.size());
            Set<Vector2> cells = new HashSet<>();
            for (Block cell : grid.blocks.get(0).getBlocks()) {
                Vector2 at = cell.getGridPosition();
                assertTrue(at.x >= 0 && at.x <= 9 && at.y >= 13 && at.y <= 16);
                cells.add(at);
            }
            assertEquals(4, cells.size());
        }

        // With row 12 taken in columns 0 to 8, spawning must add no piece.
        Grid noFreeColumn = new Grid();
        for (int x = 0; x < 9; x++) {
            noFreeColumn.grid[x][12] = 1;
        }
        noFreeColumn.spawnBlock();
        assertTrue(noFreeColumn.blocks.isEmpty());

        // With row 13 full, spawning adds no piece and the managed texture count is unchanged, so
        // a piece that cannot be placed leaves no textures behind.
        Grid overlapping = new Grid();
        for (int x = 0; x < 10; x++) {
            overlapping.grid[x][13] = 1;
        }
        int textures = Texture.getNumManagedTextures();
        overlapping.spawnBlock();
        assertTrue(overlapping.blocks.isEmpty());
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void piecesFallUntilTheBottomOrAnotherPieceStopsThem() {
        Grid grid = new Grid();
        // Both pieces start at (0, 8). The first settles at row 0, and the oBlock's lowest row of
        // 4 means it rests directly on the first piece, whose top there is row 3.
        PrepBlock first = new iBlock(0, 8);
        grid.blocks.add(first);
        settle(grid);
        assertEquals(0, lowestRow(first));

        PrepBlock second = new oBlock(0, 8);
        grid.blocks.add(second);
        settle(grid);
        assertEquals(0, lowestRow(first));
        assertEquals(4, lowestRow(second));
    }

    @Test
    public void aCollisionRemovesJustThePieceAtThatCell() {
        Grid grid = new Grid();
        // Two oBlocks at x 0 and 2: cell (3, 1) belongs to the right piece and (5, 0) to neither.
        // The hit disposes the right piece's four textures and leaves only the left piece.
        PrepBlock left = new oBlock(0, -1);
        PrepBlock right = new oBlock(2, -1);
        grid.blocks.add(left);
        grid.blocks.add(right);
        grid.updateGrid();

        assertFalse(grid.checkCollision(5, 0));
        int textures = Texture.getNumManagedTextures();
        assertTrue(grid.checkCollision(3, 1));
        assertEquals(textures - 4, Texture.getNumManagedTextures());
        assertEquals(1, grid.blocks.size());
        assertSame(left, grid.blocks.get(0));
    }

    @Test
    public void theFirstEmptyPositionIsTheLeftmostFreeBottomColumn() {
        Grid grid = new Grid();
        // An empty board gives 0. With pieces over bottom columns 0–2 the result is 3, and with
        // row 0 full it is -1.
        assertEquals(0, grid.getFirstEmptyPosition());
        grid.blocks.add(new oBlock(0, -1));
        grid.blocks.add(new iBlock(2, -1));
        grid.updateGrid();
        assertEquals(3, grid.getFirstEmptyPosition());
        for (int x = 0; x < 10; x++) {
            grid.grid[x][0] = 1;
        }
        assertEquals(-1, grid.getFirstEmptyPosition());
    }
}
