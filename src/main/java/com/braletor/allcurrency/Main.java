/*
 * Shows the rates from a Singleton that parses the feed once and keeps the result and the chosen
 * spinner pair across recreation. onCreate hides the widgets of the mode that Key did not pick,
 * then either replays the two callbacks at once from the cached map, or starts a parse unless one
 * is already running. onPostExecute caches the map, copies the newest date's rates into latest and
 * fills both spinners from that one sorted list. A spinner change saves both positions and
 * rebuilds the list, and the Convert button divides the two rates.
 */
package com.braletor.allcurrency;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.braletor.allcurrency.Utils.CommonUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rates screen opened from the home screen: the converter for Key "start", the rates against one
 * currency for Key "country". It is the Singleton's callback, so the parsed rates and the chosen
 * pair outlive recreation.
 */
public class Main extends AppCompatActivity implements Singleton.TaskCallbacks, View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * MainTest reads these fields directly, so renaming them or making them private breaks those
     * tests.
     */
    TextView date, result;
    EditText amount;
    Spinner from, to;
    ListView rates;
    Singleton singleton;
    /** The newest date's rates per one euro, by currency. */
    TreeMap<String, Double> latest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        date = (TextView) findViewById(R.id.date);
        amount = (EditText) findViewById(R.id.amount);
        from = (Spinner) findViewById(R.id.from);
        to = (Spinner) findViewById(R.id.to);
        Button convert = (Button) findViewById(R.id.convert);
        result = (TextView) findViewById(R.id.result);
        rates = (ListView) findViewById(R.id.rates);

        convert.setOnClickListener(this);
        from.setOnItemSelectedListener(this);
        to.setOnItemSelectedListener(this);
        // Only "country" gives the list mode; any other value, null included, shows the converter
        // and hides the list.
        if ("country".equals(CommonUtilities.Key)) {
            for (View view : new View[]{amount, to, convert, result}) {
                view.setVisibility(View.GONE);
            }
        } else {
            rates.setVisibility(View.GONE);
        }

        singleton = Singleton.getInstance(this);
        Map<String, Map<String, Double>> map = singleton.getMap();
        // A cached map means an earlier parse finished, so the callbacks are replayed without
        // fetching again; Collections.max throws if that map has no dates. The dates are
        // "yyyy-MM-dd" strings, so the largest string is the newest date.
        if (map != null) {
            onProgressUpdate(Collections.max(map.keySet()));
            onPostExecute(map);
        } else if (!singleton.isParsing()) {
            singleton.startParseTask(CommonUtilities.RATES_URL);
        }
    }

    @Override
    public void onProgressUpdate(String... values) {
        date.setText(values[0]);
    }

    @Override
    public void onPostExecute(Map<String, Map<String, Double>> map) {
        // On a failed or empty parse the map is not cached and latest stays null, which is what
        // onClick checks before converting.
        if (map.isEmpty()) {
            Toast.makeText(this, "The rates could not be loaded", Toast.LENGTH_LONG).show();
            return;
        }
        singleton.setMap(map);
        // The TreeMap sorts currencies alphabetically, so spinner positions are fixed indexes into
        // that order, which the saved pair and MainTest's EUR and USD constants rely on.
        latest = new TreeMap<>(map.get(Collections.max(map.keySet())));
        List<String> currencies = new ArrayList<>(latest.keySet());
        for (Spinner spinner : new Spinner[]{from, to}) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, currencies);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        List<Integer> pair = singleton.getList();
        // The restored positions index the new list, so they pick the same currencies only if the
        // feed still has the same set of currencies.
        if (pair != null) {
            from.setSelection(pair.get(0));
            to.setSelection(pair.get(1));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This runs for either spinner and saves both positions each time, so the pair in the
        // Singleton always matches what is on screen.
        singleton.setList(Arrays.asList(from.getSelectedItemPosition(), to.getSelectedItemPosition()));
        // Each line is that currency's rate divided by base, which gives units of that currency
        // per one unit of the chosen one. Example: with USD at 1.0805 per euro, EUR shows 1.0 /
        // 1.0805 = 0.9255 and USD shows 1.0000.
        double base = latest.get(from.getSelectedItem());
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Double> rate : latest.entrySet()) {
            lines.add(String.format("%s  %.4f", rate.getKey(), rate.getValue() / base));
        }
        rates.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** Convert: amount x rate(to) / rate(from) on the newest date. */
    @Override
    public void onClick(View view) {
        // Before a parse completes, or after a failed one, there are no rates and the click does
        // nothing.
        if (latest == null) {
            return;
        }
        String fromCurrency = (String) from.getSelectedItem();
        String toCurrency = (String) to.getSelectedItem();
        try {
            double value = Double.parseDouble(amount.getText().toString());
            // Example: 100 USD to EUR with USD at 1.0805 gives 100 × 1.0 / 1.0805 = 92.55. The
            // amount is echoed as it was typed, not as the parsed number.
            result.setText(String.format("%s %s = %.2f %s", amount.getText(), fromCurrency,
                    value * latest.get(toCurrency) / latest.get(fromCurrency), toCurrency));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter an amount", Toast.LENGTH_SHORT).show();
        }
    }
}
