/*
 * Alternates idling the paused main looper with draining MainActivity's executor, since each side
 * can post work to the other.
 */
package com.pxlradial.radialqr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Lets the screen's debounced refresh, its executor and the main looper run to rest. */
final class TestSupport {
    private TestSupport() {
    }

    static void settle(MainActivity activity) throws Exception {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // Waiting on an empty task blocks until the executor reaches it.
            activity.executor.submit(() -> { }).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
