/* Stand-in for the Firebase Realtime Database client's DataSnapshot: a child's key and value. */
package com.google.firebase.database;

public class DataSnapshot {
	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		// This stub ignores the type argument and casts the stored value as it is. Firebase
		// instead converts the data to the indicated type.
		return (T) value;
	}
}
