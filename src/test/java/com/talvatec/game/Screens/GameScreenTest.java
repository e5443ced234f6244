/*
 * Drives GameScreen through DinoBlocsGame.render with mocked touches and a frame time set on
 * Headless. Setup swaps the screen's board and hero for an empty grid and a hero at (4, 0). The
 * tests then read and set package fields such as score, level, blocks, time and speedTime to check
 * spawning, falling, hero moves, scoring and the end of a run. A mock handler records ad requests.
 */
package com.talvatec.game.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.talvatec.game.Blocks.PrepBlock;
import com.talvatec.game.Blocks.oBlock;
import com.talvatec.game.DinoBlocsGame;
import com.talvatec.game.Grid.Grid;
import com.talvatec.game.Headless;
import com.talvatec.game.Hero.DinoHero;
import com.talvatec.game.IActivityRequestHandler;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Runs a game on an empty board with the hero at column 4 of the bottom row, on a 480x816 screen. */
public class GameScreenTest {
    /**
     * Touch points are in screen coordinates on the 480x816 mock screen, with y growing downward.
     * {100, 100} near the top moves up, {400, 800} at the bottom right moves right, and {100, 800}
     * at the bottom left moves left.
     */
    private static final int[] UP = {100, 100}, RIGHT = {400, 800}, LEFT = {100, 800};

    private IActivityRequestHandler handler;
    private DinoBlocsGame game;
    private GameScreen screen;

    @Before
    public void setUp() {
        Headless.start();
        handler = mock(IActivityRequestHandler.class);
        game = new DinoBlocsGame(handler);
        game.create();
        screen = newRun();
    }

    private GameScreen newRun() {
        GameScreen run = new GameScreen(game);
        // The board and hero are replaced after setScreen, so whatever the screen set up on
        // showing is swapped for a known empty board.
        game.setScreen(run);
        run.grid = new Grid();
        run.dinoHero = new DinoHero(4, 0);
        return run;
    }

    /** Renders one frame of the given length, with a touch at {x, y} or none. */
    private void frame(float delta, int[] touch) {
        // The stubs are reset on every frame; with no touch, x and y keep their old answers but
        // isTouched reports false.
        when(Gdx.input.isTouched()).thenReturn(touch != null);
        if (touch != null) {
            when(Gdx.input.getX()).thenReturn(touch[0]);
            when(Gdx.input.getY()).thenReturn(touch[1]);
        }
        Headless.delta = delta;
        // Game.render passes the screen Gdx.graphics.getDeltaTime(), which the Headless mock
        // answers with delta.
        game.render();
    }

    private void assertHero(int x, int y) {
        assertEquals(new Vector2(x, y), screen.dinoHero.getPosition());
    }

    @Test
    public void eachIntervalSpawnsAPieceAndPiecesFall() throws Exception {
        List<PrepBlock> pieces = Headless.pieces(screen.grid);
        // Half a second spawns nothing and a full second spawns one piece whose first cell is in
        // row 12; one more second moves it down to row 11.
        frame(0.5f, null);
        assertTrue(pieces.isEmpty());
        frame(0.5f, null);
        assertEquals(1, pieces.size());
        PrepBlock first = pieces.get(0);
        assertEquals(12, (int) first.getBlocks()[0].getGridPosition().y);
        frame(1f, null);
        assertEquals(11, (int) first.getBlocks()[0].getGridPosition().y);
    }

    @Test
    public void touchesMoveTheHeroOncePerIntervalAndAnIdleIntervalDropsIt() {
        // Each one-second frame applies one touch, and an untouched second drops the hero from row
        // 1 to 0. A 0.01 s touch then moves the hero at once, but a second 0.01 s touch in the
        // same interval does nothing.
        frame(1f, UP);
        assertHero(4, 1);
        frame(1f, RIGHT);
        assertHero(5, 1);
        frame(1f, LEFT);
        assertHero(4, 1);
        frame(1f, null);
        assertHero(4, 0);
        frame(0.01f, UP);
        assertHero(4, 1);
        frame(0.01f, UP);
        assertHero(4, 1);
    }

    @Test
    public void movingIntoAPieceTakesItAndEvery8thBlockRaisesTheLevelUpTo9() throws Exception {
        // The hero at column 4 moves right into the piece at column 5. With blocks at 7 this makes
        // the 8th block, so the score becomes 30, the level 4 and speedTime 1 − 4·0.09 = 0.64.
        Headless.place(screen.grid, new oBlock(5, -1));
        screen.blocks = 7;
        frame(0.01f, RIGHT);
        assertHero(5, 0);
        assertTrue(Headless.pieces(screen.grid).isEmpty());
        verify(screen.sound).play(1.0f);
        assertEquals(30, screen.score);
        assertEquals(4, screen.level);
        assertEquals(1f - 4 * 0.09f, screen.speedTime, 1e-6);

        // At level 9 with 15 blocks, the 16th block raises the score by 90, from 30 to 120, while
        // the level stays at 9.
        screen.level = 9;
        screen.blocks = 15;
        Headless.place(screen.grid, new oBlock(6, -1));
        frame(1f, RIGHT);
        assertEquals(120, screen.score);
        assertEquals(9, screen.level);
    }

    /** Puts a piece right above the hero and lets it fall onto the hero within one interval. */
    private void pieceFallsOnTheHero(GameScreen run) throws Exception {
        // Setting time to speedTime makes the next frame start a new interval, and the piece
        // placed at the hero's cell column then reaches the hero within these two frames.
        Headless.place(run.grid, new oBlock(4, 0));
        run.time = run.speedTime;
        frame(0.01f, null);
        frame(0.01f, null);
    }

    @Test
    public void aPieceReachingTheHeroEndsTheRunKeepingTheBestHighscore() throws Exception {
        Preferences prefs = Gdx.app.getPreferences("prefs");
        screen.score = 50;
        pieceFallsOnTheHero(screen);
        // The higher score is saved as "highscores", an interstitial is requested and the game
        // returns to the menu. The next run reads 50 back, and its lower score of 20 leaves the
        // saved value unchanged.
        assertEquals(50, prefs.getInteger("highscores"));
        verify(handler).showOrLoadInterstitial();
        assertTrue(game.getScreen() instanceof MenuScreen);

        screen = newRun();
        assertEquals(50, screen.highscore);
        screen.score = 20;
        pieceFallsOnTheHero(screen);
        assertEquals(50, prefs.getInteger("highscores"));
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}
