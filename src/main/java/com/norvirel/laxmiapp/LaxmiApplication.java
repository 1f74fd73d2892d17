/*
 * Application subclass that starts Flurry analytics when the process starts and builds Google
 * Analytics trackers on demand. getTracker caches trackers in a map, so each TrackerName gets a
 * tracker created on its first request and reused afterwards.
 */
package com.norvirel.laxmiapp;

import androidx.multidex.MultiDexApplication;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class LaxmiApplication extends MultiDexApplication {

    public static enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Synchronized on the application, so two threads asking for the same name cannot both create
     * a tracker. APP_TRACKER uses the property ID, while the other two names load tracker XML
     * resources, with ECOMMERCE_TRACKER reached through default.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // The shared analytics logger is set to verbose each time a new tracker is created.
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            Tracker t;

            switch (trackerId) {
                case APP_TRACKER:
                    t = analytics.newTracker(PROPERTY_ID);
                    break;
                case GLOBAL_TRACKER:
                    t = analytics.newTracker(R.xml.global_tracker);
                    break;
                default:
                    t = analytics.newTracker(R.xml.ecommerce_tracker);
                    break;
            }
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is turned off before init, and the API key is read from a string resource.
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, getResources().getString(R.string.flury_api_key));
    }
}
