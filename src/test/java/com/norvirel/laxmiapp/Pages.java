/*
 * Test helper that idles the main looper, then returns the ViewPager child whose left edge equals
 * the pager's scroll offset: the page in view.
 */
package com.norvirel.laxmiapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Finds the page that a ViewPager shows.
 */
final class Pages {

    static View shown(ViewPager pager) {
        // Idling first runs queued main-thread work, so child positions and the scroll offset
        // reflect the latest layout.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page shown at item " + pager.getCurrentItem());
    }
}
