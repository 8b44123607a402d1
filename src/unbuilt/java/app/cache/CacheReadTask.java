/*
 * Reads one entry from the "common_cache" shared preferences and passes the cached item, or null,
 * to the callback. Entries are JSON maps written by CacheWriteTask, with an "item" value and an
 * optional "timeInSeconds" expiry, and are parsed here through CacheMapType.
 */
package app.cache;

import android.content.Context;

import callbacks.ResultCallback;

import java.io.Serializable;
import java.util.HashMap;

import json.JsonSerializer;

public final class CacheReadTask implements Runnable {
    public final Context context;
    public final String key;
    public final ResultCallback callback;

    public CacheReadTask(Context context, String key, ResultCallback callback) {
      this.context = context;
      this.key = key;
      this.callback = callback;
    }

    @Override
    public final void run() {
      String string = this.context.getSharedPreferences("common_cache", 0).getString(this.key, null);
      ResultCallback callback = this.callback;
      // A key that was never written yields null.
      if (string == null) {
        callback.onResult(null);
        return;
      }
      HashMap hashMap = (HashMap) new JsonSerializer().fromJson(string, (new CacheMapType()).type);
      Serializable serializable = (Serializable) hashMap.get("item");
      if (!hashMap.containsKey("timeInSeconds")) {
        callback.onResult(serializable);
      } else if (((Double) hashMap.get("timeInSeconds")).longValue() < System.currentTimeMillis() / 1000) {
        callback.onResult(null);
      } else {
        callback.onResult(serializable);
      }
    }
  }
