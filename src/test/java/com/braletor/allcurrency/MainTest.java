/*
 * Drives Main end to end against a local copy of the feed: the converter, the rates list, a feed
 * that fails to load, and a recreation that must reuse the cache. setUp makes AsyncTask work run
 * on the calling thread, clears the Singleton's cached map and pair, which persist between tests,
 * and points RATES_URL at the local file. open reaches Main through
 * DefaultActivityTest.clickOffline, so Key is set just as the home buttons set it.
 */
package com.braletor.allcurrency;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.braletor.allcurrency.Utils.CommonUtilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * A file URI expected not to exist, so openStream fails and the parse reports failure.
     */
    static final String MISSING = new File("target/missing.xml").toURI().toString();
    /**
     * Positions in the alphabetically sorted currency list of the local feed; they change if that
     * feed gains or loses currencies.
     */
    static final int EUR = 2, USD = 6;

    @Before
    public void setUp() {
        // Running tasks inline makes the parse and its callbacks finish inside setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Singleton.getInstance(null).setMap(null);
        Singleton.getInstance(null).setList(null);
        CommonUtilities.RATES_URL = new File("stubs/eurofxref-hist.xml").toURI().toString();
    }

    /** Opens Main as the home screen's button does. */
    static ActivityController<Main> open(int button) {
        return Robolectric.buildActivity(Main.class, DefaultActivityTest.clickOffline(button)).setup();
    }

    static void choose(Main main, int from, int to) {
        main.from.setSelection(from);
        main.to.setSelection(to);
        // Spinner selection callbacks are posted to the main looper, so idle() is needed before
        // the list or the saved pair reflect the choice.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startConvertsOnTheNewestDate() {
        Main main = open(R.id.start).get();
        assertEquals("2026-12-11", main.date.getText().toString());
        assertEquals(View.GONE, main.rates.getVisibility());
        choose(main, USD, EUR);
        main.amount.setText("100");
        main.findViewById(R.id.convert).performClick();
        // 100 / 1.0805 (USD per euro on the newest date) rounds to 92.55.
        assertEquals("100 USD = 92.55 EUR", main.result.getText().toString());

        main.amount.setText("");
        main.findViewById(R.id.convert).performClick();
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countryListsRatesAgainstTheChosenCurrency() {
        Main main = open(R.id.country).get();
        assertEquals(View.GONE, main.amount.getVisibility());
        // The second position is irrelevant here, since list mode hides the to spinner.
        choose(main, USD, 0);
        assertEquals("EUR  0.9255", main.rates.getAdapter().getItem(EUR));
        assertEquals("USD  1.0000", main.rates.getAdapter().getItem(USD));
    }

    @Test
    public void unreadableFeedGivesToastAndNoDate() throws Exception {
        CommonUtilities.RATES_URL = MISSING;
        // A failed parse never sets the date, so the field stays empty and the failure toast is
        // shown instead.
        assertEquals("", open(R.id.start).get().date.getText().toString());
        assertEquals("The rates could not be loaded", ShadowToast.getTextOfLatestToast());

        File bad = new File("target/bad.xml");
        // The file has no closing tags, and its JPY rate "?" makes Double.parseDouble throw first,
        // so the parse returns false but keeps the date and currencies read before it.
        Files.write(bad.toPath(), "<Cube time=\"2026-12-11\"><Cube currency=\"USD\" rate=\"1.08\"/><Cube rate=\"?\" currency=\"JPY\"/>".getBytes());
        ChartParser parser = new ChartParser();
        assertFalse(parser.startParser(bad.toURI().toString()));
        assertEquals("{EUR=1.0, USD=1.08}", parser.getMap().get("2026-12-11").toString());
    }

    @Test
    public void recreatedMainKeepsRatesAndPairWithoutParsing() {
        ActivityController<Main> controller = open(R.id.start);
        choose(controller.get(), USD, EUR);
        // The feed is made unreadable before recreating, so a fresh parse would show a toast; no
        // toast and the restored USD to EUR pair prove the cache was used.
        CommonUtilities.RATES_URL = MISSING;
        controller.recreate();
        Main main = controller.get();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("2026-12-11", main.date.getText().toString());
        assertEquals("USD", main.from.getSelectedItem());
        assertEquals("EUR", main.to.getSelectedItem());
    }
}
