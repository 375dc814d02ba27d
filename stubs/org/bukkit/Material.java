// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, LEATHER_HELMET, CHAINMAIL_HELMET, IRON_HELMET, GOLD_HELMET, DIAMOND_HELMET
}
