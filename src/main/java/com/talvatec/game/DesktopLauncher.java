package com.talvatec.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: the same game in a portrait window. The desktop has no ads, so the game gets
 * no handler.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("DinoBlocs");
        // The board's 240x408 layout, scaled to fit a 768-pixel-high screen.
        config.setWindowedMode(400, 680);
        new Lwjgl3Application(new DinoBlocsGame(null), config);
    }
}
