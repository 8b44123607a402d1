/*
 * A single holder class whose role is chosen by its constructor, which records that role in kind.
 * Each role fills data, extra, owner and dirty with different objects: kind 0 holds an item index
 * and an int state, 1 holds plain lists, 2 holds a node set with a depth map, 3 holds a disk-cache
 * edit, 4 holds a cached preference string and 5 holds a report-store buffer. Each method casts
 * the fields to the types its role needs, so calling a method meant for another role throws
 * ClassCastException. addNode and removeNode keep the node set and the depth map in step.
 */
package app.lazy;

import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.core.LazyValue;
import app.core.ThreadSafetyMode;
import app.disk.CacheEntry;
import app.disk.DiskCache;
import app.keyvalue.KeyValueStore;
import app.layout.EventSink;
import app.layout.NodeSet;
import app.measurement.Intrinsics;
import app.measurement.PreferenceStore;
import app.reporting.ReportStore;
import app.runtime.IndexedComparator;
import app.runtime.SnapshotState;
import app.splitinstall.ComposeUtils;
import app.state.Initializers;

public final class LazyHolder {
    /**
     * For kind 2 this is a lazily created map from node to depth, for kind 3 the cache entry, for
     * kind 4 the preference key, and for kind 0 the item-index state.
     */
    public Object data;
    public Object extra;
    public int kind;
    public Object owner;
    public boolean dirty;

    public LazyHolder() {
        this.kind = 1;
        this.owner = new Object();
        this.data = new ArrayList<>();
        this.extra = new ArrayList<>();
        this.dirty = true;
    }

    /**
     * The int argument only selects this overload. The comparator kept in extra is the one that
     * orders the node set.
     */
    public LazyHolder(int i) {
        this.kind = 2;
        this.dirty = false;
        this.data = Intrinsics.mutableStateOf(ThreadSafetyMode.NONE, Initializers.mapFactory);
        this.extra = new IndexedComparator(1);
        this.owner = new NodeSet((Comparator) this.extra);
    }

    /**
     * Kind 0: the index and the second int are each wrapped in their own observable state, which
     * setRange updates.
     */
    public LazyHolder(int i, int i2) {
        this.kind = 0;
        this.data = ComposeUtils.mutableStateOf(new ItemIndex(i));
        this.extra = ComposeUtils.mutableStateOf(Integer.valueOf(i2));
    }

    public LazyHolder(PreferenceStore preferenceStore, String key) {
        this.kind = 4;
        this.owner = preferenceStore;
        com.bumptech.glide.d_2.D(key);
        this.data = key;
    }

    /**
     * The written-flags array, one slot per cache value, exists only when the entry is not yet
     * readable. getFile writes to it only in that same case.
     */
    public LazyHolder(DiskCache cache, CacheEntry entry) {
        this.kind = 3;
        this.owner = cache;
        this.data = entry;
        this.extra = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * The third argument only selects this overload. The holder is set up exactly as by the
     * two-argument constructor.
     */
    public LazyHolder(DiskCache cache, CacheEntry entry, int i) {
        this(cache, entry);
        this.kind = 3;
    }

    public LazyHolder(ReportStore store, boolean dirty) {
        this.kind = 5;
        this.owner = store;
        this.extra = new AtomicReference<>(null);
        this.dirty = dirty;
        // The flag is stored, and it also picks the store size: 8192 when true, 1024 when false.
        this.data = new AtomicMarkableReference<>(new KeyValueStore(dirty ? 8192 : 1024), false);
    }

    /**
     * Finishes the edit with the success flag set to true.
     */
    public final void commit() throws IOException {
        // This only works for kind 3 holders, because owner is cast to the disk cache.
        DiskCache.completeEdit((DiskCache) this.owner, this, true);
    }

    /**
     * Fails unless the node is attached. When dirty is set, the first add records the node's
     * depth, and a later add of the same node must report that same depth or the check fails.
     * Example: a node added at depth 3 that is re-added at depth 4 throws. The node goes into the
     * set only after the checks pass.
     */
    public final void addNode(EventSink eventSink) {
        boolean z;
        Intrinsics.checkNotNullParameter(eventSink, "node");
        if (eventSink.isAttached()) {
            if (this.dirty) {
                Integer num = (Integer) ((Map) ((LazyValue) this.data).getValue()).get(eventSink);
                if (num == null) {
                    ((Map) ((LazyValue) this.data).getValue()).put(eventSink, Integer.valueOf(eventSink.depth));
                } else {
                    if (num.intValue() != eventSink.depth) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (!z) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                }
            }
            ((NodeSet) this.owner).add(eventSink);
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    /**
     * Works only while this holder is the entry's current editor; otherwise it throws
     * IllegalStateException. The check runs under the cache lock, so it cannot race with other
     * editors of the same cache.
     */
    public final File getFile() {
        File file;
        synchronized (((DiskCache) this.owner)) {
            Object obj = this.data;
            if (((CacheEntry) obj).currentEditor == this) {
                // For an entry that has never been readable, slot 0 is marked as written, so the
                // edit is known to have produced value 0.
                if (!((CacheEntry) obj).readable) {
                    ((boolean[]) this.extra)[0] = true;
                }
                file = ((CacheEntry) this.data).dirtyFiles[0];
                DiskCache cache = (DiskCache) this.owner;
                // Creates the cache directory before returning, so the caller can write the dirty
                // file straight away.
                cache.directory.mkdirs();
            } else {
                throw new IllegalStateException();
            }
        }
        return file;
    }

    public final boolean isDirty() {
        boolean z;
        // Locks on owner, which for kind 1 is the private Object made in the constructor.
        synchronized (this.owner) {
            z = this.dirty;
        }
        return z;
    }

    /**
     * Returns whether the node was in the set. When dirty is set, the depth map must agree with
     * the set. If the node was removed, its recorded depth must exist and match the node's current
     * depth. If it was not in the set, it must have no recorded depth. Any mismatch throws. A
     * detached node always throws.
     */
    public final boolean removeNode(EventSink eventSink) {
        boolean z;
        Intrinsics.checkNotNullParameter(eventSink, "node");
        if (eventSink.isAttached()) {
            boolean remove = ((NodeSet) this.owner).remove(eventSink);
            if (this.dirty) {
                Integer num = (Integer) ((Map) ((LazyValue) this.data).getValue()).remove(eventSink);
                if (remove) {
                    if (num == null || num.intValue() != eventSink.depth) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (!z) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                } else if (num != null) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            return remove;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public final void setRange(int i, int i2) {
        // The int is widened to float for this comparison. Any negative index fails, for example
        // -1, and the message includes the value.
        if (!(i >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + i + ")").toString());
        }
        // Each state is written only when its value changes, so calling again with the same pair
        // writes nothing.
        if (i != ((ItemIndex) ((SnapshotState) this.data).getValue()).value) {
            ((SnapshotState) this.data).setValue(new ItemIndex(i));
        }
        if (i2 != ((Number) ((SnapshotState) this.extra).getValue()).intValue()) {
            ((SnapshotState) this.extra).setValue(Integer.valueOf(i2));
        }
    }

    public final String getStoredValue() {
        // Here dirty means "already loaded". The first call reads the preference and caches it in
        // extra, even when it is null. Later calls return the cached value without reading
        // preferences again.
        if (!this.dirty) {
            this.dirty = true;
            this.extra = ((PreferenceStore) this.owner).getPreferences().getString((String) this.data, null);
        }
        return (String) this.extra;
    }

    public final void setStoredValue(String str) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The cached copy is updated too, so a later getStoredValue sees the new value.
        SharedPreferences.Editor edit = ((PreferenceStore) this.owner).getPreferences().edit();
        edit.putString((String) this.data, str);
        edit.apply();
        this.extra = str;
    }

    @Override
    public final String toString() {
        // Only kind 2 has a custom form, the node set's own text. All other kinds fall back to
        // Object.toString.
        switch (this.kind) {
            case 2:
                String text = ((NodeSet) this.owner).toString();
                Intrinsics.checkNotNullExpressionValue(text, "set.toString()");
                return text;
            default:
                return super.toString();
        }
    }
}
