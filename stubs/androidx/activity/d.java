// Stand-in for the support library: cancels a job.
package androidx.activity;

import coroutine.CancellableTask;

public class d implements Runnable {
    public Object target;

    public d(int kind, Object target) {
        this.target = target;
    }

    public void run() {
        ((CancellableTask) target).cancel();
    }
}
