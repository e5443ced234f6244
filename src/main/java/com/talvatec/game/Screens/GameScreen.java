package com.talvatec.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.talvatec.game.DinoBlocsGame;
import com.talvatec.game.Grid.Grid;
import com.talvatec.game.Hero.DinoHero;

public class GameScreen implements Screen {
    final DinoBlocsGame game;
    //Texture to hold the background;
    Texture background;
    String backgroundPath = "background.png";
    Grid grid;
    DinoHero dinoHero;  //The player hero
    BitmapFont scoreFont;  //The font
    float time;         //time
    float lockTime;     //the lockTime is used to limit the number of key presses
                        //in one moving period of the Dino to a maximum of 1

    Sound sound = Gdx.audio.newSound(Gdx.files.internal("pop.ogg"));
    int score = 0;
    int highscore = 0;
    int level = 3;
    int blocks = 0;
    int dinoLock = 0;
    float speed = 1f;
    int lock;   //boolean (1/0) lock
    Preferences prefs = Gdx.app.getPreferences("prefs");
    float totalTime;
    float speedTime;
    int dinoMove;

    public GameScreen(DinoBlocsGame game){
        // Preferences return 0 when the key is absent, so the first run starts with a highscore of
        // 0.
        highscore = prefs.getInteger("highscores");
       //-----------------------------------------------------------------------//
        //Create the generator that will create the font for the score display
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("Prehistoric.ttf"));
        //Parameters for the size of the font and its border
        FreeTypeFontGenerator.FreeTypeFontParameter parameter =
                new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Density is truncated before the multiply, so a density of 2.625 gives size 56.
        parameter.size = 28 * (int)Gdx.graphics.getDensity();
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 4f;
        //Genrate teh font
        scoreFont = generator.generateFont(parameter);
        generator.dispose(); //don't leak textures!
        //-----------------------------------------------------------------------//
        this.game = game;

        //Initialize background
        background = new Texture(backgroundPath);

        //Initialize grid
        grid = new Grid();
        //Fill grid;
        for(int i = 0; i < 40; ++i){
            // Runs the same update, spawn and fall cycle as a render tick forty times, so the
            // board starts filled.
            grid.updateGrid();
            grid.spawnBlock();
            grid.moveDown();
        }

        //Initialize dinoHero
        int gridPositionX = grid.getFirstEmptyPosition();
        // The hero starts on row 0, in the column the grid reports as first empty.
        dinoHero = new DinoHero(gridPositionX, 0);

        time = 0f; //Set time to start at 0
        lockTime = 0f;
        lock = 1;
        // Level 3 gives 1 - 0.27 = 0.73 s between block spawns and between hero steps.
        speedTime = speed - level * 0.09f;

    }
    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        //Send glClear
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        //Increase time
        time = time + Gdx.graphics.getDeltaTime();
        totalTime = totalTime + Gdx.graphics.getDeltaTime();
        lockTime = lockTime + Gdx.graphics.getDeltaTime();

        game.batch.begin();
        //Draw Background
        game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        //Draw The Info:
        scoreFont.draw(game.batch, "Highscore: " + highscore, 20, Gdx.graphics.getHeight() - 120);
        scoreFont.draw(game.batch, "Score: " + score, 20, Gdx.graphics.getHeight() - 50);
        //Render dinoHero
        //Render grid
        dinoHero.render(game.batch, time);
        // The grid is drawn after the hero, so blocks cover it.
        grid.render(game.batch);

        game.batch.end();

        //Update Grid
        grid.updateGrid();

        //Spawn A Block
        if(time > speedTime) {      //The spawn interval shrinks as the level rises
            grid.spawnBlock();      //The level goes from 3 up to 9
            grid.moveDown();

            // Resetting time also restarts the hero animation, which is keyed on the same clock.
            time = 0f;
        }
        // Once a full interval passes with no touch, lock opens with dinoMove 0. That takes the
        // default branch and drops the hero one row.
        if (lockTime > speedTime || dinoMove != 0) lock = 0;
        if(lockTime > speedTime) dinoLock = 0;

        if (Gdx.input.isTouched() && dinoLock == 0) {

            // Touch y is measured from the top. The upper two thirds means up, and the bottom
            // third is split into right and left halves.
            if (Gdx.input.getY() < Gdx.graphics.getHeight() * 2 / 3) {
                dinoMove = 1;
            } else if (Gdx.input.getX() > Gdx.graphics.getWidth() / 2) {
                dinoMove = 2;
            } else dinoMove = 3;
            lock = 0;
            // dinoLock is cleared only by elapsed time, so at most one touch is taken per
            // interval.
            dinoLock = 1;
        }
        if (lock == 0) {

            switch (dinoMove) {
                case 1:
                    dinoHero.moveUp();
                    break;
                case 2:
                    dinoHero.moveRight();
                    break;
                case 3:
                    dinoHero.moveLeft();
                    break;
                default:
                    dinoHero.moveDown();
                    break;
            }
            dinoMove = 0;

            // A collision right after the hero moves counts as taking a block. At level 3 it adds
            // 30 points, and every 8th block raises the level, up to 9.
            if (grid.checkCollision((int) dinoHero.getPosition().x, (int) dinoHero.getPosition().y)) {
                sound.play(1.0f);
                score = score + (level * 10);
                blocks = blocks + 1;
                if (blocks % 8 == 0 && level < 9) level = level + 1; //new level each 8 blocks
                speedTime = speed - level * 0.09f;

            }
            lockTime = 0f;
            lock = 1;
        }else {
            // A collision without a hero move means a block reached the hero, which ends the run.
            // The highscore is written only when it is beaten.
            if(grid.checkCollision((int)dinoHero.getPosition().x,(int)dinoHero.getPosition().y)){
                if(score>highscore) {
                    prefs.putInteger("highscores", score);
                    prefs.flush();
                }
                game.showAd();
                game.setScreen(new MenuScreen(game));

            }

        }


    }
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        background.dispose();
        dinoHero.dispose();
        scoreFont.dispose();
        sound.dispose();
    }
}
