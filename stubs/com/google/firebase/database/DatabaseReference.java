/*
 * Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the
 * in-memory tree of FirebaseDatabase. Like Firebase, it calls listeners on the main thread,
 * always after the call that caused them has returned.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

public class DatabaseReference {
	private final FirebaseDatabase database;
	private final String path;

	DatabaseReference(FirebaseDatabase database, String path) {
		this.database = database;
		this.path = path;
	}

	public DatabaseReference child(String name) {
		return new DatabaseReference(database, path + "/" + name);
	}

	/** Hears onChildAdded for each child the node holds now, then for each change to come. */
	public void addChildEventListener(ChildEventListener listener) {
		synchronized (database) {
			database.listenersOf(path).add(listener);
			for (Map.Entry<String, Object> child : database.childrenOf(path).entrySet()) {
				// This stub always passes null as the previous child's key. Firebase passes the
				// key of the sibling before this one, and null only for the first.
				post(listener, true, new DataSnapshot(child.getKey(), child.getValue()));
			}
		}
	}

	public void removeChildEventListener(ChildEventListener listener) {
		synchronized (database) {
			database.listenersOf(path).remove(listener);
		}
	}

	/** Sets this node's value under its parent, as a publish from the Firebase console would. */
	public void setValue(Object value) {
		// This stub's setValue returns nothing. In Firebase it returns a Task that completes when
		// the write is done.
		int slash = path.lastIndexOf('/');
		String parent = slash < 0 ? "" : path.substring(0, slash);
		DataSnapshot snapshot = new DataSnapshot(path.substring(slash + 1), value);
		synchronized (database) {
			boolean added = !database.childrenOf(parent).containsKey(snapshot.getKey());
			database.childrenOf(parent).put(snapshot.getKey(), value);
			for (ChildEventListener listener : new ArrayList<>(database.listenersOf(parent))) {
				post(listener, added, snapshot);
			}
		}
	}

	private static void post(ChildEventListener listener, boolean added, DataSnapshot snapshot) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (added) {
				listener.onChildAdded(snapshot, null);
			} else {
				listener.onChildChanged(snapshot, null);
			}
		});
	}
}
