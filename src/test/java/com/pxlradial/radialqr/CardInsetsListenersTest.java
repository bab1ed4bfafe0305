/*
 * Exercises the checkable swatch cards' foreground drawables and checked-icon animation on a
 * set-up MainActivity under Robolectric. It also covers the window-insets padding of the main
 * layout, the two ways EdgeInsetsHandler completes a FutureCompleter, the list popup's selection
 * listener and IconLayout's text watching. Every test gets a fresh activity from start. The small
 * helpers reach into a card's InsetDrawable foreground and the LayerDrawable inside it, whose
 * layer 2 holds the checked icon.
 */
package com.pxlradial.radialqr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;

import app.cardview.*;
import app.mainui.EdgeInsetsHandler;
import coroutine.*;
import coroutinecontext.TaskContext;
import futures.*;
import lambdas.NullaryFunction;
import suspension.SuspendBlock;
import textfield.IconLayout;
import ui.ListPopup;

import java.time.Duration;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CardInsetsListenersTest {
    MainActivity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start, resume and visible, so views exist
        // and swatch 0 is already checked when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    CheckableCardView swatch(int i) {
        return (CheckableCardView) activity.foregroundRow.getChildAt(i);
    }

    static Drawable inner(View card) {
        return ((InsetDrawable) card.getForeground()).getDrawable();
    }

    static Rect innerBounds(View card) {
        // Giving the outer drawable a fixed 100x100 box makes the inner bounds equal the insets
        // themselves, so Rect(4, 6, 96, 94) means 4 px left and right and 6 px top and bottom.
        card.getForeground().setBounds(0, 0, 100, 100);
        return inner(card).getBounds();
    }

    static int[] iconInsets(LayerDrawable l) {
        // Insets are read in left, top, right, bottom order for layer 2, the checked icon.
        return new int[] {l.getLayerInsetLeft(2), l.getLayerInsetTop(2), l.getLayerInsetRight(2), l.getLayerInsetBottom(2)};
    }

    @Test
    public void checkedSwatchShowsItsIconOthersHideIt() {
        assertEquals(255, swatch(0).helper.checkedIcon.getAlpha());
        // Clicking swatch 2 in the same row must clear swatch 0, so only one card per row shows
        // its icon at full alpha.
        swatch(2).performClick();
        assertEquals(0, swatch(0).helper.checkedIcon.getAlpha());
        assertEquals(255, swatch(2).helper.checkedIcon.getAlpha());
    }

    @Test
    public void attachedCardAnimatesItsIconBothWays() {
        var card = swatch(1);
        var looper = shadowOf(Looper.getMainLooper());
        card.setChecked(true);
        // Idling the main looper for a simulated second lets the check animation run to its end;
        // without it progress and alpha would still be part way.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1f, card.helper.checkedProgress, 0f);
        assertEquals(255, card.helper.checkedIcon.getAlpha());
        card.setChecked(false);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(0, card.helper.checkedIcon.getAlpha());
    }

    @Test
    public void onlyClickableCardHasCheckedLayerAndStyleRadius() {
        var card = swatch(0);
        assertTrue(card.getForeground() instanceof CardInsetDrawable);
        var layer = (LayerDrawable) inner(card);
        assertTrue(layer.getDrawable(0) instanceof RippleDrawable);
        assertSame(card.helper.backgroundShape, layer.getDrawable(1));
        assertSame(card.helper.checkedIcon, layer.getDrawable(2));
        assertEquals(R.id.mtrl_card_checked_layer_id, layer.getId(2));
        // The override radius is 8 dp converted to pixels with the activity's density.
        assertEquals(activity.dpToPx(8), card.helper.cornerRadiusOverride, 0f);
        // A card built straight from the constructor has just its background shape inside the
        // inset, with no ripple or icon layer.
        var plain = new CheckableCardView(activity);
        assertSame(plain.helper.backgroundShape, inner(plain));
    }

    @Test
    public void compatPaddingInsetsAndRtlSwap() {
        // Without the RTL support flag the RTL layout direction set further down would not take
        // effect.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        var card = swatch(0);
        card.useCompatPadding = true;
        card.maxCardElevation = 4;
        // updateBackground runs after the field writes so the inset foreground is rebuilt from the
        // new values.
        card.helper.updateBackground();
        // corner inset 8 * (1 - cos 45) added
        assertEquals(new Rect(7, 9, 93, 91), innerBounds(card));
        // Turning corner-overlap prevention off removes 3 px from each side (7 to 4, 9 to 6, 93 to
        // 96, 91 to 94), leaving only the elevation padding.
        card.preventCornerOverlap = false;
        card.helper.updateBackground();
        assertEquals(new Rect(4, 6, 96, 94), innerBounds(card));
        card.helper.gravity = Gravity.END;
        // Laying out at 200x200 computes the icon's layer insets for END gravity: 42 left, 50 top,
        // 50 right, 38 bottom.
        card.layout(0, 0, 200, 200);
        assertArrayEquals(new int[] {42, 50, 50, 38}, iconInsets(card.helper.checkedLayer));
        card.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Recomputing for the same 200x200 size under RTL makes the left and right insets trade
        // places (42 and 50 become 50 and 42) while top and bottom stay.
        card.helper.updateLayerInsets(200, 200);
        assertArrayEquals(new int[] {50, 50, 42, 38}, iconInsets(card.helper.checkedLayer));
    }

    @Test
    public void systemBarInsetsPadContentScrollAndAds() {
        // Applying the same insets twice checks that padding is derived from a base rather than
        // added to the current value: the top ends at 18 dp + 63, not 18 dp + 126.
        for (int i = 0; i < 2; i++) {
            activity.contentRoot.dispatchApplyWindowInsets(new WindowInsets.Builder()
                    .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 63, 0, 42)).build());
        }
        assertEquals(activity.dpToPx(18) + 63, activity.findViewById(R.id.content).getPaddingTop());
        assertEquals(42, activity.findViewById(R.id.scroll_view).getPaddingBottom());
        assertEquals(activity.dpToPx(4) + 42, activity.adContainer.getPaddingBottom());
    }

    @Test
    public void executorPathCompletesUnlessCancelled() {
        var completer = new FutureCompleter();
        // A direct executor runs the task on the calling thread, so the future is already complete
        // when attach returns.
        Executor direct = Runnable::run;
        // attach hands back the tag it was built with.
        assertEquals("tag", new EdgeInsetsHandler(direct, "tag", (NullaryFunction) () -> "done", 0).attach(completer));
        assertEquals("done", completer.result.join());
        // A throwing block surfaces from the future as an ExecutionException whose cause is the
        // thrown exception.
        var failed = FutureCompleter.getFuture(new EdgeInsetsHandler(direct, "tag",
                (NullaryFunction) () -> { throw new IllegalStateException(); }, 0));
        assertTrue(assertThrows(ExecutionException.class, failed::get).getCause() instanceof IllegalStateException);
        // A queue-backed executor holds the task unrun, so the future can be cancelled first;
        // running the queued task afterwards must not call the block.
        var queue = new LinkedBlockingQueue<Runnable>();
        boolean[] ran = {false};
        FutureCompleter.getFuture(new EdgeInsetsHandler((Executor) queue::add, "tag",
                (NullaryFunction) () -> ran[0] = true, 0)).cancel(true);
        queue.poll().run();
        assertFalse(ran[0]);
    }

    @Test
    public void coroutinePathCompletesAndCancelsTask() {
        var context = new TaskContext();
        var task = new CancellableTask();
        // The task stored under TaskKeys.KEY is cancelled when the completer's future is
        // cancelled, and here the block itself does that cancelling.
        context.put(TaskKeys.KEY, task);
        var completer = new FutureCompleter();
        new EdgeInsetsHandler(context, StartMode.DEFAULT, (SuspendBlock) (s, c) -> completer.result.cancel(true))
                .attach(completer);
        assertTrue(task.cancelled);
        // A fresh task checks the normal path: a block returning a value completes the future with
        // it and leaves the task uncancelled.
        var other = new CancellableTask();
        context.put(TaskKeys.KEY, other);
        assertEquals("done", FutureCompleter.getFuture(
                new EdgeInsetsHandler(context, StartMode.DEFAULT, (SuspendBlock) (s, c) -> "done")).join());
        assertFalse(other.cancelled);
    }

    @Test
    public void listPopupSelectionUnhidesExceptAtMinusOne() {
        var list = new ListPopup(activity).dropDownList;
        var listener = list.getOnItemSelectedListener();
        list.setListSelectionHidden(true);
        // Position -1 leaves a hidden selection hidden, while any real position such as 0 shows it
        // again.
        listener.onItemSelected(list, null, -1, -1);
        assertTrue(list.selectionHidden);
        listener.onItemSelected(list, null, 0, 0);
        assertFalse(list.selectionHidden);
    }

    @Test
    public void typingReachesIconDelegateBeforeAndAfter() {
        var log = new StringBuilder();
        var layout = new IconLayout(activity) {
            // The override records the field's length just before each change: 0 before "x" and 1
            // before clearing, so the log reads "01".
            @Override
            public void onBeforeTextChanged() {
                log.append(editText.length());
            }
        };
        layout.editText.setText("x");
        // The clear icon is shown while the field has text and gone once it is empty.
        assertEquals(View.VISIBLE, layout.clearIcon.getVisibility());
        layout.editText.setText("");
        assertEquals(View.GONE, layout.clearIcon.getVisibility());
        assertEquals("01", log.toString());
    }
}
