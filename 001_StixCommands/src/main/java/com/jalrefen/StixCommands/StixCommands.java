/*
 * Main plugin class: on enable it seeds config.yml with default values, and on command it switches
 * one shared listener on or off and rereads the config. "/stix on" registers the listener and
 * hands an operator the items it reacts to. "/stix off" removes the listener from the interact,
 * projectile-hit and block-place handler lists. The listener reads config values on every event,
 * so a reload takes effect without re-registering.
 */
package com.jalrefen.StixCommands;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StixCommands extends JavaPlugin {
	/**
	 * One listener instance serves the whole plugin, so its stored C4 location survives a switch
	 * off and back on.
	 */
	public final MyPlayerListener pl = new MyPlayerListener(this);
	public final Logger logger = Logger.getLogger("Minecraft");
	public static StixCommands plugin;
	public void onEnable(){
		getConfig().options().header("This is the Default StixCommands Config.yml, Configure with care");
		// Each addDefault, with copyDefaults(true) and saveConfig, writes only keys missing from
		// config.yml. A file that already holds Stix.TntSetVelocity 4 keeps 4.
		getConfig().addDefault("Stix.TntSetVelocity", 2);
		getConfig().addDefault("Stix.TntNapalmSetVelocity", 2);
		getConfig().addDefault("Stix.BoomStickExplosionSize", 5);
		getConfig().addDefault("Stix.FeatherArrowSetVelocity", 2);
		getConfig().addDefault("Stix.FeatherArrowSetFireTicks", 150);
		getConfig().addDefault("Grenades.FlashBombEffect", 300);
		getConfig().addDefault("Grenades.EggGrenadeExplosion", 3);
		getConfig().addDefault("Explosives.C4.BlockId", 19);
		getConfig().addDefault("Explosives.C4.ExplosionSize", 6);
		getConfig().addDefault("Explosives.C4.TriggerId", 388);
		getConfig().options().copyDefaults(true);
		saveConfig();

		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has been Enabled!" + pdfFile.getVersion());

	}	
	public void onDisable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has been Disabled!");
	}
	 /**
	  * Every path returns true, so Bukkit never prints the command's usage text.
	  */
	 public boolean onCommand(CommandSender sender,Command cmd, String commandLabel, String[] args){
	      // Senders that are not players, such as the console, are turned away because the
	      // branches below need a player inventory.
	      if (!(sender instanceof Player)) {
	    	  sender.sendMessage(ChatColor.RED + "Only a player can use StixCommands.");
	    	  return true;
	      }
	      Player player = (Player) sender;
	      if (commandLabel.equalsIgnoreCase("stix")){
	    	  if(args.length==0){
	    	 player.sendMessage(ChatColor.GOLD + "Please type in /stix help for help!");}
	    	  else if(args.length==1){  
	    	  if(args[0].equalsIgnoreCase("on")){
		    	  // A non-operator typing "on" gets no reply and no items.
		    	  if(player.isOp()){
		 PluginManager pm = getServer().getPluginManager();
		 // Removing earlier registrations first stops a repeated "/stix on" from registering the
		 // listener twice, which would run every handler twice per event.
		 HandlerList.unregisterAll(pl);
		 pm.registerEvents(pl, this);
		            PlayerInventory inv = player.getInventory();
		            ItemStack blazerod = new ItemStack(Material.BLAZE_ROD);
		            ItemStack stick = new ItemStack(Material.STICK);
		            ItemStack fence = new ItemStack(Material.FENCE);
		            ItemStack nfence = new ItemStack(Material.NETHER_FENCE);
		            ItemStack snowball = new ItemStack(Material.SNOW_BALL);
		            ItemStack feather = new ItemStack(Material.FEATHER);
		            ItemStack egg = new ItemStack(Material.EGG);
		            // The listener compares ids from the config, not these materials, so the
		            // sponge and emerald act as C4 and trigger only while the configured ids match
		            // them.
		            ItemStack c4 = new ItemStack(Material.SPONGE);
		            ItemStack c4Trigger = new ItemStack(Material.EMERALD);

		            // Bukkit's addItem ignores what does not fit, so with a full inventory some
		            // items are not given.
		            inv.addItem(blazerod);
		            inv.addItem(egg);
		            inv.addItem(fence);
		            inv.addItem(stick);
		            inv.addItem(snowball);
		            inv.addItem(feather);
		            inv.addItem(nfence);
		            inv.addItem(c4);
		            inv.addItem(c4Trigger);
		         
		      	    player.sendMessage(ChatColor.BLUE + "StixCommands has now been Turned ON! Items have been given, right click or left click on each item to see what it does!");

	    	  }	
	      }else if(args[0].equalsIgnoreCase("help")){
	    	  if(player.isOp()){
	    	  
	    player.sendMessage(ChatColor.BLUE+ "----"+ChatColor.GREEN+ "StixCommands (Admin)"+ChatColor.BLUE+ "----");
	    		player.sendMessage(ChatColor.AQUA+ "/stix"+ChatColor.LIGHT_PURPLE+ "|"+ ChatColor.GREEN+ "Shows you the Help (This SCreen)");
	    		player.sendMessage(ChatColor.AQUA+ "/stix on"+ChatColor.LIGHT_PURPLE+ "|"+ ChatColor.GREEN+ "Turns on the explosives/fun stuff :D!");
	    		player.sendMessage(ChatColor.AQUA+ "/stix off"+ChatColor.LIGHT_PURPLE+ "|"+ ChatColor.GREEN+ "Turns off all  effects/damage/explosives :(");
	    		player.sendMessage(ChatColor.AQUA+ "More help Will be in next update"+ChatColor.LIGHT_PURPLE+ "|"+ ChatColor.GREEN+ " Pleas enjoy while you can");
	      }}
	      else if(args[0].equalsIgnoreCase("off")){
	      // Unregistering by listener removes all of its handlers from that event list, and this
	      // switches the effects off for every player, not just the sender.
	      PlayerInteractEvent.getHandlerList().unregister(pl);
	      PlayerInteractEvent.getHandlerList().unregister(pl);
	      ProjectileHitEvent.getHandlerList().unregister(pl);
	      BlockPlaceEvent.getHandlerList().unregister(pl);
	      player.sendMessage(ChatColor.LIGHT_PURPLE+ "StixCommands has now been Turned OFF! Effects/damage/explosives are now turned off from your items");}
}            else player.sendMessage(ChatColor.RED + "Invalid Commands sorry.");
}  else if (commandLabel.equalsIgnoreCase("reload")){    		            	   
    		// The file is reread, and the next event picks up the changed values because the
    		// listener queries the config each time.
    		this.reloadConfig();   	
    	    player.sendMessage(ChatColor.GOLD + "StixCommands Has Successfully Reloaded!"); 	          
    	   }
		return true;
	 }
	 }
