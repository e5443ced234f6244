package com.talvatec.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.talvatec.game.Screens.MenuScreen;

/**
 * The game the screens share: one batch to draw with, starting on the menu. Ad requests go to
 * the platform's handler, which is null where the platform has no ads.
 */
public class DinoBlocsGame extends Game {
    public SpriteBatch batch;
    final IActivityRequestHandler handler;

    public DinoBlocsGame(IActivityRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        setScreen(new MenuScreen(this));
    }

    public void showAd() {
        if (handler != null) {
            handler.showOrLoadInterstitial();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
    }
}
