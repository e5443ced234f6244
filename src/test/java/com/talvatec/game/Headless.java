package com.talvatec.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.talvatec.game.Blocks.PrepBlock;
import com.talvatec.game.Grid.Grid;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;

/**
 * libGDX's headless backend for the tests, with a mock GL that compiles and links every shader and
 * gives every texture handle 1 (0 once disposed), a 480x816 screen of density 1 whose frame time
 * the tests set, and mock input and audio.
 */
public final class Headless {
    public static float delta;

    public static void start() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1; // no render loop of its own: the tests render
        config.preferencesDirectory = ".prefs-dinoblocs-test/";
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        Gdx.app = spy(Gdx.app);
        Gdx.app.getPreferences("prefs").clear();

        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        doAnswer(call -> setIf(call.getArgument(1), GL20.GL_COMPILE_STATUS, call.getArgument(2)))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(call -> setIf(call.getArgument(1), GL20.GL_LINK_STATUS, call.getArgument(2)))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;

        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(816);
        when(graphics.getDensity()).thenReturn(1f);
        when(graphics.getDeltaTime()).thenAnswer(call -> delta);
        Gdx.graphics = graphics;

        Gdx.input = mock(Input.class);
        Gdx.audio = mock(Audio.class);
        Sound sound = mock(Sound.class);
        when(Gdx.audio.newSound(any())).thenReturn(sound);
    }

    private static Object setIf(int name, int wanted, IntBuffer result) {
        if (name == wanted) {
            result.put(0, 1);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static List<PrepBlock> pieces(Grid grid) throws Exception {
        Field blocks = Grid.class.getDeclaredField("blocks");
        blocks.setAccessible(true);
        return (List<PrepBlock>) blocks.get(grid);
    }

    /** Adds a piece to the board and rebuilds the board's map. */
    public static void place(Grid grid, PrepBlock piece) throws Exception {
        pieces(grid).add(piece);
        grid.updateGrid();
    }
}
