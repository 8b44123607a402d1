package app.ads2;

import app.bill.RecordType;

// Maps RecordType ordinals to the case labels of a switch over RecordType.
public abstract class AdSourceSwitchMap {

	public static final int[] $SwitchMap$app$bill$RecordType;

	static {
		// Sized by the enum's ordinal count, so an unmapped constant reads as 0 and falls to the
		// switch default.
		int[] map = new int[RecordType.values().length];
		try {
			map[RecordType.INCOME.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$bill$RecordType = map;
	}
}
