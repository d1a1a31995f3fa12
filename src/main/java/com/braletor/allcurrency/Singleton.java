/*
 * Process-wide holder that runs chart parsing off the main thread and keeps shared data.
 * getInstance creates the one instance lazily and swaps in the caller's callbacks. startParseTask
 * then runs ChartParser in an AsyncTask, which publishes the parsed date and hands the result map
 * to those callbacks. The parsing flag covers the time from start to onPostExecute. The list and
 * map fields are plain holders set by callers, and the task's result is not stored in map.
 */
package com.braletor.allcurrency;

import android.os.AsyncTask;

import java.util.List;
import java.util.Map;

public class Singleton {
    private static Singleton instance;
    private TaskCallbacks callbacks;
    private List<Integer>  list;
    private Map<String, Map<String, Double>> map;

    private boolean parsing;

    interface TaskCallbacks {
        void onProgressUpdate(String ...values);
        void onPostExecute(Map<String, Map<String, Double>> result);
    }

    private Singleton() {
    }

    public void setList(List<Integer> list) {
      this.list=list;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setMap(Map<String, Map<String, Double>> map){
        this.map=map;
    }

    public Map<String, Map<String, Double>> getMap(){
        return map;
    }

    public boolean isParsing() {
        return parsing;
    }

    /**
     * Each call replaces the callbacks, so only the latest caller hears progress and results;
     * passing null silences them without stopping the task.
     */
    public static Singleton getInstance(TaskCallbacks callbacks) {
        if (instance == null) {
            instance = new Singleton();
        }
        instance.callbacks = callbacks;
        return instance;
    }

    protected void startParseTask(String url) {
        ParseTask parseTask = new ParseTask();
        parseTask.execute(url);
        // execute must be called on the main thread and onPostExecute also runs there, so the flag
        // is cleared only after this line has set it.
        parsing = true;
    }

    protected class ParseTask extends AsyncTask<String, String, Map<String, Map<String, Double>>> {

        @Override
        protected Map<String, Map<String, Double>> doInBackground(String... url) {
            ChartParser parser = new ChartParser();
            // The date is published only when startParser returns true; the map is returned either
            // way.
            if (parser.startParser(url[0])) {
                publishProgress(parser.getDate());
            }
            return parser.getMap();
        }

        @Override
        protected void onProgressUpdate(String...date) {
            if (callbacks != null) {
                callbacks.onProgressUpdate(date);
            }
        }

        @Override
        protected void onPostExecute(Map<String, Map<String, Double>> map) {
            // Cleared before the callback runs, so the callback already sees isParsing as false.
            parsing = false;
            if (callbacks != null) {
                callbacks.onPostExecute(map);
            }
        }
    }
}
