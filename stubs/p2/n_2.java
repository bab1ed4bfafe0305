// Stand-in for the services base: client settings.
package p2;

public class n_2 {
}
