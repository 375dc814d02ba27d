// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements Entity {
	private final String name;
	private final PlayerInventory inventory;
	private final Collection<String> permissions;

	public Player(String name, Material helmet, Collection<String> permissions) {
		this.name = name;
		this.inventory = new PlayerInventory(new ItemStack(helmet));
		this.permissions = permissions;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	/**
	 * Op status here is only "op" appearing in the given list, unlike Bukkit, where it is a server
	 * setting.
	 */
	public boolean isOp() {
		return permissions.contains("op");
	}
}
