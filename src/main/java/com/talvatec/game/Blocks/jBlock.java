/*
 * A J-shaped piece: three cells in column x+1 at rows y+1 to y+3, plus a foot cell at (x, y+1) to
 * their left, textured b_2.png.
 */
package com.talvatec.game.Blocks;

public class jBlock extends PrepBlock {

    static final int offsetX = 1;
    static final int offsetY = 0;
    static final String texturePath = "b_2.png";


    public jBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX+1, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX+1, gridPositionY+2);
        blocks[2] = new Block(texturePath, gridPositionX+1, gridPositionY+3);
        blocks[3] = new Block(texturePath, gridPositionX, gridPositionY+1);
    }
}
