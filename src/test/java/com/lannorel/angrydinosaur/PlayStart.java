package com.lannorel.angrydinosaur;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches PlayActivity in Robolectric, its host here, hands the GameView a 1280x720
 * surface, lets the game thread draw for a few seconds, writes target/play.png and prints the HUD
 * values. Run it with {@code mvn test -Dtest=PlayStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayStart {

    @Test
    public void play() throws Exception {
        Host host = Host.launch();
        host.run();
        Thread.sleep(4000);
        host.view.surfaceDestroyed(host);
        try (FileOutputStream out = new FileOutputStream("target/play.png")) {
            host.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GameView view = host.view;
        System.out.println("life " + view.mLife + ", bullets " + view.mBullets + ", score " + view.mScore
                + ", highscore " + view.mHighscore + "; screen written to target/play.png");
    }
}
