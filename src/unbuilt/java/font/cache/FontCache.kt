/*
 * Caches font load results in two tiers under one lock. Non-null results go to the memory cache,
 * and null (failed) results go to the disk cache via putIfAbsent. Lookups check memory first, then
 * disk. getOrLoad releases the lock while the loader runs, so concurrent callers for one key may
 * each load. The companion put stores an externally obtained result by the same rules.
 */
package font.cache

class FontCache {
    private val memoryCache = MemoryCache()
    private val diskCache = DiskCache()

    private val lock = Any() // 线程安全锁

    /**
     * The key is built from font alone, so options never affects which entry is found.
     */
    fun get(font: FontSource, options: LoadOptions): FontEntry? {
        val cacheKey = CacheKey(font)
        synchronized(lock) {
            // 优先查内存缓存
            memoryCache.get(cacheKey)?.let { return it }
            // 内存未命中，查磁盘缓存
            return diskCache.get(cacheKey)
        }
    }

    suspend fun getOrLoad(
        font: FontSource,
        options: LoadOptions,
        loader: suspend () -> Any?
    ): Any? {
        val cacheKey = CacheKey(font)
        synchronized(lock) {
            // 查缓存（内存+磁盘）
            memoryCache.get(cacheKey)?.let { return it.value }
            // A stored failure returns its null value here without calling loader again.
            diskCache.get(cacheKey)?.let { return it.value }
        }

        // 成功结果是否存入 diskCache，这里恒为否
        val forever = false
        // The loader runs outside synchronized because Kotlin rejects a suspension point inside a
        // critical section.
        val font = loader()
        synchronized(lock) {
            if (font != null) {
                val entry = FontEntry(font)
                if (forever) {
                    diskCache.putIfAbsent(cacheKey, entry)
                }
                else {
                    memoryCache.put(cacheKey, entry)
                }
            } else {
                // 失败结果存入 diskCache
                diskCache.putIfAbsent(cacheKey, FontEntry(null))
            }
        }
        return font
    }

    companion object {
        @JvmStatic
        fun put(cache: FontCache, font: FontSource, options: LoadOptions, result: Any?) {
            val cacheKey = CacheKey(font)
            synchronized(cache.lock) {
                if (result == null) {
                    cache.diskCache.putIfAbsent(cacheKey, FontEntry(null))
                } else {
                    cache.memoryCache.put(cacheKey, FontEntry(result))
                }
            }
        }
    }

}
