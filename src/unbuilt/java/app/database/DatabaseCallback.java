/*
 * Supplies a database path and receives the opened database handle.
 */
package app.database;

import o4.f_2;

public interface DatabaseCallback {
    String getPath();

    void onOpened(f_2 supportDatabase);
}
