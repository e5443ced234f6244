/*
 * Base for a four-cell piece: subclasses fill the cells array in their constructors, and these
 * methods draw, move, query and free all four together.
 */
package com.talvatec.game.Blocks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class PrepBlock {
    Block[] blocks = new Block[4];

    public void render(SpriteBatch gameBatch) {
        for (int i=0; i<4; i++){
            blocks[i].render(gameBatch);
        }
    }

    public Block[] getBlocks() {
        return blocks;
    }

    /**
     * Each cell moves only if every earlier cell moved, because the result of one call becomes the
     * flag of the next.
     */
    public void moveDown() {
        boolean flag = true;
        for (int i=0; i<4; i++){
            flag = blocks[i].moveDown(flag);
        }
    }

    public boolean checkPoint(int x, int y) {
        boolean flag = false;
        for (Block block: this.getBlocks()){
            if (block.getGridPosition().x==x && block.getGridPosition().y==y){
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Disposes the textures of all four cells.
     */
    public void dispose() {
        for (Block block: blocks){
            block.dispose();
        }
    }
}
