/*
 * One 64-pixel cell of a falling piece, holding its own texture, its grid coordinates and its
 * scaled screen position. The scale factors map a 640 by 1088 layout (10 by 17 cells) onto the
 * actual screen, and moveDown keeps the grid and pixel positions in step.
 */
package com.talvatec.game.Blocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Vector2;

public class Block{

    final String blockSpriteSheet = "warTileset_64x64.png";

    Texture blockTexture;
    TextureRegion blockTextureRegion;
    float scaleX, scaleY;
    Vector2 blockPosition;
    Vector2 gridPosition;
    Affine2 affine;


    public Block(String texturePath, int gridPositionX, int gridPositionY) {
        scaleX = Gdx.graphics.getWidth()/640f;
        scaleY = Gdx.graphics.getHeight()/1088f;
        blockTexture = new Texture(texturePath);
        blockTextureRegion = new TextureRegion(blockTexture);
        // Example: on a 1280 by 2176 screen both scales are 2, so grid cell (3, 2) sits at pixel
        // (384, 256).
        blockPosition = new Vector2(gridPositionX*64*scaleX, gridPositionY*64*scaleY);
        gridPosition = new Vector2(gridPositionX, gridPositionY);
        affine = new Affine2();
    }

    public void render(SpriteBatch gameBatch) {
        // Rows 15 and above are not drawn, so freshly spawned cells stay hidden until they fall.
        if (gridPosition.y<15){
            affine.setToTrnRotScl(blockPosition.x, blockPosition.y, 0, scaleX, scaleY);
            gameBatch.draw(blockTextureRegion, 64,64, affine);
        }
    }

    public boolean moveDown(boolean flag) {
        // The move needs the caller's flag and a new position no lower than one pixel below zero;
        // the result is returned so PrepBlock can stop the later cells once one refuses.
        if (blockPosition.y-(scaleY*64)>=-1 && flag){
            blockPosition.y -= (scaleY * 64);
            gridPosition.y -= 1;
            return true;
        } else {
            return false;
        }
    }

    public Vector2 getGridPosition() {
        return gridPosition;
    }

    public void dispose() {
        blockTexture.dispose();
    }
}
