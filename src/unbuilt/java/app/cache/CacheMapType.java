/*
 * Type token that gives JsonSerializer HashMap as the target type for parsing cache entries.
 */
package app.cache;

import app.reflect.TypeToken;

import java.util.HashMap;

class CacheMapType extends TypeToken<HashMap> {
    public CacheMapType() {
    }
}
