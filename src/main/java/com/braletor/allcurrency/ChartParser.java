package com.braletor.allcurrency;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads a reference-rate feed in the ECB's euro foreign exchange XML format: Cube elements with a
 * time, each holding Cube elements with a currency and its rate per one euro.
 */
public class ChartParser {
    private final Map<String, Map<String, Double>> map = new TreeMap<>();
    private String date;

    /**
     * Builds the map date -> (currency -> rate), EUR at 1.0 in each, and keeps the newest date;
     * false when the feed can't be read or parsed, leaving what was built so far.
     */
    public boolean startParser(String url) {
        // A repeated time replaces that date's earlier rates. An ISO date such as "2026-12-11"
        // sorts by plain string order because its fields have fixed width.
        try (InputStream in = new URL(url).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // Stays null until the first Cube with a time, so currency Cubes before any dated Cube
            // are dropped.
            Map<String, Double> rates = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"Cube".equals(parser.getName())) {
                    continue;
                }
                String time = parser.getAttributeValue(null, "time");
                String currency = parser.getAttributeValue(null, "currency");
                if (time != null) {
                    rates = new TreeMap<>();
                    rates.put("EUR", 1.0);
                    map.put(time, rates);
                    if (date == null || time.compareTo(date) > 0) {
                        date = time;
                    }
                } else if (currency != null && rates != null) {
                    // A missing or non-numeric rate throws here, which ends the parse with false.
                    // Rates already stored stay in the map.
                    rates.put(currency, Double.parseDouble(parser.getAttributeValue(null, "rate")));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getDate() {
        return date;
    }

    public Map<String, Map<String, Double>> getMap() {
        return map;
    }
}
