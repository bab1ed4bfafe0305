// Stand-in for the ads SDK: the start-up callback.
package com.google.android.gms.internal.ads;

import p2.MobileAdsManager;

public class hf0 implements Runnable {
    public MobileAdsManager m;

    public hf0(int kind, MobileAdsManager manager) {
        m = manager;
    }

    public void run() {
        synchronized (m.lock) {
            m.initializing = false;
            m.initialized = true;
            for (ui.style.StatusCallback l : m.pendingListeners) {
                l.onResult(m.getInitializationStatus());
            }
            m.pendingListeners.clear();
        }
    }
}
