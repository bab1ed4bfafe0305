/*
 * Handler whose owner, target and extra change meaning with kind. As an insets listener it treats
 * them as MainActivity, the content LinearLayout and a ScrollView, and pads them for the system
 * bars. As a FutureResolver, kind 1 launches a suspend block in a TaskContext and ties the
 * caller's future to the context's task. Any other kind runs a NullaryFunction on an Executor and
 * returns the stored String at once.
 */
package app.mainui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pxlradial.radialqr.MainActivity;

import coroutine.CancellableTask;
import coroutine.CoroutineBuilders;
import coroutine.StartMode;
import coroutine.TaskKeys;
import coroutinecontext.TaskContext;
import executors.CancelFlagRunnable;
import executors.CompleterRunnable;
import executors.DirectExecutor;
import futures.FutureCompleter;
import futures.FutureResolver;
import futures.ResultFuture;
import graphicscompat.InsetValues;
import lambdas.BinaryFunction;
import lambdas.NullaryFunction;
import listenable.CompleterBlock;
import suspension.SuspendBlock;
import viewcompat.InsetsApplyListener;
import viewcompat.WindowInsetsState;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EdgeInsetsHandler implements InsetsApplyListener, FutureResolver {
    public final int kind;

    public final Object owner;

    public final Object target;

    public final Object extra;

    /**
     * General constructor: the caller must pass objects whose types match the casts made for the
     * chosen kind, otherwise a ClassCastException occurs when they are first used.
     */
    public EdgeInsetsHandler(Object owner, Object target, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind to 1, the coroutine path of attach; extra is cast to SuspendBlock here, so a
     * wrong type fails at construction.
     */
    public EdgeInsetsHandler(TaskContext owner, StartMode target, BinaryFunction extra) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
        this.extra = (SuspendBlock) extra;
    }

    @Override
    public WindowInsetsState onApplyInsets(View v, WindowInsetsState insets) {
        MainActivity activity = (MainActivity) owner;
        LinearLayout content = (LinearLayout) target;
        ScrollView scroll = (ScrollView) extra;
        // Only the top and bottom of these insets are read below.
        InsetValues bars = insets.impl.getInsets(519);
        // The top padding adds the bar height to the 18 dp base; for example, with a 24 px bar and
        // dpToPx(18) returning 54, the top padding becomes 78 px.
        content.setPadding(activity.dpToPx(20), activity.dpToPx(18) + bars.top, activity.dpToPx(20), activity.dpToPx(18));
        // Both the scroll view and the ad container get the bottom bar height added to their
        // bottom padding.
        scroll.setPadding(0, 0, 0, bars.bottom);
        activity.adContainer.setPadding(activity.dpToPx(8), activity.dpToPx(4), activity.dpToPx(8), activity.dpToPx(4) + bars.bottom);
        // The insets are returned exactly as received.
        return insets;
    }

    @Override
    public Object attach(FutureCompleter cont) {
        switch (kind) {
            default:
                Executor executor = (Executor) owner;
                String result = (String) target;
                NullaryFunction function = (NullaryFunction) extra;
                // The same flag object is handed both to the listener on the caller's future and
                // to the runnable on the executor, which links the two.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagRunnable cancelListener = new CancelFlagRunnable(cancelled, 0);
                ResultFuture callerFuture = cont.future;
                // Without a future on the completer no listener is attached, but the work is still
                // submitted.
                if (callerFuture != null) {
                    callerFuture.addListener(cancelListener, DirectExecutor.INSTANCE);
                }
                executor.execute(new CompleterRunnable(cancelled, cont, function, 0));
                // The stored String is returned right away, while the function runs later on the
                // executor.
                return result;
            case 1:
                TaskContext context = (TaskContext) owner;
                StartMode startMode = (StartMode) target;
                SuspendBlock block = (SuspendBlock) extra;
                // The task stored under TaskKeys.KEY in the context is wrapped in
                // androidx.activity.d with tag 9 and added as a listener on the caller's future.
                CancellableTask task = (CancellableTask) context.get(TaskKeys.KEY);
                androidx.activity.d cancelTask = new androidx.activity.d(9, task);
                ResultFuture future = cont.future;
                if (future != null) {
                    future.addListener(cancelTask, DirectExecutor.INSTANCE);
                }
                // The coroutine runs on a scope built from the same context with the given start
                // mode; the block is wrapped in a CompleterBlock that holds cont.
                return CoroutineBuilders.asyncDefault(CoroutineBuilders.scopeOf(context), null, startMode, new CompleterBlock((BinaryFunction) block, cont, null), 1);
        }
    }
}
