/*
 * Plugin entry point that switches the item effects through commands. It keeps one instance of
 * each listener for its whole lifetime; /stix on registers the item listener and hands out the
 * items, /stix off detaches it, and /bow registers the bow listener. Registration is server-wide,
 * so one player switching on or off changes behaviour for everyone.
 */
package com.jalrefen.StixCommands;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StixCommands extends JavaPlugin {
    public final MyPlayerListener pl = new MyPlayerListener();
    public final BowListener bl = new BowListener();
    /**
     * The shared server logger, so these messages appear in the console with other server output.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static StixCommands plugin;


    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " Has been Enabled!" + pdfFile.getVersion());
    }

    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " Has been Disabled!");

    }

    /**
     * Returns true on every path, so Bukkit never prints the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The console and command blocks have no inventory or line of sight, so only players go
        // further.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only a player can use StixCommands.");
            return true;
        }
        Player player = (Player) sender;
        if (commandLabel.equalsIgnoreCase("stix")) {
            if (args.length == 0) {
                player.sendMessage(ChatColor.GOLD + "Please type in /stix help for help!");
            } else if (args.length == 1) {
                if (args[0].equalsIgnoreCase("on")) {
                    if (player.isOp()) {
                        PluginManager pm = this.getServer().getPluginManager();
                        // Unregistering first keeps repeated /stix on from registering the same
                        // listener twice, which would fire each effect twice per click.
                        HandlerList.unregisterAll(pl);
                        pm.registerEvents(pl, this);
                        // The leftovers returned by addItem are ignored, so items that do not fit
                        // are simply not given.
                        PlayerInventory inv = player.getInventory();
                        ItemStack blazerod = new ItemStack(Material.BLAZE_ROD);
                        ItemStack stick = new ItemStack(Material.STICK);
                        ItemStack fence = new ItemStack(Material.FENCE);
                        ItemStack nfence = new ItemStack(Material.NETHER_FENCE);
                        ItemStack snowball = new ItemStack(Material.SNOW_BALL);
                        ItemStack feather = new ItemStack(Material.FEATHER);
                        ItemStack egg = new ItemStack(Material.EGG);
                        inv.addItem(blazerod);
                        inv.addItem(egg);
                        inv.addItem(fence);
                        inv.addItem(stick);
                        inv.addItem(snowball);
                        inv.addItem(feather);
                        inv.addItem(nfence);
                        player.sendMessage(ChatColor.BLUE + "StixCommands has now been Turned ON! Items have been given, right click or left click on each item to see what it does!");
                    }

                } else if (args[0].equalsIgnoreCase("help")) {
                    // Non-operators asking for help get no reply at all.
                    if (player.isOp()) {
                        player.sendMessage(ChatColor.BLUE + "----" + ChatColor.GREEN + "StixCommands (Admin)" + ChatColor.BLUE + "----");
                        player.sendMessage(ChatColor.AQUA + "/stix" + ChatColor.LIGHT_PURPLE + "|" + ChatColor.GREEN + "Shows you the Help (This SCreen)");
                        player.sendMessage(ChatColor.AQUA + "/stix on" + ChatColor.LIGHT_PURPLE + "|" + ChatColor.GREEN + "Turns on the explosives/fun stuff :D!");
                        player.sendMessage(ChatColor.AQUA + "/stix off" + ChatColor.LIGHT_PURPLE + "|" + ChatColor.GREEN + "Turns off all  effects/damage/explosives :(");
                        player.sendMessage(ChatColor.AQUA + "More help Will be in next update" + ChatColor.LIGHT_PURPLE + "|" + ChatColor.GREEN + " Pleas enjoy while you can");
                    }
                } else if (args[0].equalsIgnoreCase("off")) {
                    // Only the two event types this listener handles are detached, and this path
                    // runs without an operator check.
                    PlayerInteractEvent.getHandlerList().unregister(pl);
                    ProjectileHitEvent.getHandlerList().unregister(pl);
                    player.sendMessage(ChatColor.LIGHT_PURPLE + "StixCommands has now been Turned OFF! Effects/damage/explosives are now turned off from your items");
                }

            } else {
                // Two or more arguments end here; a single unknown argument gets no reply.
                player.sendMessage(ChatColor.RED + "Invalid Commands sorry.");
            }
        } else if (commandLabel.equalsIgnoreCase("bow")) {
            PluginManager pm = this.getServer().getPluginManager();
            // The same unregister-then-register step as /stix on, so repeated /bow keeps a single
            // registration.
            HandlerList.unregisterAll(bl);
            pm.registerEvents(bl, this);
            player.sendMessage("bow enabled!");
        }
        return true;
    }

}
