/*
 * Serializable wrapper that holds one immutable int value.
 */
package app.bill;

import java.io.Serializable;

public final class Index implements Serializable {
	public final int value;

	public Index(int value) {
		this.value = value;
	}
}
