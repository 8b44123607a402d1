/*
 * Runs one of two jobs, chosen by kind, which is set by the constructor that was used. Kind 0
 * stores an item in the "common_cache" shared preferences as the JSON map that CacheReadTask reads
 * back, with an optional expiry. Kind 1 builds a "precacheComplete" event map and passes it, with
 * the lt item, to lt.j. The same fields carry different meanings for each kind.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.lt;

import java.io.Serializable;
import java.util.HashMap;

import json.JsonSerializer;

public final class CacheWriteTask implements Runnable {
  public final int kind;
  public final Object item;
  public final Object payload;
  public final long durationSeconds;
  public final String key;

  public CacheWriteTask(Context context, HashMap map, String key) {
    this.kind = 0;
    this.payload = context;
    this.item = map;
    // -1 means no expiry, because the write step only adds "timeInSeconds" when the duration is
    // above zero.
    this.durationSeconds = -1L;
    this.key = key;
  }

  public CacheWriteTask(lt item, String key, String payload, long durationSeconds) {
    this.kind = 1;
    this.item = item;
    this.key = key;
    this.payload = payload;
    this.durationSeconds = durationSeconds;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    String key = this.key;
    long durationSeconds = this.durationSeconds;
    Object item = this.item;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        SharedPreferences cacheSharedPreferences = ((Context) payload).getSharedPreferences("common_cache", 0);
        HashMap hashMapPut = new HashMap();
        hashMapPut.put("item", (Serializable) item);
        if (durationSeconds > 0L) {
          // The expiry is stored as absolute epoch seconds: an item written at 5000 s with a
          // duration of 60 stores 5060.
          hashMapPut.put("timeInSeconds", Long.valueOf((System.currentTimeMillis() / 1000) + durationSeconds));
        }
        cacheSharedPreferences.edit().putString(key, new JsonSerializer().toJson(hashMapPut)).commit();
        return;
      default:
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", key);
        hashMap.put("cachedSrc", (String) payload);
        hashMap.put("totalDuration", Long.toString(durationSeconds));
        lt.j((lt) item, hashMap);
        return;
    }
  }
}
