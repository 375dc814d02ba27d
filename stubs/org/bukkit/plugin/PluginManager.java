// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<EntityListener> listeners = new ArrayList<EntityListener>();

	/**
	 * Type, priority and plugin are ignored, unlike Bukkit, which dispatches by event type and
	 * priority.
	 */
	public void registerEvent(Event.Type type, EntityListener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(EntityDamageEvent event) {
		for (EntityListener listener : listeners)
			listener.onEntityDamage(event);
	}
}
