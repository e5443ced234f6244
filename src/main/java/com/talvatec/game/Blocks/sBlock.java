/*
 * An S-shaped piece: cells (x, y+1) and (x, y+2) joined to (x+1, y+2) and (x+1, y+3), stepping up
 * one row to the right, textured b_5.png.
 */
package com.talvatec.game.Blocks;

public class sBlock extends PrepBlock {

    static final int offsetX = 0;
    static final int offsetY = 1;
    static final String texturePath = "b_5.png";


    public sBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX, gridPositionY+2);
        blocks[2] = new Block(texturePath, gridPositionX+1, gridPositionY+2);
        blocks[3] = new Block(texturePath, gridPositionX+1, gridPositionY+3);
    }
}
