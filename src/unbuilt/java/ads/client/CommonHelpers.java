/*
 * Stateless static helpers for several unrelated jobs: a dispatcher-factory iterator, grouped
 * argument checks, cast guards, string building, animation timing arithmetic, binder reading and
 * intrinsic-size measurement. The twelve intrinsic helpers share one pattern. Each wraps the
 * measurable, or every element of a list, in an IntrinsicWrapper tagged with min or max and width
 * or height. It then builds constraints that fix the given axis, runs the modifier, node or policy
 * measure inside an IntrinsicScope, and reads the other axis from the result. No method keeps or
 * shares state, so calls may come in any order.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.mk0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

import app.measurement.z3_2;

public abstract class CommonHelpers {
    // Returns an iterator over the single built-in dispatcher factory.
    public static Iterator loadDispatcherFactories() {
        // Any throwable raised while building the factory is rethrown as
        // ServiceConfigurationError, keeping the original message and cause.
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.m_2[]{new dispatch.AndroidMainFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void noop() {
    }

    /**
     * Each object is handed to z3_2.D together with its paired name, in the order holder,
     * snapshot, scope.
     */
    public static void checkParams(state.StateHolder holder, String paramName1, state.StateSnapshot snapshot, String paramName2, state.StateScope scope, String paramName3) {
        z3_2.D(holder, paramName1);
        z3_2.D(snapshot, paramName2);
        z3_2.D(scope, paramName3);
    }

    /**
     * The four values reach the recorder in argument order, so a recorder that keeps sequence sees
     * value1 first and value4 last.
     */
    public static void setFlags(state.FlagRecorder recorder, boolean value1, boolean value2, boolean value3, boolean value4) {
        recorder.record(value1);
        recorder.record(value2);
        recorder.record(value3);
        recorder.record(value4);
    }

    // The cast helpers below fail for any non-null value.
    public static void assertNullObject(Object paramName) {
        if (paramName != null) {
            throw new ClassCastException();
        }
    }

    public static void logNumbered(String paramName, int version, String tag) {
        // The version is appended straight after paramName with no separator, so "v" and 3 become
        // "v3" before being passed with tag to mk0.d.
        mk0.d(tag, new StringBuilder(paramName).append(version).toString());
    }

    public static void assertNullFeature(features.Feature paramName) {
        if (paramName != null) {
            throw new ClassCastException();
        }
    }

    public static void failElementCast(elements.Element paramName) {
        // This one throws even for null, unlike the neighbouring guards.
        throw new ClassCastException();
    }

    public static void assertNullLink(links.Link paramName) {
        if (paramName != null) {
            throw new ClassCastException();
        }
    }

    public static String appendStrings(String paramName, String area) {
        return new StringBuilder(paramName).append(area).toString();
    }

    public static String appendThree(String paramName, String name, String city) {
        // The three strings are joined with no separators, so "a", "b", "c" give "abc".
        return new StringBuilder(paramName).append(name).append(city).toString();
    }

    public static void emptyHook() {
    }

    public static long getDurationNanos(anim.TimedAnimSpec spec, anim.AnimVector initialValue, anim.AnimVector targetValue, anim.AnimVector initialVelocity) {
        z3_2.D(initialValue, "initialValue");
        z3_2.D(targetValue, "targetValue");
        int stageLabelRes = spec.getDelayMillis();
        // Delay and duration are both in milliseconds; their sum is scaled to nanoseconds. For
        // example, delay 100 and duration 300 give 400 * 1,000,000 = 400,000,000 ns.
        return (spec.getDurationMillis() + stageLabelRes) * 1000000L;
    }

    public static boolean isFinished(anim.AnimationRun run, long playTimeNanos) {
        // The comparison is inclusive, so a play time exactly equal to totalNanos() already counts
        // as finished.
        return playTimeNanos >= run.totalNanos();
    }

    public static layout.LayoutResult layout(int width, int height, layout.MeasureContext rulers, Map alignmentLines, functions.Callback placementBlock) {
        // Only alignmentLines and placementBlock go through z3_2.D; width, height and rulers pass
        // straight into LayoutResult.
        z3_2.D(alignmentLines, "alignmentLines");
        z3_2.D(placementBlock, "placementBlock");
        return new layout.LayoutResult(width, height, rulers, alignmentLines, placementBlock);
    }

    public static int maxIntrinsicHeight(layout.SizingModifier modifier, layout.MeasureContext context, layout.MeasurableItem measurable, int width) {
        z3_2.D(context, "<this>");
        z3_2.D(modifier, "modifier");
        // The Max and Height tags are the only thing that separates this helper from
        // minIntrinsicHeight and the width variants.
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, layout.IntrinsicMode.Max, layout.IntrinsicDimension.Height);
        // Height variants put the given width first in makeConstraints, with 0 second and 13 last,
        // and read getHeight() from the result.
        long constraints = units.ConstraintsUtil.makeConstraints(width, 0, 13);
        // The scope is built with the context's own layout direction, so the measurement follows
        // that direction.
        return modifier.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getHeight();
    }

    public static int maxIntrinsicHeightList(layout.MultiMeasurePolicy policy, nodes.NodeCoordinator coordinator, List list, int width) {
        z3_2.D(coordinator, "<this>");
        // The list form casts every element to MeasurableItem in order, so an element of another
        // type throws ClassCastException. An empty list still reaches policy.measure, with no
        // wrappers in it.
        ArrayList<layout.IntrinsicWrapper> wrappers = new ArrayList<>(list.size());
        int count = list.size();
        for (int i2 = 0; i2 < count; i2++) {
            layout.MeasurableItem measurable = (layout.MeasurableItem) list.get(i2);
            wrappers.add(new layout.IntrinsicWrapper(measurable, layout.ListIntrinsicMode.Max, layout.ListIntrinsicDimension.Height));
        }
        long constraints = units.ConstraintsUtil.makeConstraints(width, 0, 13);
        // Here the layout direction is read from the coordinator's layoutNode field instead of a
        // getter.
        return policy.measure(new layout.IntrinsicScope(coordinator, coordinator.layoutNode.layoutDirection), wrappers, constraints).getHeight();
    }

    public static int maxIntrinsicHeightNode(nodes.LayoutNodeModifier node, layout.MeasureContext context, layout.MeasurableItem measurable, int width) {
        z3_2.D(context, "<this>");
        z3_2.D(node, "node");
        // The node form matches the modifier form but uses the node's own enum pair and calls
        // node.measure.
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, nodes.NodeIntrinsicMode.Max, nodes.NodeIntrinsicDimension.Height);
        long constraints = units.ConstraintsUtil.makeConstraints(width, 0, 13);
        return node.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getHeight();
    }

    public static int maxIntrinsicWidth(layout.SizingModifier modifier, layout.MeasureContext context, layout.MeasurableItem measurable, int height) {
        z3_2.D(context, "<this>");
        z3_2.D(modifier, "modifier");
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, layout.IntrinsicMode.Max, layout.IntrinsicDimension.Width);
        // Width variants swap the axes: 0 goes first and the given height second, with 7 last, and
        // getWidth() is read from the result.
        long constraints = units.ConstraintsUtil.makeConstraints(0, height, 7);
        return modifier.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getWidth();
    }

    public static int maxIntrinsicWidthList(layout.MultiMeasurePolicy policy, nodes.NodeCoordinator coordinator, List list, int height) {
        z3_2.D(coordinator, "<this>");
        ArrayList<layout.IntrinsicWrapper> wrappers = new ArrayList<>(list.size());
        int count = list.size();
        for (int i2 = 0; i2 < count; i2++) {
            layout.MeasurableItem measurable = (layout.MeasurableItem) list.get(i2);
            wrappers.add(new layout.IntrinsicWrapper(measurable, layout.ListIntrinsicMode.Max, layout.ListIntrinsicDimension.Width));
        }
        // This is the same list wrapping as maxIntrinsicHeightList, with the Width tag and
        // width-style constraints.
        long constraints = units.ConstraintsUtil.makeConstraints(0, height, 7);
        return policy.measure(new layout.IntrinsicScope(coordinator, coordinator.layoutNode.layoutDirection), wrappers, constraints).getWidth();
    }

    public static int maxIntrinsicWidthNode(nodes.LayoutNodeModifier node, layout.MeasureContext context, layout.MeasurableItem measurable, int height) {
        z3_2.D(context, "<this>");
        z3_2.D(node, "node");
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, nodes.NodeIntrinsicMode.Max, nodes.NodeIntrinsicDimension.Width);
        long constraints = units.ConstraintsUtil.makeConstraints(0, height, 7);
        return node.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getWidth();
    }

    public static int minIntrinsicHeight(layout.SizingModifier modifier, layout.MeasureContext context, layout.MeasurableItem measurable, int width) {
        z3_2.D(context, "<this>");
        z3_2.D(modifier, "modifier");
        // Min counterpart of maxIntrinsicHeight; only the mode enum changes.
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, layout.IntrinsicMode.Min, layout.IntrinsicDimension.Height);
        long constraints = units.ConstraintsUtil.makeConstraints(width, 0, 13);
        return modifier.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getHeight();
    }

    public static int minIntrinsicHeightList(layout.MultiMeasurePolicy policy, nodes.NodeCoordinator coordinator, List list, int width) {
        z3_2.D(coordinator, "<this>");
        ArrayList<layout.IntrinsicWrapper> wrappers = new ArrayList<>(list.size());
        int count = list.size();
        for (int i2 = 0; i2 < count; i2++) {
            layout.MeasurableItem measurable = (layout.MeasurableItem) list.get(i2);
            // Min counterpart of maxIntrinsicHeightList; only the list mode enum changes.
            wrappers.add(new layout.IntrinsicWrapper(measurable, layout.ListIntrinsicMode.Min, layout.ListIntrinsicDimension.Height));
        }
        long constraints = units.ConstraintsUtil.makeConstraints(width, 0, 13);
        return policy.measure(new layout.IntrinsicScope(coordinator, coordinator.layoutNode.layoutDirection), wrappers, constraints).getHeight();
    }

    public static int minIntrinsicHeightNode(nodes.LayoutNodeModifier node, layout.MeasureContext context, layout.MeasurableItem measurable, int width) {
        z3_2.D(context, "<this>");
        z3_2.D(node, "node");
        // Min counterpart of maxIntrinsicHeightNode; only the node mode enum changes.
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, nodes.NodeIntrinsicMode.Min, nodes.NodeIntrinsicDimension.Height);
        long constraints = units.ConstraintsUtil.makeConstraints(width, 0, 13);
        return node.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getHeight();
    }

    public static int minIntrinsicWidth(layout.SizingModifier modifier, layout.MeasureContext context, layout.MeasurableItem measurable, int height) {
        z3_2.D(context, "<this>");
        z3_2.D(modifier, "modifier");
        // Min counterpart of maxIntrinsicWidth; constraints still fix the height with 7 as the
        // last argument.
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, layout.IntrinsicMode.Min, layout.IntrinsicDimension.Width);
        long constraints = units.ConstraintsUtil.makeConstraints(0, height, 7);
        return modifier.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getWidth();
    }

    public static int minIntrinsicWidthList(layout.MultiMeasurePolicy policy, nodes.NodeCoordinator coordinator, List list, int height) {
        z3_2.D(coordinator, "<this>");
        ArrayList<layout.IntrinsicWrapper> wrappers = new ArrayList<>(list.size());
        int count = list.size();
        for (int i2 = 0; i2 < count; i2++) {
            layout.MeasurableItem measurable = (layout.MeasurableItem) list.get(i2);
            // Min counterpart of maxIntrinsicWidthList; the wrapper loop and ClassCastException
            // behaviour are the same.
            wrappers.add(new layout.IntrinsicWrapper(measurable, layout.ListIntrinsicMode.Min, layout.ListIntrinsicDimension.Width));
        }
        long constraints = units.ConstraintsUtil.makeConstraints(0, height, 7);
        return policy.measure(new layout.IntrinsicScope(coordinator, coordinator.layoutNode.layoutDirection), wrappers, constraints).getWidth();
    }

    public static int minIntrinsicWidthNode(nodes.LayoutNodeModifier node, layout.MeasureContext context, layout.MeasurableItem measurable, int height) {
        z3_2.D(context, "<this>");
        z3_2.D(node, "node");
        // Min counterpart of maxIntrinsicWidthNode; only the node mode enum changes.
        layout.IntrinsicWrapper wrapper = new layout.IntrinsicWrapper(measurable, nodes.NodeIntrinsicMode.Min, nodes.NodeIntrinsicDimension.Width);
        long constraints = units.ConstraintsUtil.makeConstraints(0, height, 7);
        return node.measure(new layout.IntrinsicScope(context, context.getLayoutDirection()), wrapper, constraints).getWidth();
    }

    public static Object withMainContext(pointer.PointerScope scope, async.ResumeHandle block) {
        // Always uses the Main event pass and returns whatever awaitEvent returns for block.
        return scope.awaitEvent(pointer.EventPass.Main, block);
    }

    public static float mapFloat(float size, float valueCount, float factor, float value2) {
        // Shifts size by valueCount, scales it and offsets it: size 10, valueCount 4, factor 2 and
        // value2 1 give (10 - 4) * 2 + 1 = 13.
        return ((size - valueCount) * factor) + value2;
    }

    public static int hashFloat(float weight, int width, int maxWeight) {
        // Adds width to the float's raw bit pattern and multiplies by maxWeight, wrapping silently
        // on int overflow. For example, 0.0f has bits 0, so width 5 and maxWeight 31 give 155.
        return (Float.floatToIntBits(weight) + width) * maxWeight;
    }

    public static binder.WrappedObject readBinderInterface(Parcel parcel) {
        // Reads exactly one strong binder and wraps it. The parcel is then recycled, so callers
        // must not touch it after this returns.
        binder.WrappedObject readStrongBinder = binder.BinderWrapper.fromBinder(parcel.readStrongBinder());
        parcel.recycle();
        return readStrongBinder;
    }

    public static String writeInt(String paramName, int value) {
        // Returns a new string of paramName followed by the decimal value, e.g. "id=" and 7 give
        // "id=7".
        return new StringBuilder(paramName).append(value).toString();
    }

    public static String appendPair(String paramName, int id, String separator, int second) {
        // Joins the parts in argument order: "size ", 3, "x", 4 give "size 3x4".
        return new StringBuilder(paramName).append(id).append(separator).append(second).toString();
    }

    public static String concatenate(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatenateThree(String s1, String string, String height) {
        return s1 + string + height;
    }

    public static String finishWithFloat(StringBuilder paramName, float height, char dp) {
        // Appends to the caller's own builder, which keeps the added text afterwards. A builder
        // holding "w=" with 12.5f and 'x' yields "w=12.5x".
        paramName.append(height);
        paramName.append(dp);
        return paramName.toString();
    }

    public static StringBuilder startBuilder(String paramName) {
        return new StringBuilder().append(paramName);
    }

    public static StringBuilder appendPairBuilder(String paramName, int id, String input, int height, String output) {
        // Unlike appendPair, this returns the builder rather than a string, so callers can keep
        // appending before calling toString().
        return new StringBuilder(paramName).append(id).append(input).append(height).append(output);
    }
}
