/*
 * Creates a DatabaseConnection from the DatabaseConfiguration passed in.
 */
package app.database;

public interface HelperFactory {
	public DatabaseConnection createHelper(DatabaseConfiguration databaseConfiguration);
}
