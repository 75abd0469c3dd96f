// Stand-in for the server API: a player's inventory, which takes every item given.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player holder;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			Bukkit.getServer().print(holder.getName() + " receives " + item.getType());
		}
	}
}
