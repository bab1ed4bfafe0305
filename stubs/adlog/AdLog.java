// Stand-in for the ads SDK: the client log.
package adlog;

public class AdLog extends t2.AdsLog {
}
