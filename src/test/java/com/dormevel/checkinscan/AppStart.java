package com.dormevel.checkinscan;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): runs the app from its launcher against the stub backend, prints the screen it reached and
 * saves a PNG of it under target/; on a first launch it swipes through the tutorial first. With -Dtap=Guest or -Dtap=Landlord it taps that choice on home and reports the
 * next screen too. Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            Activity screen = driver.launch();
            show(driver, screen);
            if (screen instanceof TutorialPostSplashActivity) // first launch: swipe the pages as a user would
                show(driver, driver.swipe(R.id.pager_home));
            String tap = System.getProperty("tap", "");
            if (!tap.isEmpty()) {
                int id = driver.app.getResources().getIdentifier("linear" + tap, "id", driver.app.getPackageName());
                show(driver, driver.click(id));
            }
        } finally {
            driver.close();
        }
    }

    static void show(AppDriver driver, Activity screen) throws Exception {
        File png = driver.png(new File("target/start-" + screen.getClass().getSimpleName() + ".png"));
        System.out.println("SCREEN " + driver.screen() + "\nPNG " + png.getAbsolutePath());
    }
}
