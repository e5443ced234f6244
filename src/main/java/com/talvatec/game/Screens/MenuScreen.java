package com.talvatec.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.talvatec.game.DinoBlocsGame;

public class MenuScreen implements Screen{

    final DinoBlocsGame game; //This will hold the game alive and running
    String backgroundPath = "background.png";  //MenuPath
    String logoPath = "logo.png";   //path to the logo
    Stage stage; //Convenient way to create scenes
    Texture background; //This will hold the background texture
    Texture logoImage;
    Skin mySkin;

    //Menu Screen Constructor. Sets up the stage
    public MenuScreen(final DinoBlocsGame game){
        this.background = new Texture(backgroundPath);
        this.game = game;
        this.stage = new Stage(new ScreenViewport());
        // Set here so the stage receives touches as soon as this menu is created.
        Gdx.input.setInputProcessor(stage); //It can be seen as an overlay, which can intercept input. The buttons
        //added in show() intercept it, and when a particular element is pressed, its ChangeListener
        //will be called.
    }

    @Override
    public void show() {
        // Integer division happens before the float conversion, so a height of 1925 gives 192.
        float rowHeight = Gdx.graphics.getHeight()/10; //If we divide the intended screen in 10 rows, avery row will have this height.

        //Initialize the logo image:
        logoImage = new Texture(Gdx.files.internal(logoPath));

        //Define a skin to get a button of height rowHeight
        mySkin = new Skin(Gdx.files.internal("glassy/glassy-ui.json"));
        TextButton newGame = new TextButton("New Game",mySkin);
        // Scales each button so its height equals one row.
        float scale = rowHeight/newGame.getHeight();
        Gdx.app.log("<scale> : " , "" + scale);
        // getWidth ignores setScale, so the scaled width is used to center the button.
        float positionX = (Gdx.graphics.getWidth()-newGame.getWidth()*scale)/2f;
        // Without transform enabled, a TextButton ignores its scale when drawn.
        newGame.setTransform(true);
        newGame.setScale(scale);
        // The position is the bottom-left corner, which stays put when scaling, so the button sits
        // on row 4 counted from the bottom. Quit uses row 2.
        newGame.setPosition(positionX, 4 * rowHeight); //def a position
        //add a listener for the game
       newGame.addListener(new ChangeListener() { //Listener that will react to changes
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Removing the listener first keeps a repeated change event from creating a second
                // GameScreen.
                newGame.removeListener(this);
                // Disposal happens before the switch. getScreen returns this menu while it is
                // showing.
                game.getScreen().dispose(); //dispose of the menuScreen and set the game screen
                game.setScreen(new GameScreen(game)); //handle the communication with the game
            }
        });

        TextButton quitGame = new TextButton("Quit",mySkin);
        positionX = (Gdx.graphics.getWidth()-quitGame.getWidth()*scale)/2f;
        quitGame.setTransform(true);
        quitGame.setScale(scale);
        quitGame.setPosition(positionX,2 * rowHeight); //def a position
        //add a listener for the game
       quitGame.addListener(new ChangeListener() { //Listener that will react to changes
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Gdx.app.exit(); //Exit the application
            }
        });

        stage.addActor(newGame);
        stage.addActor(quitGame);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1); //This function sets the clearColor buffer to the specified color
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The background and logo go through the stage batch before stage.draw, so the buttons
        // draw on top. The batch must be ended before stage.draw begins it again.
        stage.getBatch().begin();
        stage.getBatch().draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The logo uses a 12-row, 8-column layout, unlike the 10 rows in show. On 1080x1920 it is
        // drawn at x 135, y 1440, 810 wide and 260 tall.
        float rowHeight = Gdx.graphics.getHeight()/12;
        float columnWidth = Gdx.graphics.getWidth()/8;
        //Render the logo at the top of the screen.
        stage.getBatch().draw(logoImage,columnWidth,Gdx.graphics.getHeight()-3*rowHeight,Gdx.graphics.getWidth()-2*columnWidth,rowHeight+100); //100 is added to the logo height
        stage.getBatch().end();
        // Caps the step at 1/30 s so a long frame does not jump button actions ahead.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1/30f));
        stage.draw();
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
        stage.dispose(); //This will get rid of everything in the stage.
        background.dispose();
        logoImage.dispose();
        mySkin.dispose();
    }
}
