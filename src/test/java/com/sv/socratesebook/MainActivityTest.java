/*
 * Launches MainActivity through its full lifecycle under Robolectric and checks the theme it ends
 * up with: the title and colorPrimary must match the app's resources, and a separate theme built
 * from Theme_App_SplashScreen must resolve the splash background colour.
 */
package com.sv.socratesebook;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsUnderAppThemeWithSplashThemeBelow() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Resources res = activity.getResources();
    assertEquals(res.getString(R.string.app_name), activity.getTitle());

    TypedValue value = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    // With resolveRefs true, data holds the final colour int, so it compares directly with
    // getColor.
    assertEquals(res.getColor(R.color.colorPrimary, null), value.data);

    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    splash.resolveAttribute(android.R.attr.windowSplashScreenBackground, value, true);
    assertEquals(res.getColor(R.color.splashscreen_background, null), value.data);
  }
}
