/*
 * Robolectric tests of the Android launcher. Each builds the activity through setup() and then
 * checks the window flags, the view tree, the game's handler and the interstitial held by
 * AdMobHelper, read by reflection. With the stub InterstitialAd, a load marks it loaded at once
 * and a show clears that flag, so the tests can see what the helper did.
 */
package com.talvatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * Reads AdMobHelper's private field "interstitialAd" by name, so renaming that field makes
     * these tests fail with NoSuchFieldException.
     */
    private static Field interstitialField() throws Exception {
        Field field = AdMobHelper.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field;
    }

    @Test
    public void startsFullscreenWithTheGameViewAndAFirstInterstitialLoad() throws Exception {
        // setup() drives the activity through create, start and resume, so the ad object has
        // received its start and resume calls.
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the RelativeLayout built in onCreate, and that
        // layout's first child must be libGDX's game view.
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
        // The activity itself must be the handler given to DinoBlocsGame.
        assertSame(activity, ((DinoBlocsGame) activity.getApplicationListener()).handler);
        // After setup an interstitial is already loaded, which requires the helper to have called
        // loadAd during startup.
        assertTrue(((InterstitialAd) interstitialField().get(activity.ad)).isLoaded());
        // The launch intent for the package must resolve to this activity.
        assertEquals(AndroidLauncher.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
    }

    @Test
    public void showAdShowsTheLoadedInterstitialAndLoadsTheNext() throws Exception {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // A spy keeps the stub's real load and show behaviour while recording calls; putting it
        // back in the field makes the helper use it.
        InterstitialAd interstitial = spy((InterstitialAd) interstitialField().get(activity.ad));
        interstitialField().set(activity.ad, interstitial);

        ((DinoBlocsGame) activity.getApplicationListener()).showAd();

        verify(interstitial).show();
        verify(interstitial).loadAd(any());
        // Still loaded afterwards: show cleared the flag, and the following loadAd set it again.
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void showAdLoadsWhenNoInterstitialIsLoaded() throws Exception {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // A plain mock's isLoaded returns false, so the helper sees no loaded ad; it must not call
        // show but must still request a load.
        InterstitialAd interstitial = mock(InterstitialAd.class);
        interstitialField().set(activity.ad, interstitial);

        ((DinoBlocsGame) activity.getApplicationListener()).showAd();

        verify(interstitial, never()).show();
        verify(interstitial).loadAd(any());
    }
}
