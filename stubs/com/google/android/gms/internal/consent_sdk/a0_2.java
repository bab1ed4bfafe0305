// Stand-in for the user-messaging SDK: the queue of form request times.
package com.google.android.gms.internal.consent_sdk;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public class a0_2 {
    public AtomicReference<Queue<Long>> i = new AtomicReference<>(new ArrayDeque<>());
}
