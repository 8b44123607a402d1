/*
 * Closeable database handle that exposes its name, a writable session and a write-ahead logging
 * switch.
 */
package app.database;

import java.io.Closeable;

public interface DatabaseConnection extends Closeable {
    String getDatabaseName();

    DatabaseSession openWritable();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
