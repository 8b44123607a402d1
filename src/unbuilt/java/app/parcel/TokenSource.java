/*
 * Declares a single method that returns a SourceResult.
 */
package app.parcel;

import app.sources.SourceResult;

public interface TokenSource {

	SourceResult getSource();
}
