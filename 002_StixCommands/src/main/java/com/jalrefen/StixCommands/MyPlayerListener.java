/*
 * Turns items held by operators into weapons and makes landing snowballs and eggs explode.
 * onPlayerInteract reads the held item's id on each interaction and, for an operator, blasts the
 * block in sight or launches TNT or an arrow; onHit has no operator check. Both act only while
 * StixCommands keeps this listener registered.
 */
package com.jalrefen.StixCommands;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MyPlayerListener implements Listener {

    public static StixCommands plugin;

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player targetPlayer = event.getPlayer();
        // Despite the name this is the held item's id, not a block's; an empty hand gives the air
        // id, which matches no branch.
        int blockId = targetPlayer.getItemInHand().getType().getId();

        // Item ids: 280 stick, 369 blaze rod, 85 fence, 113 nether fence, 288 feather
        if (targetPlayer.isOp()) {
            if (blockId == 280) {
                // With a null transparent set only air is seen through, so this is the first solid
                // block within 75 blocks of the line of sight.
                Block block = targetPlayer.getTargetBlock(null, 75);
                World world = targetPlayer.getWorld();
                Location location = block.getLocation();
                world.createExplosion(location, 5.0F);

            } else if (blockId == 369) {
                Block block = targetPlayer.getTargetBlock(null, 75);
                World world = targetPlayer.getWorld();
                Location location = block.getLocation();
                world.strikeLightning(location);
            } else if (blockId == 85) {
                Block block = targetPlayer.getTargetBlock(null, 75);
                World world = targetPlayer.getWorld();
                Location location = block.getLocation();
                // The block location feeds only the flame effect; the TNT starts at the eyes and
                // flies along the look direction, a unit vector scaled by 2.
                TNTPrimed tnt = targetPlayer.getWorld().spawn(targetPlayer.getEyeLocation(), TNTPrimed.class);
                tnt.setVelocity(targetPlayer.getLocation().getDirection().multiply(2));
                world.playEffect(location, Effect.BLAZE_SHOOT, 19);
                // 70 ticks at 20 ticks per second gives a 3.5 second fuse.
                tnt.setFuseTicks(70);
            } else if (blockId == 113) {
                Block block = targetPlayer.getTargetBlock(null, 75);
                World world = targetPlayer.getWorld();
                Location location = block.getLocation();
                TNTPrimed tnt = targetPlayer.getWorld().spawn(targetPlayer.getEyeLocation(), TNTPrimed.class);
                tnt.setVelocity(targetPlayer.getLocation().getDirection().multiply(2));
                world.playEffect(location, Effect.BLAZE_SHOOT, 50);
                tnt.setFuseTicks(70);
                tnt.setFireTicks(50);
                // Unlike the plain fence branch, this TNT leaves fire where it explodes.
                tnt.setIsIncendiary(true);
            } else if (blockId == 288) {
                Block block = targetPlayer.getTargetBlock(null, 75);
                World world = targetPlayer.getWorld();
                Location location = block.getLocation();
                Arrow arrow = targetPlayer.getWorld().spawn(targetPlayer.getEyeLocation().add(0, 1, 0), Arrow.class);
                arrow.setVelocity(targetPlayer.getLocation().getDirection().multiply(2));
                world.playEffect(location, Effect.BLAZE_SHOOT, 19);
                arrow.setFireTicks(50);
            }
        }
    }

    @EventHandler
    public void onHit(ProjectileHitEvent event) {
        if (event.getEntity() instanceof Snowball) {
            Entity e = event.getEntity();
            final Location loc = event.getEntity().getLocation();
            World world = event.getEntity().getWorld();
            // Power 0 with fire off gives the blast sound and particles without harming blocks or
            // entities.
            world.createExplosion(loc, 0.0F, false);
            // A box reaching 4 blocks each way from the snowball, so players in an 8 by 8 by 8
            // region are affected, the thrower included if close.
            List<Entity> entities = e.getNearbyEntities(4, 4, 4);
            for (Entity entity : entities) {
                // Each effect lasts 300 ticks, 15 seconds, at amplifier 1, level II; the true flag
                // replaces an existing effect of the same type.
                if (entity instanceof Player) {
                    ((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 300, 1), true);
                    ((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 300, 1), true);
                }
            }

        } else if (event.getEntity() instanceof Egg) {
            final Location loc = event.getEntity().getLocation();
            World world = event.getEntity().getWorld();
            // Power 3 with fire off breaks blocks but lights nothing.
            world.createExplosion(loc, 3.0F, false);
        }


    }


}
