// Stand-in for the services base: a feature.
package j3;

public class d {
}
