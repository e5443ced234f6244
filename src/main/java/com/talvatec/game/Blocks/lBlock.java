/*
 * An L-shaped piece: three cells in column x at rows y+1 to y+3, plus a foot cell at (x+1, y+1) to
 * their right, textured b_3.png.
 */
package com.talvatec.game.Blocks;

public class lBlock extends PrepBlock {

    static final int offsetX = 3;
    static final int offsetY = 0;
    static final String texturePath = "b_3.png";


    public lBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX, gridPositionY+2);
        blocks[2] = new Block(texturePath, gridPositionX, gridPositionY+3);
        blocks[3] = new Block(texturePath, gridPositionX+1, gridPositionY+1);
    }
}
