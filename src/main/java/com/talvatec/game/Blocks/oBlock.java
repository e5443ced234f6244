/*
 * A square piece filling the two-by-two area of columns x and x+1, rows y+1 and y+2, with every
 * cell textured b_4.png.
 */
package com.talvatec.game.Blocks;

public class oBlock extends PrepBlock {

    static final int offsetX = 5;
    static final int offsetY = 0;
    static final String texturePath = "b_4.png";


    public oBlock(int gridPositionX, int gridPositionY) {
        blocks[0] = new Block(texturePath, gridPositionX, gridPositionY+1);
        blocks[1] = new Block(texturePath, gridPositionX, gridPositionY+2);
        blocks[2] = new Block(texturePath, gridPositionX+1, gridPositionY+1);
        blocks[3] = new Block(texturePath, gridPositionX+1, gridPositionY+2);
    }
}
