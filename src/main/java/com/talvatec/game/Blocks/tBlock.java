/*
 * A T-shaped piece: three cells in column x at rows y+1 to y+3, with a side cell at (x+1, y+2)
 * beside the middle one, textured b_6.png.
 */
package com.talvatec.game.Blocks;

public class tBlock extends PrepBlock {

    static final int offsetX = 3;
    static final int offsetY = 3;
    static final String texturePath = "b_6.png";


    public tBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX, gridPositionY+2);
        blocks[2] = new Block(texturePath, gridPositionX, gridPositionY+3);
        blocks[3] = new Block(texturePath, gridPositionX+1, gridPositionY+2);
    }
}
