// Stand-in for the futures library.
package executors;

import java.util.concurrent.atomic.AtomicBoolean;

public class CancelFlagRunnable implements Runnable {
    public AtomicBoolean flag;

    public CancelFlagRunnable(AtomicBoolean flag, int kind) {
        this.flag = flag;
    }

    public void run() {
        flag.set(true);
    }
}
