/*
 * Stand-in for the Firebase Realtime Database client, which no registry serves: one in-memory
 * tree per process, with no server behind it. Only the members that the app calls.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
	private static FirebaseDatabase instance;

	/** The children of each node, by the node's path. */
	final Map<String, Map<String, Object>> children = new HashMap<>();
	/** The child listeners of each node, by the node's path, in the order they were added. */
	final Map<String, List<ChildEventListener>> listeners = new HashMap<>();

	public static synchronized FirebaseDatabase getInstance() {
		// This stub builds an instance even with no Firebase app set up. Firebase throws in that
		// case.
		if (instance == null) {
			instance = new FirebaseDatabase();
		}
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}

	Map<String, Object> childrenOf(String path) {
		return children.computeIfAbsent(path, p -> new LinkedHashMap<>());
	}

	List<ChildEventListener> listenersOf(String path) {
		return listeners.computeIfAbsent(path, p -> new ArrayList<>());
	}
}
