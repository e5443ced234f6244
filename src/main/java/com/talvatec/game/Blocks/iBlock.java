/*
 * A straight piece of four cells stacked in column x, rows y+1 through y+4, all drawn with the
 * b_1.png texture.
 */
package com.talvatec.game.Blocks;

public class iBlock extends PrepBlock {

    static final int offsetX = 0;
    static final int offsetY = 0;
    static final String texturePath = "b_1.png";


    public iBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX, gridPositionY+2);
        blocks[2] = new Block(texturePath, gridPositionX, gridPositionY+3);
        blocks[3] = new Block(texturePath, gridPositionX, gridPositionY+4);
    }
}
