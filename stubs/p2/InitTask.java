// Stand-in for the ads SDK: the start-up task.
package p2;

public class InitTask implements Runnable {
    public MobileAdsManager manager;

    public InitTask(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    public void run() {
        manager.startInitialization();
    }
}
