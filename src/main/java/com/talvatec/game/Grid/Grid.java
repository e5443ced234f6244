/*
 * Holds the list of falling pieces and a 10-column by 18-row occupancy table, where 1 marks a cell
 * covered by some piece and 0 an empty one. Only updateGrid rebuilds the table, so spawnBlock,
 * moveDown and checkCollision read the occupancy as of its last call. Pieces enter through
 * spawnBlock, fall one row per moveDown and are removed and disposed by checkCollision when a
 * tapped cell belongs to them.
 */
package com.talvatec.game.Grid;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.talvatec.game.Blocks.Block;
import com.talvatec.game.Blocks.PrepBlock;
import com.talvatec.game.Blocks.iBlock;
import com.talvatec.game.Blocks.jBlock;
import com.talvatec.game.Blocks.lBlock;
import com.talvatec.game.Blocks.oBlock;
import com.talvatec.game.Blocks.sBlock;
import com.talvatec.game.Blocks.tBlock;
import com.talvatec.game.Blocks.zBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Grid {

    final int BLOCK_I = 0;
    final int BLOCK_J = 1;
    final int BLOCK_L = 2;
    final int BLOCK_O = 3;
    final int BLOCK_S = 4;
    final int BLOCK_T = 5;
    final int BLOCK_Z = 6;

    /**
     * Indexed as grid[column][row], with row 0 at the bottom of the screen.
     */
    int[][] grid = new int[10][18];
    List<PrepBlock> blocks;


    public Grid() {
        blocks = new ArrayList<>();
        for (int[] a: grid){
            Arrays.fill(a, 0);
        }
    }

    /**
     * Pieces spawn from row 12, so their cells occupy rows 13 to 16. Only columns 0 to 8 are
     * candidates, which leaves room for the x+1 cells of two-wide shapes. A piece that overlaps
     * any occupied cell is disposed instead of added, and nothing spawns when row 12 is full.
     */
    public void spawnBlock() {
        int typeBlock = MathUtils.random(0, 6);
        int positionY = 12;

        List<Integer> freeColumns = new ArrayList<>();
        for (int i=0; i<9; i++) {
            if (grid[i][positionY]==0){
                freeColumns.add(i);
            }
        }
        if (freeColumns.size()>0) {
            PrepBlock block = null;
            int positionX = freeColumns.get(MathUtils.random(0, freeColumns.size() - 1));

            switch (typeBlock) {
                case BLOCK_I:
                    block = new iBlock(positionX, positionY);
                    break;
                case BLOCK_J:
                    block = new jBlock(positionX, positionY);
                    break;
                case BLOCK_L:
                    block = new lBlock(positionX, positionY);
                    break;
                case BLOCK_O:
                    block = new oBlock(positionX, positionY);
                    break;
                case BLOCK_S:
                    block = new sBlock(positionX, positionY);
                    break;
                case BLOCK_T:
                    block = new tBlock(positionX, positionY);
                    break;
                case BLOCK_Z:
                    // The Z block is three columns wide, so keep it inside the grid.
                    block = new zBlock((positionX == 8 ? positionX - 1 : positionX), positionY);
                    break;
            }

            boolean flag = true;
            for (Block mBlock : block.getBlocks()) {
                if (grid[(int) mBlock.getGridPosition().x][(int) mBlock.getGridPosition().y] == 1) {
                    flag = false;
                }
            }
            if (flag) {
                blocks.add(block);
            } else {
                block.dispose();
            }
        }
    }

    public void render(SpriteBatch gameBatch) {
        for (PrepBlock block: blocks){
            block.render(gameBatch);
        }
    }

    /**
     * Clearing first drops marks left by pieces that have moved or been removed since the last
     * rebuild.
     */
    public void updateGrid() {
        for (int[] a: grid){
            Arrays.fill(a, 0);
        }
        for (PrepBlock block: blocks){
            for (Block mBlock: block.getBlocks()){
                grid[(int)mBlock.getGridPosition().x][(int)mBlock.getGridPosition().y] = 1;
            }
        }
    }

    public void moveDown() {
        for (PrepBlock block: blocks){
            boolean flag = true;
            for (Block mBlock: block.getBlocks()){
                if ((int)mBlock.getGridPosition().y-1<0){
                    flag = false;
                } else {
                    if (grid[(int)mBlock.getGridPosition().x][(int) mBlock.getGridPosition().y - 1] > 0 && !block.checkPoint((int) mBlock.getGridPosition().x, (int) mBlock.getGridPosition().y - 1)) {
                        flag = false;
                    }
                }
            }
            if (flag) {
                block.moveDown();
            }
        }
    }

    /**
     * Removes the first piece covering the tapped cell (dpx, dpy), which must lie within columns 0
     * to 9 and rows 0 to 17. Returning right after remove ends the for-each before its iterator is
     * used again, avoiding a ConcurrentModificationException.
     */
    public boolean checkCollision(int dpx, int dpy) {
        if (grid[dpx][dpy]==1){
            int counter = 0;
            for (PrepBlock block: blocks){
                if (block.checkPoint(dpx, dpy)){
                    block.dispose();
                    blocks.remove(counter);
                    return true;
                } else{
                    counter++;
                }
            }
        }
        return false;
    }

    /**
     * Scans the bottom row from left to right and returns -1 when all ten columns are filled.
     */
    public int getFirstEmptyPosition() {
        for (int i=0; i<10; i++){
            if (grid[i][0]==0){
                return i;
            }
        }
        return -1;
    }
}
