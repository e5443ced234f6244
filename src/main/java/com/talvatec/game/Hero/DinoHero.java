package com.talvatec.game.Hero;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Vector2;

public class DinoHero {
    //Path to the dino spritesheets
    final String dinoRightSpritesheet = "DinoSpritesRight.png";
    final String dinoLeftSpritesheet = "DinoSpritesLeft.png";

    //Animation Attributes:
    //-------------------------------------------------------------
    TextureRegion[] dinoRegionsRight = new TextureRegion[6]; //number of frames
    TextureRegion[] dinoRegionsLeft = new TextureRegion[6]; //number of frames
    /**
     * Both scales map the 240x408 layout onto the screen. On a 1080x1920 display scaleX is 4.5 and
     * scaleY is about 4.71, so one 24-unit cell is 108 px wide.
     */
    float scaleX = (Gdx.graphics.getWidth() /240f);          //scale the width of the spritesheet to the device width
    float scaleY = (Gdx.graphics.getHeight()/408f);          //scale the height of the spritesheet to the device height
    Texture dinoTextureRight;   //The spritesheet texture
    Animation<TextureRegion> dinoAnimationRight; //Game animation
    Texture dinoTextureLeft;    //The spritesheet texture
    Animation<TextureRegion> dinoAnimationLeft; //Game animation
    Animation<TextureRegion> dinoAnimation;
    //------------------------------------------------------------
    Vector2 dinoPosition; //Hero Position.
    Vector2 gridPosition; //position in the grid terms
    Affine2 affine;

    //dinoHero Constructor. Load the spritesheet as frames,
    //and construct an animation out of them.
    //@param initGridPosition -- the initial hero position in the grid.
    public DinoHero(int initGridPositionX, int initGridPositionY) {
        //Create an array of frames out of the right spritesheet
        //and then create the animation out of the frames.
        dinoTextureRight = new Texture(dinoRightSpritesheet);
        for(int i = 0; i < 6; ++i){ //For each frame of the 1x6 spritesheet
            // Frame i is the 24x24 cell starting at x = i*24, so the sheet must be at least 144 px
            // wide and 24 px tall.
            dinoRegionsRight[i] = new TextureRegion(dinoTextureRight, i * 24 + 0, 0, 24, 24);
        }
        // Six frames at 0.1 s each make one 0.6 s loop.
        dinoAnimationRight = new Animation<TextureRegion>(0.1f, dinoRegionsRight);
        dinoAnimationRight.setPlayMode(Animation.PlayMode.LOOP);

        //Do exactly the same for the left animation
        dinoTextureLeft = new Texture(dinoLeftSpritesheet);
        for(int i = 0; i < 6; ++i) { //For each frame of the 1x6 spritesheet
            dinoRegionsLeft[i] = new TextureRegion(dinoTextureLeft, i * 24 + 0, 0, 24, 24);
        }
        dinoAnimationLeft = new Animation<TextureRegion>(0.1f, dinoRegionsLeft);
        dinoAnimationLeft.setPlayMode(Animation.PlayMode.LOOP);
        dinoAnimation = dinoAnimationRight; //Intial animation

        //Convet the virtual grid position to screeen position.
        //Save it in 2 separate vectors in order to keep track in both ways:
        //0 0 0 0 0 0                     0 0 0 0 0 0 0    //grid coordinates
        //0 0 0 0 0 0   <==============>   0 0 0 0 0 0 0    //screeen coordinates
        //0 0 0 0 0 0                     0 0 0 0 0 0 0
        //0 0 1 0 0 0                     0 0 x 0 0 0 0
        dinoPosition = new Vector2(initGridPositionX * 24 * scaleX , initGridPositionY * 24 * scaleY);
        // dinoPosition and gridPosition must change together. Every move method updates both or
        // neither.
        gridPosition = new Vector2(initGridPositionX, initGridPositionY);
        affine = new Affine2(); //Initialize the affine transformation
    }

    //Render Method
    //@param dinoBatch - SpiteBathc received from the gameScreen.
    public void render(SpriteBatch dinoBatch, float time) {
        //Set the transformation for resizing:
        affine.setToTrnRotScl(dinoPosition.x, dinoPosition.y, 0, scaleX, scaleY);
        //Update the animation frame based on the time:
        dinoBatch.draw(dinoAnimation.getKeyFrame(time), 24f, 24f, affine);
    }

    //MoveRight Method - when pressing right button, the hero animation will be updated, the movements
    //                  reflected in its position in the grid and the position of the texture itself.
    public void moveRight() {
        //check if the hero is moving out of the grid.
        if (dinoPosition.x + 24 * scaleX < Gdx.graphics.getWidth()) {
            // One cell is width/10 wide, so this check allows columns 0 to 9.
            dinoPosition.x += 24 * scaleX; //24 here represents the image size
            dinoAnimation = dinoAnimationRight;
            gridPosition.x = gridPosition.x + 1;

        }
    }

    //MoveLeft Method - for the left button
    public void moveLeft() {
        if (dinoPosition.x > 0) {
            dinoPosition.x -= 24 * scaleX;
            // Facing follows the last horizontal move. Vertical moves keep the current animation.
            dinoAnimation = dinoAnimationLeft;
            gridPosition.x = gridPosition.x - 1;

        }
    }

    //MoveUp Method - the hero stays in place if the move would leave the grid.
    public void moveUp() {
        // One cell is 24*scaleY, so the 288*scaleY limit allows rows 0 to 11 (288/24 = 12).
        if (dinoPosition.y + 24 * scaleY < 288 * scaleY) {
            dinoPosition.y += 24 * scaleY;
            gridPosition.y = gridPosition.y + 1;

        }
    }

    public void moveDown() {
        // y is built from repeated float additions, so back on row 0 it may sit just off zero. Row
        // -1 would be at -24*scaleY, well below -1.
        if (dinoPosition.y -24 * scaleY >= -1){   //-1 as a small tolerance for the bottom row
            dinoPosition.y -= 24 * scaleY;
            gridPosition.y = gridPosition.y - 1;

        }
    }

    /**
     * Returns the live vector, not a copy. Changing it moves the grid position without moving the
     * drawn sprite.
     */
    public Vector2 getPosition(){return gridPosition;}

    /**
     * Both textures belong to this hero and are freed only here.
     */
    public void dispose(){
        dinoTextureLeft.dispose();
        dinoTextureRight.dispose();
    }
}
