/*
 * Tells an operator who left-clicks air while holding a bow that razor arrows are selected; it
 * only sends the message and changes no state.
 */
package com.jalrefen.StixCommands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class BowListener implements Listener {
    public static StixCommands plugin;



    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player targetPlayer = event.getPlayer();
        // The id is read on every event, so the check follows whatever is in hand at the moment of
        // the click.
        int itemId = targetPlayer.getItemInHand().getType().getId();


        // 261 is the bow item id
        if (targetPlayer.isOp() && itemId == 261 && event.getAction().equals(Action.LEFT_CLICK_AIR)) {
            targetPlayer.sendMessage(ChatColor.GOLD + "You Have Switched to Razor Arrows!");


        }


    }
}
