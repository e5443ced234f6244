/*
 * Checks that DinoHero's moves stop at the board's edges: from (0, 0) moving left and down, and
 * from (9, 11) moving right and up, leave the position unchanged.
 */
package com.talvatec.game.Hero;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.talvatec.game.Headless;

import org.junit.Test;

public class DinoHeroTest {

    @Test
    public void movesStopAtTheBoardsEdges() {
        Headless.start();
        DinoHero bottomLeft = new DinoHero(0, 0);
        bottomLeft.moveLeft();
        bottomLeft.moveDown();
        assertEquals(new Vector2(0, 0), bottomLeft.getPosition());

        DinoHero topRight = new DinoHero(9, 11);
        topRight.moveRight();
        topRight.moveUp();
        assertEquals(new Vector2(9, 11), topRight.getPosition());
    }
}
