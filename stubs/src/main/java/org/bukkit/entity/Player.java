// Stand-in for the server API: a player, an op or not, with one item in hand.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, boolean op, Location at) {
		this.name = name;
		this.op = op;
		teleport(at);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return new PlayerInventory(this);
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	/** The first solid block along the look within range, or the block at the end of the range. */
	public Block getTargetBlock(Set<Material> transparent, int range) {
		Location eye = getEyeLocation();
		return getWorld().getBlockAt(getWorld().along(eye, getWorld().reach(eye, range)));
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("to " + name + ": " + ChatColor.stripColor(message));
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		Bukkit.getServer().print(name + " gets " + effect);
		return true;
	}
}
