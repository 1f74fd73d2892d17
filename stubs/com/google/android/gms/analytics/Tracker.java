// Stand-in for a Google Analytics tracker, which is not served here: it tracks nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
