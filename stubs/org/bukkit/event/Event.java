// Stand-in for the Bukkit API.
package org.bukkit.event;

public class Event {
	public enum Type {
		ENTITY_DAMAGE
	}

	public enum Priority {
		Highest
	}
}
