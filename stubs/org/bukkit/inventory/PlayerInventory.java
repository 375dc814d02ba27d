// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack helmet;

	public PlayerInventory(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getHelmet() {
		return helmet;
	}
}
