/*
 * Converts SVG path commands into drawing calls, and also serves as a general five-slot holder for
 * several unrelated jobs, chosen by which constructor filled the slots. On the path side,
 * addPathNodes turns a command letter and its numbers into node objects in the list in slot one.
 * toPath then replays that list onto an Android Path, keeping the current point, last control
 * point, subpath start and reflected control point in slots two to five; arcToCubics turns each
 * elliptical arc into cubic Bezier segments. The other jobs are assembling report records with
 * required-field checks, building a FileWriterFactory from value sources, fetching an identifier
 * string over a binder, ending a fragment view animation, and scheduling an action when a tracked
 * set first gains an item. Every method casts the slots to the types it expects, so call it only
 * on an instance built by the constructor that stores those types.
 */
package app.svgpath;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.r_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.m1_2;

import app.signin2.DefaultRequestOptions;

import callback.Action;
import callback.ActionScheduler;

import app.measurement.Intrinsics;

import client.RequestSettings;

import collect.ArrayUtils;
import collect.Iterables;

import drawing.AndroidDrawPath;
import drawing.DrawPath;

import inject.LazySources;
import inject.SourceFactory;
import inject.ValueSource;

import ipc.RemoteInterface;
import ipc.RemoteProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lists.ActionBarHelper;

import pathnodes.ArcTo;
import pathnodes.ChartListener;
import pathnodes.CurveTo;
import pathnodes.HorizontalTo;
import pathnodes.LineTo;
import pathnodes.MoveTo;
import pathnodes.PathPoint;
import pathnodes.QuadTo;
import pathnodes.ReflectiveCurveTo;
import pathnodes.ReflectiveQuadTo;
import pathnodes.RelativeArcTo;
import pathnodes.RelativeCurveTo;
import pathnodes.RelativeHorizontalTo;
import pathnodes.RelativeLineTo;
import pathnodes.RelativeMoveTo;
import pathnodes.RelativeQuadTo;
import pathnodes.RelativeReflectiveCurveTo;
import pathnodes.RelativeReflectiveQuadTo;
import pathnodes.RelativeVerticalTo;
import pathnodes.SelectionTracker;
import pathnodes.VerticalTo;

import ranges.IntSpan;
import ranges.IntStepIterator;
import ranges.IntStepRange;

import reports.AppRecord;
import reports.CauseRecord;
import reports.ChartStore;
import reports.DeviceRecord;
import reports.ExceptionRecord;
import reports.FrameRecord;
import reports.LogRecord;
import reports.PeriodSlice;

import semantics.SemanticsModifier;

import service.RemoteService;

import sets.CompactSet;

import state.RangeState;

import app.splitinstall.ConnectionFactory;
import app.splitinstall.EntryIndex;
import app.splitinstall.FileWriterFactory;
import app.splitinstall.TaskQueue;

import strings.StringUtils;

import tasks.OwnerTask;

import util.ActivityUtils;

public final class SvgPathHandler implements SemanticsModifier, ValueSource {
    /**
     * Five untyped slots whose meaning depends on the constructor used; each method casts them to
     * what it needs, and a wrong cast fails with ClassCastException.
     */
    public Object fifth;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Provider role: get() later reads the five sources in this order, so the argument order must
     * match FileWriterFactory's constructor.
     */
    public SvgPathHandler(ValueSource connectionSource, SourceFactory lazySource, ValueSource taskQueueSource, ValueSource secondLazySource, ValueSource entryIndexSource) {
        this.first = connectionSource;
        this.second = lazySource;
        this.third = taskQueueSource;
        this.fourth = secondLazySource;
        this.fifth = entryIndexSource;
    }

    /**
     * Resolves the first, third and fifth sources at once, but wraps the second and fourth in
     * LazySources.lazy so they are resolved only later; each call builds a new FileWriterFactory.
     */
    @Override
    public final Object get() {
        return new FileWriterFactory((ConnectionFactory) ((ValueSource) this.first).get(), LazySources.lazy((ValueSource) this.second), (TaskQueue) ((ValueSource) this.third).get(), LazySources.lazy((ValueSource) this.fourth), (EntryIndex) ((ValueSource) this.fifth).get());
    }

    /**
     * Animation role: cancelAnimation reads the view, its container, the j_2 and the m1_2 from
     * slots one to four.
     */
    public SvgPathHandler(View view, ViewGroup container, j_2 info, l_2 owner, m1_2 operation) {
        this.fifth = owner;
        this.first = view;
        this.second = container;
        this.third = info;
        this.fourth = operation;
    }

    /**
     * Slot one gets a fresh Object and slot five starts null; slots two to four keep the service,
     * callback and component name as given.
     */
    public SvgPathHandler(RemoteService service, ServiceCallback callback, ComponentName componentName) {
        this.first = new Object();
        this.second = service;
        this.third = callback;
        this.fourth = componentName;
        this.fifth = null;
    }

    /**
     * Set-tracking role: addAndNotify counts the three empty insertion-ordered sets in slots two
     * to four and casts slot one to ActionScheduler and slot five to Action, so the listener and
     * the RangeState must be of those types.
     */
    public SvgPathHandler(r_2 listener) {
        this.first = listener;
        this.second = new LinkedHashSet();
        this.third = new LinkedHashSet();
        this.fourth = new LinkedHashSet();
        this.fifth = new RangeState(6, this);
    }

    /**
     * The argument is not stored; slots two to four stay null, slot one gets a fresh Object and
     * slot five an OwnerTask bound to this instance.
     */
    public SvgPathHandler(Object ignored) {
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.first = new Object();
        this.fifth = new OwnerTask(2, this);
    }

    public SvgPathHandler(int kind) {
        // Kinds 5, 6 and 9 to 14 return at once and leave every slot null; kind 7 fills only slot
        // five; any other value, 8 included, sets up the path-building state that addPathNodes and
        // toPath need.
        switch (kind) {
            case 5:
                return;
            case 6:
                return;
            case 7:
                // buildRequestSettings passes slot five through as the request options, so
                // instances built with kind 7 start with this default.
                this.fifth = DefaultRequestOptions.INSTANCE;
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            default:
                // path builder state: node list, current point, control point, subpath start, reflected control point
                this.first = new ArrayList();
                this.second = new PathPoint();
                this.third = new PathPoint();
                this.fourth = new PathPoint();
                this.fifth = new PathPoint();
                return;
        }
    }

    /**
     * Returns the identifier string from the remote service, sending the caller's package name and
     * signing-certificate hash with the request; slot two must hold a RemoteProxy and slots three
     * and four hold strings.
     */
    public final String getOuid(Context context) throws RemoteException {
        // The package name is filled in only when missing, so a value already in slot three is
        // reused on later calls.
        if (TextUtils.isEmpty((String) this.third)) {
            this.third = context.getPackageName();
        }
        // The signature hash is computed only once while it is non-empty; when none can be made,
        // null is stored and TextUtils.isEmpty(null) is true, so the next call tries again.
        if (TextUtils.isEmpty((String) this.fourth)) {
            String packageName = (String) this.third;
            String signature = null;
            Signature[] signatures;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package prints the stack
                // trace and leaves signatures null.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            // Only the first certificate is hashed; with no certificate, or when the digest
            // algorithm is unavailable, the signature sent is null.
            if (signatures != null && signatures.length > 0) {
                byte[] byteArray = signatures[0].toByteArray();
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // two lowercase hex digits per byte
                            sb.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                        }
                        signature = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
            }
            this.fourth = signature;
        }
        RemoteInterface remoteInterface = (RemoteInterface) this.second;
        String str2 = (String) this.third;
        String str3 = (String) this.fourth;
        RemoteProxy remoteProxy = (RemoteProxy) remoteInterface;
        // Both parcels come from the pool and are recycled in the finally block, even when the
        // transaction throws.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The remote side reads the fields in this order, interface token first, then the
            // package name, the signature and a fixed request string, so they must be written in
            // the same order.
            obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
            obtain.writeString(str2);
            obtain.writeString(str3);
            obtain.writeString("OUID");
            // Transaction code 1 with flags 0 is a synchronous call, so the reply parcel is filled
            // when transact returns.
            remoteProxy.binder.transact(1, obtain, obtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply before the
            // result string is read.
            obtain2.readException();
            String readString = obtain2.readString();
            // A null or empty reply is returned as "", so callers never get null.
            if (TextUtils.isEmpty(readString)) {
                readString = "";
            }
            return readString;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Ends a running view animation: clears it from the view, then tells the container the view's
     * transition is over so a view kept for the animation can be removed, then notifies the j_2 in
     * slot three.
     */
    @Override
    public final void cancelAnimation() {
        ((View) this.first).clearAnimation();
        ((ViewGroup) this.second).endViewTransition((View) this.first);
        ((j_2) this.third).b();
        // The log line is built only when FragmentManager logging is enabled at level 2, which is
        // Log.VERBOSE.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((m1_2) this.fourth) + " has been cancelled.");
        }
    }

    /**
     * Appends nodes for one command letter to the list in slot one; values holds that command's
     * numbers in order, and each fixed-size group of them becomes one node: two for m, M, l, L, t,
     * T; one for h, H, v, V; six for c, C; four for s, S, q, Q; seven for a, A.
     */
    public final void addPathNodes(char command, float[] values) {
        List parsed;
        List list = (List) this.first;
        // A close command takes no numbers, so values is ignored and a single SelectionTracker
        // node is added.
        if (command == 'z' || command == 'Z') {
            parsed = ActionBarHelper.listOf(SelectionTracker.INSTANCE);
        } else {
            ArrayList added;
            if (command == 'm') {
                // Start offsets step by 2 from 0 toward length minus 2, so each offset picks one
                // x,y pair; e.g. six values give pairs at 0, 2 and 4.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 2), 2);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 2);
                    ChartListener node = new RelativeMoveTo(args[0], args[1]);
                    // Only the first pair of a relative move stays a move; every later pair (index
                    // above 0) becomes a line node, so m 1 1 2 2 is a move followed by a line.
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if (index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'M') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 2), 2);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 2);
                    ChartListener node = new MoveTo(args[0], args[1]);
                    // Every pair after the first becomes an absolute LineTo, so M 0 0 10 10 gives
                    // MoveTo(0,0) then LineTo(10,10).
                    if (index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'l') {
                // Lowercase letters make relative nodes, whose numbers are offsets from the
                // current point; uppercase letters make absolute nodes.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 2), 2);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 2);
                    ChartListener node = new RelativeLineTo(args[0], args[1]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'L') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 2), 2);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 2);
                    ChartListener node = new LineTo(args[0], args[1]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'h') {
                // Horizontal and vertical commands take one number per node, so the step and group
                // size are 1.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 1), 1);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 1);
                    ChartListener node = new RelativeHorizontalTo(args[0]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'H') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 1), 1);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 1);
                    ChartListener node = new HorizontalTo(args[0]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'v') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 1), 1);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 1);
                    ChartListener node = new RelativeVerticalTo(args[0]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'V') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 1), 1);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 1);
                    ChartListener node = new VerticalTo(args[0]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'c') {
                // Cubic curves take six numbers per node: two control points and an end point.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 6), 6);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 6);
                    ChartListener node = new RelativeCurveTo(args[0], args[1], args[2], args[3], args[4], args[5]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'C') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 6), 6);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 6);
                    ChartListener node = new CurveTo(args[0], args[1], args[2], args[3], args[4], args[5]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 's') {
                // Smooth cubic curves take four numbers, one control point and an end point;
                // toPath supplies the first control point by reflection.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 4), 4);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 4);
                    ChartListener node = new RelativeReflectiveCurveTo(args[0], args[1], args[2], args[3]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'S') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 4), 4);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 4);
                    ChartListener node = new ReflectiveCurveTo(args[0], args[1], args[2], args[3]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'q') {
                // Quadratic curves take four numbers, one control point and an end point.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 4), 4);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 4);
                    ChartListener node = new RelativeQuadTo(args[0], args[1], args[2], args[3]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'Q') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 4), 4);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 4);
                    ChartListener node = new QuadTo(args[0], args[1], args[2], args[3]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 't') {
                // Smooth quadratic curves take only the end point; toPath derives the control
                // point.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 2), 2);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 2);
                    ChartListener node = new RelativeReflectiveQuadTo(args[0], args[1]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'T') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 2), 2);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 2);
                    ChartListener node = new ReflectiveQuadTo(args[0], args[1]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'a') {
                // Arcs take seven numbers: the two radii, the rotation in degrees, the two flags
                // and the end point.
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 7), 7);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 7);
                    // A flag reads as true for any value Float.compare finds different from 0.0f,
                    // so 1, 2 and also -0.0f all count as set.
                    ChartListener node = new RelativeArcTo(args[0], args[1], args[2], Float.compare(args[3], 0.0f) != 0, Float.compare(args[4], 0.0f) != 0, args[5], args[6]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else if (command == 'A') {
                IntStepRange indices = ActivityUtils.step(new IntSpan(0, values.length - 7), 7);
                added = new ArrayList(Iterables.collectionSizeOrDefault(indices));
                IntStepIterator iterator = indices.iterator();
                while (iterator.hasNext) {
                    int index = iterator.nextInt();
                    float[] args = ArrayUtils.copyOfRange(values, index, index + 7);
                    ChartListener node = new ArcTo(args[0], args[1], args[2], Float.compare(args[3], 0.0f) != 0, Float.compare(args[4], 0.0f) != 0, args[5], args[6]);
                    if ((node instanceof MoveTo) && index > 0) {
                        node = new LineTo(args[0], args[1]);
                    } else if ((node instanceof RelativeMoveTo) && index > 0) {
                        node = new RelativeLineTo(args[0], args[1]);
                    }
                    added.add(node);
                }
            } else {
                // Any letter not handled above throws, and nothing is added to the list for that
                // call.
                throw new IllegalArgumentException("Unknown command for: " + command);
            }
            parsed = added;
        }
        // Nodes accumulate across calls; toPath replays the whole list, so commands must be added
        // in path order.
        list.addAll(parsed);
    }

    /**
     * Builds a PeriodSlice from the slots; timestamp, type, app and device are required, while the
     * log in slot five may be null.
     */
    public final PeriodSlice buildPeriodSlice() {
        // Each missing field adds its name with a leading space, so a missing type and device give
        // " type device" and the message "Missing required properties: type device".
        String str = (Long) this.first == null ? " timestamp" : "";
        if (((String) this.second) == null) {
            str = str.concat(" type");
        }
        if (((AppRecord) this.third) == null) {
            str = StringUtils.concat(str, " app");
        }
        if (((DeviceRecord) this.fourth) == null) {
            str = StringUtils.concat(str, " device");
        }
        boolean isEmpty = str.isEmpty();
        Object log = this.fifth;
        if (isEmpty) {
            return new PeriodSlice((Long) this.first, (String) this.second, (AppRecord) this.third, (DeviceRecord) this.fourth, (LogRecord) log);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Builds an ExceptionRecord; type (slot one), frames (slot three) and overflow count (slot
     * five) are required, while slots two and four may be null.
     */
    public final ExceptionRecord buildExceptionRecord() {
        String str = (String) this.first == null ? " type" : "";
        if (((ChartStore) this.third) == null) {
            str = str.concat(" frames");
        }
        if (((Integer) this.fifth) == null) {
            str = StringUtils.concat(str, " overflowCount");
        }
        if (str.isEmpty()) {
            return new ExceptionRecord((String) this.first, (String) this.second, (ChartStore) this.third, (CauseRecord) this.fourth, (Integer) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Builds a FrameRecord; pc, symbol, offset and importance are required, and only slot three
     * may be null.
     */
    public final FrameRecord buildFrameRecord() {
        String str = (Long) this.first == null ? " pc" : "";
        if (((String) this.second) == null) {
            str = str.concat(" symbol");
        }
        if (((Long) this.fourth) == null) {
            str = StringUtils.concat(str, " offset");
        }
        if (((Integer) this.fifth) == null) {
            str = StringUtils.concat(str, " importance");
        }
        if (str.isEmpty()) {
            return new FrameRecord((Long) this.first, (String) this.second, (String) this.third, (Long) this.fourth, (Integer) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Passes all five slots through with no checks, so any of them may be null here.
     */
    public final RequestSettings buildRequestSettings() {
        return new RequestSettings((Account) this.first, (CompactSet) this.second, (String) this.third, (String) this.fourth, (DefaultRequestOptions) this.fifth);
    }

    /**
     * Adds obj to set unless it is already there, so a duplicate neither changes the set nor
     * triggers scheduling.
     */
    public final void addAndNotify(Set set, Object obj) {
        if (set.contains(obj)) {
            return;
        }
        // The total is taken across slots two to four, so set should be one of them; a total above
        // one means an action was already scheduled for an earlier item and none is scheduled
        // again.
        set.add(obj);
        // the callback is scheduled only when the first pending item arrives
        if (((Set) this.second).size() + ((Set) this.third).size() + ((Set) this.fourth).size() == 1) {
            ((ActionScheduler) this.first).schedule((Action) this.fifth);
        }
    }

    /**
     * Rebuilds target from scratch by replaying the node list; target must be an AndroidDrawPath,
     * because its reset, lineTo and underlying Path are used directly.
     */
    public final void toPath(DrawPath target) {
        Intrinsics.checkNotNullParameter(target, "target");
        AndroidDrawPath androidPath = (AndroidDrawPath) target;
        // The path and all four tracking points are reset, so repeated calls draw the same shape
        // instead of adding to or offsetting the last one.
        androidPath.reset();
        ((PathPoint) this.second).reset();
        ((PathPoint) this.third).reset();
        ((PathPoint) this.fourth).reset();
        ((PathPoint) this.fifth).reset();
        Iterator it = ((List) this.first).iterator();
        // previous starts as the first node itself, so a smooth curve that opens the list sees
        // itself as its predecessor when isCurve or isQuad is checked.
        ChartListener previous = null;
        while (it.hasNext()) {
            ChartListener node = (ChartListener) it.next();
            if (previous == null) {
                previous = node;
            }
            Path path = androidPath.path;
            // Close moves the current point and last control point back to the subpath start and
            // issues a moveTo there, so a following relative command measures from the subpath
            // start.
            if (node instanceof SelectionTracker) {
                PathPoint current = (PathPoint) this.second;
                PathPoint segmentStart = (PathPoint) this.fourth;
                current.x = segmentStart.x;
                current.y = segmentStart.y;
                PathPoint ctrl = (PathPoint) this.third;
                ctrl.x = segmentStart.x;
                ctrl.y = segmentStart.y;
                path.close();
                PathPoint restart = (PathPoint) this.second;
                path.moveTo(restart.x, restart.y);
            } else if (node instanceof RelativeMoveTo) {
                RelativeMoveTo move = (RelativeMoveTo) node;
                PathPoint current = (PathPoint) this.second;
                current.x += move.dx;
                current.y += move.dy;
                path.rMoveTo(move.dx, move.dy);
                PathPoint segmentStart = (PathPoint) this.fourth;
                PathPoint moved = (PathPoint) this.second;
                segmentStart.x = moved.x;
                segmentStart.y = moved.y;
            } else if (node instanceof MoveTo) {
                MoveTo move = (MoveTo) node;
                PathPoint current = (PathPoint) this.second;
                float x = move.x;
                current.x = x;
                float y = move.y;
                current.y = y;
                path.moveTo(x, y);
                PathPoint segmentStart = (PathPoint) this.fourth;
                PathPoint moved = (PathPoint) this.second;
                segmentStart.x = moved.x;
                segmentStart.y = moved.y;
            } else if (node instanceof RelativeLineTo) {
                RelativeLineTo line = (RelativeLineTo) node;
                path.rLineTo(line.dx, line.dy);
                PathPoint current = (PathPoint) this.second;
                current.x += line.dx;
                current.y += line.dy;
            } else if (node instanceof LineTo) {
                LineTo line = (LineTo) node;
                androidPath.lineTo(line.x, line.y);
                PathPoint current = (PathPoint) this.second;
                current.x = line.x;
                current.y = line.y;
            } else if (node instanceof RelativeHorizontalTo) {
                RelativeHorizontalTo horizontal = (RelativeHorizontalTo) node;
                path.rLineTo(horizontal.dx, 0.0f);
                ((PathPoint) this.second).x += horizontal.dx;
            } else if (node instanceof HorizontalTo) {
                androidPath.lineTo(((HorizontalTo) node).x, ((PathPoint) this.second).y);
                ((PathPoint) this.second).x = ((HorizontalTo) node).x;
            } else if (node instanceof RelativeVerticalTo) {
                path.rLineTo(0.0f, ((RelativeVerticalTo) node).dy);
                ((PathPoint) this.second).y += ((RelativeVerticalTo) node).dy;
            } else if (node instanceof VerticalTo) {
                androidPath.lineTo(((PathPoint) this.second).x, ((VerticalTo) node).y);
                ((PathPoint) this.second).y = ((VerticalTo) node).y;
            } else if (node instanceof RelativeCurveTo) {
                RelativeCurveTo curve = (RelativeCurveTo) node;
                path.rCubicTo(curve.dx1, curve.dy1, curve.dx2, curve.dy2, curve.dx3, curve.dy3);
                PathPoint ctrl = (PathPoint) this.third;
                PathPoint current = (PathPoint) this.second;
                ctrl.x = current.x + curve.dx2;
                ctrl.y = current.y + curve.dy2;
                current.x += curve.dx3;
                current.y += curve.dy3;
            } else if (node instanceof CurveTo) {
                CurveTo curve = (CurveTo) node;
                path.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
                PathPoint ctrl = (PathPoint) this.third;
                ctrl.x = curve.x2;
                ctrl.y = curve.y2;
                PathPoint current = (PathPoint) this.second;
                current.x = curve.x3;
                current.y = curve.y3;
            } else if (node instanceof RelativeReflectiveCurveTo) {
                RelativeReflectiveCurveTo curve = (RelativeReflectiveCurveTo) node;
                Intrinsics.checkNotNull(previous);
                if (previous.isCurve) {
                    PathPoint reflective = (PathPoint) this.fifth;
                    PathPoint current = (PathPoint) this.second;
                    float currentX = current.x;
                    PathPoint ctrl = (PathPoint) this.third;
                    reflective.x = currentX - ctrl.x;
                    reflective.y = current.y - ctrl.y;
                } else {
                    ((PathPoint) this.fifth).reset();
                }
                // Slot five now holds an offset from the current point, which is what rCubicTo
                // expects for its first control point.
                PathPoint reflective = (PathPoint) this.fifth;
                path.rCubicTo(reflective.x, reflective.y, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                PathPoint ctrl = (PathPoint) this.third;
                PathPoint current = (PathPoint) this.second;
                ctrl.x = current.x + curve.dx1;
                ctrl.y = current.y + curve.dy1;
                current.x += curve.dx2;
                current.y += curve.dy2;
            } else if (node instanceof ReflectiveCurveTo) {
                ReflectiveCurveTo curve = (ReflectiveCurveTo) node;
                Intrinsics.checkNotNull(previous);
                if (previous.isCurve) {
                    PathPoint reflective = (PathPoint) this.fifth;
                    PathPoint current = (PathPoint) this.second;
                    float doubledX = current.x * 2;
                    PathPoint ctrl = (PathPoint) this.third;
                    reflective.x = doubledX - ctrl.x;
                    reflective.y = (2 * current.y) - ctrl.y;
                } else {
                    PathPoint reflective = (PathPoint) this.fifth;
                    PathPoint current = (PathPoint) this.second;
                    reflective.x = current.x;
                    reflective.y = current.y;
                }
                PathPoint reflective = (PathPoint) this.fifth;
                path.cubicTo(reflective.x, reflective.y, curve.x1, curve.y1, curve.x2, curve.y2);
                PathPoint ctrl = (PathPoint) this.third;
                ctrl.x = curve.x1;
                ctrl.y = curve.y1;
                PathPoint current = (PathPoint) this.second;
                current.x = curve.x2;
                current.y = curve.y2;
            } else if (node instanceof RelativeQuadTo) {
                RelativeQuadTo quad = (RelativeQuadTo) node;
                path.rQuadTo(quad.dx1, quad.dy1, quad.dx2, quad.dy2);
                PathPoint ctrl = (PathPoint) this.third;
                PathPoint current = (PathPoint) this.second;
                ctrl.x = current.x + quad.dx1;
                ctrl.y = current.y + quad.dy1;
                current.x += quad.dx2;
                current.y += quad.dy2;
            } else if (node instanceof QuadTo) {
                QuadTo quad = (QuadTo) node;
                path.quadTo(quad.x1, quad.y1, quad.x2, quad.y2);
                PathPoint ctrl = (PathPoint) this.third;
                ctrl.x = quad.x1;
                ctrl.y = quad.y1;
                PathPoint current = (PathPoint) this.second;
                current.x = quad.x2;
                current.y = quad.y2;
            } else if (node instanceof RelativeReflectiveQuadTo) {
                RelativeReflectiveQuadTo quad = (RelativeReflectiveQuadTo) node;
                Intrinsics.checkNotNull(previous);
                if (previous.isQuad) {
                    PathPoint reflective = (PathPoint) this.fifth;
                    PathPoint current = (PathPoint) this.second;
                    float currentX = current.x;
                    PathPoint ctrl = (PathPoint) this.third;
                    reflective.x = currentX - ctrl.x;
                    reflective.y = current.y - ctrl.y;
                } else {
                    ((PathPoint) this.fifth).reset();
                }
                PathPoint reflective = (PathPoint) this.fifth;
                // The derived control point must be turned into an absolute point before current
                // moves, because the offset in slot five is relative to the old current point.
                path.rQuadTo(reflective.x, reflective.y, quad.dx, quad.dy);
                PathPoint ctrl = (PathPoint) this.third;
                PathPoint current = (PathPoint) this.second;
                float currentX = current.x;
                PathPoint reflected = (PathPoint) this.fifth;
                ctrl.x = currentX + reflected.x;
                ctrl.y = current.y + reflected.y;
                current.x += quad.dx;
                current.y += quad.dy;
            } else if (node instanceof ReflectiveQuadTo) {
                ReflectiveQuadTo quad = (ReflectiveQuadTo) node;
                Intrinsics.checkNotNull(previous);
                if (previous.isQuad) {
                    PathPoint reflective = (PathPoint) this.fifth;
                    PathPoint current = (PathPoint) this.second;
                    float doubledX = current.x * 2;
                    PathPoint ctrl = (PathPoint) this.third;
                    reflective.x = doubledX - ctrl.x;
                    reflective.y = (2 * current.y) - ctrl.y;
                } else {
                    PathPoint reflective = (PathPoint) this.fifth;
                    PathPoint current = (PathPoint) this.second;
                    reflective.x = current.x;
                    reflective.y = current.y;
                }
                PathPoint reflective = (PathPoint) this.fifth;
                path.quadTo(reflective.x, reflective.y, quad.x, quad.y);
                PathPoint ctrl = (PathPoint) this.third;
                PathPoint reflected = (PathPoint) this.fifth;
                ctrl.x = reflected.x;
                ctrl.y = reflected.y;
                PathPoint current = (PathPoint) this.second;
                current.x = quad.x;
                current.y = quad.y;
            } else if (node instanceof RelativeArcTo) {
                RelativeArcTo arc = (RelativeArcTo) node;
                PathPoint current = (PathPoint) this.second;
                float startX = current.x;
                float endX = arc.dx + startX;
                float startY = current.y;
                float endY = arc.dy + startY;
                // arcToCubics appends only cubicTo calls, so the arc starts from wherever the
                // path's current point is.
                arcToCubics(target, startX, startY, endX, endY, arc.horizontalRadius, arc.verticalRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                PathPoint moved = (PathPoint) this.second;
                moved.x = endX;
                moved.y = endY;
                PathPoint ctrl = (PathPoint) this.third;
                ctrl.x = endX;
                ctrl.y = endY;
            } else if (node instanceof ArcTo) {
                ArcTo arc = (ArcTo) node;
                PathPoint current = (PathPoint) this.second;
                double startX = current.x;
                double startY = current.y;
                double endX = arc.x;
                float endY = arc.y;
                arcToCubics(target, startX, startY, endX, endY, arc.horizontalRadius, arc.verticalRadius, arc.theta, arc.isMoreThanHalf, arc.isPositiveArc);
                PathPoint moved = (PathPoint) this.second;
                moved.x = arc.x;
                moved.y = endY;
                PathPoint ctrl = (PathPoint) this.third;
                ctrl.x = moved.x;
                ctrl.y = moved.y;
            }
            // Every node, close included, becomes the predecessor that the next smooth curve
            // checks.
            previous = node;
        }
    }

    /**
     * Copies a PeriodSlice's fields into the slots in the same order buildPeriodSlice reads them,
     * so a slice can be rebuilt unchanged or with some slots replaced.
     */
    public SvgPathHandler(PeriodSlice periodSlice) {
        this.first = periodSlice.timestamp;
        this.second = periodSlice.type;
        this.third = periodSlice.app;
        this.fourth = periodSlice.device;
        this.fifth = periodSlice.log;
    }

    // Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bezier segments.
    public static void arcToCubics(DrawPath target, double x0, double y0, double x1, double y1, double radiusX, double radiusY, double theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        // The rotation arrives in degrees and is converted to radians for the trigonometric calls.
        double thetaRad = theta / 180 * 3.141592653589793;
        double cos = Math.cos(thetaRad);
        double sin = Math.sin(thetaRad);
        // Both end points are rotated by −theta and divided by the radii, which maps the ellipse
        // onto a unit circle where the center is easier to find.
        double x0p = (y0 * sin + x0 * cos) / radiusX;
        double y0p = (y0 * cos + -x0 * sin) / radiusY;
        double x1p = (y1 * sin + x1 * cos) / radiusX;
        double y1p = (y1 * cos + -x1 * sin) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double middleX = (x0p + x1p) / 2;
        double middleY = (y0p + y1p) / 2;
        // Coincident end points give no defined arc, so nothing is drawn.
        double distanceSquared = dy * dy + dx * dx;
        if (distanceSquared == 0.0) {
            return;
        }
        // On a unit circle the center lies sqrt(1 − d²/4) from the chord midpoint; this value is
        // 1/d² − 1/4, and it is negative when the chord d is longer than the diameter 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            // radii too small to connect the points: scale them up and retry
            double adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcToCubics(target, x0, y0, x1, y1, radiusX * adjust, radiusY * adjust, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        // The offset (−dy, dx)·root is perpendicular to the chord, with length sqrt(1 − d²/4);
        // e.g. points (1,0) and (0,1) give midpoint (0.5,0.5), root 0.5 and centers (1,1) or
        // (0,0).
        double root = Math.sqrt(discriminant);
        double scaledDx = dx * root;
        double scaledDy = root * dy;
        double centerXp;
        double centerYp;
        // The two flags choose which of the two possible centers is used: equal flags take one
        // side of the chord, different flags the other.
        if (isMoreThanHalf == isPositiveArc) {
            centerXp = middleX - scaledDy;
            centerYp = middleY + scaledDx;
        } else {
            centerXp = middleX + scaledDy;
            centerYp = middleY - scaledDx;
        }
        // Angles are measured around the center in unit-circle space; atan2 keeps the sweep
        // between −2π and 2π.
        double startAngle = Math.atan2(y0p - centerYp, x0p - centerXp);
        double sweep = Math.atan2(y1p - centerYp, x1p - centerXp) - startAngle;
        // If the sweep's sign disagrees with the wanted direction it is wrapped by a full turn,
        // e.g. −π/2 with a positive arc becomes 3π/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The center is scaled back by the radii and rotated by theta into the caller's
        // coordinates.
        double scaledCenterX = centerXp * radiusX;
        double scaledCenterY = centerYp * radiusY;
        double centerX = scaledCenterX * cos - scaledCenterY * sin;
        double centerY = scaledCenterY * cos + scaledCenterX * sin;
        // Each cubic covers at most a quarter of π (45 degrees), e.g. a sweep of 3π/2 gives six
        // segments; a zero sweep gives none and draws nothing.
        int segments = (int) Math.ceil(Math.abs(sweep * 4 / 3.141592653589793));
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosTheta;
        double radiusYSin = radiusY * sinTheta;
        double negRadiusXSin = negRadiusX * sinTheta;
        double radiusYCos = radiusY * cosTheta;
        // Each segment spans the same angle step, the sweep divided by the segment count.
        double step = sweep / segments;
        // This is the derivative of the rotated ellipse point with respect to the angle, taken at
        // the start; it gives the tangent direction for the first control point.
        double derivativeX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        double derivativeY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        int i = 0;
        // Each pass ends where the next begins: the end point, angle and derivative are carried
        // over, so the segments join smoothly.
        while (i < segments) {
            double angle = startAngle + step;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            // The end point of this segment on the rotated ellipse: center plus the radii along
            // the rotated axes.
            double endX = radiusX * cosTheta * cosAngle + centerX - radiusYSin * sinAngle;
            double endY = radiusYCos * sinAngle + (radiusX * sinTheta * cosAngle + centerY);
            // The tangent at the segment end, used for the second control point of this cubic.
            double endDerivativeX = negRadiusXCos * sinAngle - radiusYSin * cosAngle;
            double endDerivativeY = cosAngle * radiusYCos + sinAngle * negRadiusXSin;
            double delta = angle - startAngle;
            double tan = Math.tan(delta / 2);
            double sinDelta = Math.sin(delta);
            // alpha scales the tangents into control-point offsets; for a 45 degree step,
            // tan(π/8)² ≈ 0.1716, giving (sqrt(4.5147) − 1) · 0.7071 / 3 ≈ 0.2651.
            double alpha = (Math.sqrt(3.0 * tan * tan + 4) - 1) * sinDelta / 3;
            ((AndroidDrawPath) target).path.cubicTo((float) (derivativeX * alpha + x0), (float) (derivativeY * alpha + y0), (float) (endX - alpha * endDerivativeX), (float) (endY - alpha * endDerivativeY), (float) endX, (float) endY);
            i++;
            // The unrotated start (x0, y0) is replaced by this segment's end, so only the first
            // cubic starts from the caller's point.
            x0 = endX;
            y0 = endY;
            startAngle = angle;
            derivativeY = endDerivativeY;
            derivativeX = endDerivativeX;
        }
    }
}
