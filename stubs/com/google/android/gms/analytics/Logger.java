// Stand-in for the Google Analytics logger, which is not served here: it logs nothing.
package com.google.android.gms.analytics;

public class Logger {
    public enum LogLevel { VERBOSE }

    public void setLogLevel(LogLevel logLevel) {
    }
}
