/*
 * A Z-shaped piece spanning three columns: (x, y+1), (x+1, y+1), (x+1, y+2) and (x+2, y+2). On a
 * ten-column grid x must therefore be at most 7; textured b_7.png.
 */
package com.talvatec.game.Blocks;

public class zBlock extends PrepBlock {

    static final int offsetX = 4;
    static final int offsetY = 2;
    static final String texturePath = "b_7.png";


    public zBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX+1, gridPositionY+1);
        blocks[2] = new Block(texturePath, gridPositionX+1, gridPositionY+2);
        blocks[3] = new Block(texturePath, gridPositionX+2, gridPositionY+2);
    }
}
