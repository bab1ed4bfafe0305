// Stand-in for the ads SDK: its executors.
package t2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors {
    public static Executor primaryExecutor = Executors.newSingleThreadExecutor(), secondaryExecutor = primaryExecutor;
}
