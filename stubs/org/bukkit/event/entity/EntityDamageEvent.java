// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
	/**
	 * Only ten causes exist here; Bukkit's DamageCause has more, such as VOID and LIGHTNING.
	 */
	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, ENTITY_EXPLOSION, PROJECTILE, DROWNING, SUFFOCATION, LAVA, FIRE, FIRE_TICK, FALL
	}

	private final Entity entity;
	private final DamageCause cause;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
