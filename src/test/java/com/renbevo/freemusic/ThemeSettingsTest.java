/*
 * Tests the settings screen with native graphics, so drawables paint real pixels. open selects a
 * menu item on the main activity and sets up the activity it started through a controller, whose
 * get returns the current instance even after a recreation. The chosen primary colour is checked
 * in the preference swatch, the settings action bar and the web screen's title bar; the dark theme
 * switch is checked to recreate the settings screen in the dark theme and back.
 */
package com.renbevo.freemusic;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.renbevo.freemusic.ui.activity.SettingActivity;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.AppPreferences;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeSettingsTest {

    /** Picks the item of the start's options menu and sets up the activity it starts. */
    static ActivityController<? extends Activity> open(Activity main, int itemId) throws Exception {
        // The menu is built on a PopupMenu's Menu because the activity needs a Menu to fill.
        Menu menu = new PopupMenu(main, main.getWindow().getDecorView()).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(itemId));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Builds whichever activity class the intent names, with that intent; asSubclass checks it
        // is an Activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        AppStart.idle();
        return controller;
    }

    /**
     * Reads the fill colour of the swatch in the first preference row's widget frame, which the
     * tests take to be the primary colour preference.
     */
    static int swatch(Activity settings) {
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        ViewGroup frame = (ViewGroup) list.getChildAt(0).findViewById(android.R.id.widget_frame);
        return ((GradientDrawable) frame.getChildAt(0).getBackground()).getColor().getDefaultColor();
    }

    static boolean isLight(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{R.attr.isLightTheme});
        // Defaults to false when the theme does not set the attribute.
        boolean light = a.getBoolean(0, false);
        a.recycle();
        return light;
    }

    static void click(Activity settings, String key) throws Exception {
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        PreferenceScreen screen = ((PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content)).getPreferenceScreen();
        // The preference's order is used as its row in the list.
        list.performItemClick(null, screen.findPreference(key).getOrder(), 0);
        AppStart.idle();
    }

    @Test
    public void chosenColourIsStoredAndTaken() throws Exception {
        MainActivity main = AppStart.start().get();
        ActivityController<? extends Activity> controller = open(main, R.id.menu_settings);
        SettingActivity settings = (SettingActivity) controller.get();
        // The light theme's colorPrimary (Theme.AppCompat.Light.DarkActionBar).
        assertEquals(0xFF212121, swatch(settings));

        click(settings, "primary_color");
        // The tag under which the colour chooser dialog adds itself.
        DialogFragment chooser = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("[MD_COLOR_CHOOSER]");
        assertTrue(chooser.getDialog().isShowing());
        // Calls the selection callback directly rather than tapping a colour in the dialog.
        settings.onColorSelection((ColorChooserDialog) chooser, Color.RED);
        AppStart.idle();

        // Fetched again from the controller so that, if the colour change replaced the activity,
        // the current one is checked.
        settings = (SettingActivity) controller.get();
        assertEquals(Color.RED, swatch(settings));
        // Drawing the bar's background into a 1×1 bitmap reads its colour whatever kind of
        // drawable it is.
        Bitmap bar = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        settings.findViewById(R.id.action_bar_container).getBackground().draw(new Canvas(bar));
        assertEquals(Color.RED, bar.getPixel(0, 0));
        // A second activity started after the change also takes the stored colour.
        Activity web = open(main, R.id.menu_youtube).get();
        assertEquals(Color.RED, ((ColorDrawable) web.findViewById(R.id.title_bar).getBackground()).getColor());
    }

    @Test
    public void darkThemeSwitchRecreatesInDarkAndBack() throws Exception {
        MainActivity main = AppStart.start().get();
        ActivityController<? extends Activity> controller = open(main, R.id.menu_settings);
        Activity first = controller.get();
        assertTrue(isLight(first));

        click(first, "dark_theme");
        Activity dark = controller.get();
        // A different instance shows that switching the theme recreated the activity.
        assertNotSame(first, dark);
        assertFalse(isLight(dark));
        assertTrue(AppPreferences.getInstance(dark).isDarkTheme());

        click(dark, "dark_theme");
        assertTrue(isLight(controller.get()));
        assertFalse(AppPreferences.getInstance(dark).isDarkTheme());
    }
}
