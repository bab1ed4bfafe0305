// Stand-in for the card library: a card's view.
package p;

public interface CardViewHost {
    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();
}
