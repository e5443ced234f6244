/*
 * Tests MenuScreen's buttons by touching them through the stage it registers for input. New Game
 * must dispose the menu's textures and open a GameScreen with pieces on the board and the hero in
 * row 0 at the first empty bottom column; Quit must exit the application.
 */
package com.talvatec.game.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.talvatec.game.DinoBlocsGame;
import com.talvatec.game.Headless;

import org.junit.Before;
import org.junit.Test;

public class MenuScreenTest {
    private DinoBlocsGame game;
    private MenuScreen menu;

    @Before
    public void setUp() {
        Headless.start();
        game = new DinoBlocsGame(null);
        game.create();
        menu = (MenuScreen) game.getScreen();
        // One frame is rendered before any test clicks.
        menu.render(0.01f);
    }

    /** Touches the middle of the button with the given text, through the stage the menu listens with. */
    private void click(String text) {
        // Confirms the menu registered its stage for input, then drives that stage directly
        // instead of going through Gdx.input.
        verify(Gdx.input).setInputProcessor(menu.stage);
        for (Actor actor : menu.stage.getActors()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
                // The button's centre is converted from local to stage to screen coordinates,
                // because touchDown and touchUp take screen coordinates.
                Vector2 at = menu.stage.stageToScreenCoordinates(actor.localToStageCoordinates(
                        new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
                // Both a press and a release at the same point are needed for the button to
                // register a click.
                menu.stage.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
                menu.stage.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void newGameOpensAFilledBoardWithTheHeroOnTheBottomRow() throws Exception {
        Texture skinTexture = menu.mySkin.getAtlas().getTextures().first();
        click("New Game");
        // Under the Headless mock GL a texture's handle becomes 0 once it is disposed, so these
        // checks prove the menu freed its background, logo and skin textures.
        assertEquals(0, menu.background.getTextureObjectHandle());
        assertEquals(0, menu.logoImage.getTextureObjectHandle());
        assertEquals(0, skinTexture.getTextureObjectHandle());

        GameScreen screen = (GameScreen) game.getScreen();
        assertFalse(Headless.pieces(screen.grid).isEmpty());
        // The hero's column must equal the board's first empty bottom column.
        assertEquals(screen.grid.getFirstEmptyPosition(), screen.dinoHero.getPosition().x, 0);
        assertEquals(0, screen.dinoHero.getPosition().y, 0);
        // Renders one frame to check that the new screen runs on the board that New Game built.
        screen.render(0.01f);
    }

    @Test
    public void quitExitsTheApplication() {
        click("Quit");
        // Gdx.app is a Mockito spy, so the exit call is recorded rather than ending the test run.
        verify(Gdx.app).exit();
    }
}
