/*
 * Runs MainActivity under Robolectric and checks its dice-style rolling screen. Each test launches
 * the activity from the package's launch intent. The roll helper fills the count, min and max
 * fields, clicks the button, and reads back the total and the results text joined by a pipe. Tests
 * cover the field hints, range and sum of rolled values, output for one value, toasts on bad
 * input, and showing and hiding the soft keyboard.
 */
package org.zenvetix.rngesus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.zenvetix.rngesus");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Confirms the launcher entry of the package resolves to MainActivity, so every test
        // starts from the real launch path.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }

    /**
     * The pipe lets callers split the total from the results list; for example "7| " splits into
     * "7" and " ".
     */
    String roll(String count, String min, String max) {
        ((EditText) activity.findViewById(R.id.editText)).setText(count);
        ((EditText) activity.findViewById(R.id.editText2)).setText(min);
        ((EditText) activity.findViewById(R.id.editText3)).setText(max);
        activity.findViewById(R.id.button).performClick();
        return ((TextView) activity.findViewById(R.id.Total)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.results)).getText();
    }

    boolean keyboardShown() {
        return shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible();
    }

    @Test
    public void startShowsTheFields() {
        assertEquals("min", ((EditText) activity.findViewById(R.id.editText2)).getHint());
        assertEquals("max", ((EditText) activity.findViewById(R.id.editText3)).getHint());
    }

    @Test
    public void rollShowsCountNumbersInRangeAndTheirSum() {
        EditText field = activity.findViewById(R.id.editText);
        activity.showSoftKeyboard(field);
        // Focus is set on the shadow before rolling, and the test later expects the keyboard to be
        // hidden after the click.
        shadowOf(activity).setCurrentFocus(field);
        String[] shown = roll("20", "-2", "3").split("\\|");
        // Each value is followed by two spaces, so splitting on them yields exactly one entry per
        // rolled number.
        assertTrue(shown[1].endsWith("  "));
        String[] values = shown[1].split("  ");
        assertEquals(20, values.length);
        int sum = 0;
        for (String value : values) {
            int n = Integer.parseInt(value);
            assertTrue(n >= -2 && n <= 3);
            sum += n;
        }
        assertEquals(Integer.toString(sum), shown[0]);
        assertFalse(keyboardShown());
    }

    @Test
    public void oneNumberShowsItAndASpace() {
        // With a count of 1 the total is 7 and the results text is a single space rather than the
        // two-space list.
        assertEquals("7| ", roll("1", "7", "7"));
    }

    @Test
    public void mistakesShowZeroAndNoList() {
        // An empty min gives a total of 0, an empty list and an error toast.
        assertEquals("0|", roll("3", "", "6"));
        assertEquals("Error: Please enter valid Integers.", ShadowToast.getTextOfLatestToast());
        assertEquals("0|", roll("3", "5", "1"));
        assertEquals(2, ShadowToast.shownToastCount());
        // A count of 0 also shows 0 with no list, but no toast, so the count stays at 2.
        assertEquals("0|", roll("0", "1", "6"));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void keyboardIsShownForTheViewThenHidden() {
        EditText field = activity.findViewById(R.id.editText3);
        activity.showSoftKeyboard(field);
        // showSoftKeyboard both focuses the field and makes the soft keyboard visible.
        assertTrue(field.hasFocus() && keyboardShown());
        shadowOf(activity).setCurrentFocus(field);
        activity.hideSoftKeyboard();
        assertFalse(keyboardShown());
    }
}
