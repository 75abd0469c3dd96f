/*
 * Turns held items and thrown projectiles into explosive effects for operators, driven by Bukkit
 * events and tuned by values read from the plugin config on every event. Interact events pick an
 * effect by the id of the held item, and a separate interact handler detonates C4. C4 needs two
 * calls in order: onBlockPlace stores a location in c4Location, and a later air right-click with
 * the trigger uses it and clears it. Projectile hits are not limited to operators and cover
 * snowballs and eggs from any thrower.
 */
package com.jalrefen.StixCommands;

import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MyPlayerListener implements Listener {
	
	public StixCommands plugin;
	
	public MyPlayerListener(StixCommands instance){
	plugin = instance;
	}


    public HashSet<Location> locs = new HashSet<Location>();


    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
         // The online player is looked up again by the event player's name, and that result is
         // used for every check below.
         Player targetPlayer = Bukkit.getServer().getPlayer(event.getPlayer().getName());
    // The item id is compared against fixed ids in the branches below, and the handler runs for
    // every interact action, left or right click alike.
    int itemId=targetPlayer.getItemInHand().getType().getId();
    


    
    
    if(targetPlayer.isOp()){
    	// stick: explosion at the targeted block
    	if (itemId==280){
        	// The target is found along the player's sight line, up to 75 blocks away.
        	Block targetBlock=targetPlayer.getTargetBlock(null, 75);
        	World world = targetPlayer.getWorld();
        	Location loc = targetBlock.getLocation();
        	// Explosion power comes from the config, default 5.
        	world.createExplosion(loc, plugin.getConfig().getInt("Stix.BoomStickExplosionSize"));
        }
    	// blaze rod: lightning at the targeted block
    	else if (itemId==369){
        	Block targetBlock=targetPlayer.getTargetBlock(null, 75);
        	World world = targetPlayer.getWorld();
        	Location loc = targetBlock.getLocation();
        	world.strikeLightning(loc);

           
            
       }
    	// fence: launches primed TNT
    	else if (itemId==85){
        	Block targetBlock=targetPlayer.getTargetBlock(null, 75);
        	World world = targetPlayer.getWorld();
        	Location loc = targetBlock.getLocation();
        	
            // TNT spawns at eye height so it leaves from the player's view point rather than the
            // feet.
            TNTPrimed tnt = targetPlayer.getWorld().spawn(targetPlayer.getEyeLocation(), TNTPrimed.class);
            // The direction is a unit vector scaled by the config value, so the default 2 launches
            // the TNT at 2 blocks per tick.
            tnt.setVelocity(targetPlayer.getLocation().getDirection().multiply(plugin.getConfig().getInt("Stix.TntSetVelocity")));    
            // The effect plays at the targeted block, not at the TNT.
            world.playEffect(loc, Effect.BLAZE_SHOOT, 19);
            // At 20 ticks per second, 70 fuse ticks give 3.5 seconds of flight before it blows.
            tnt.setFuseTicks(70); 


    	}
    	// nether fence: launches burning, incendiary TNT
    	 else if (itemId==113){
    	       	Block targetBlock=targetPlayer.getTargetBlock(null, 75);
    	       	World world = targetPlayer.getWorld();
    	       	Location loc = targetBlock.getLocation();
    	       	
    	           TNTPrimed tnt = targetPlayer.getWorld().spawn(targetPlayer.getEyeLocation(), TNTPrimed.class);
    	           tnt.setVelocity(targetPlayer.getLocation().getDirection().multiply(plugin.getConfig().getInt("Stix.TntNapalmSetVelocity")));    
    	           world.playEffect(loc, Effect.BLAZE_SHOOT, 50);
    	           tnt.setFuseTicks(70); 
    	           tnt.setFireTicks(500);
    	           // Burning TNT that is also incendiary sets fire where it explodes.
    	           tnt.setIsIncendiary(true); 
   
       	       	
    	    	 }
    	// feather: shoots a burning arrow
        else  if (itemId==288){
           	Block targetBlock=targetPlayer.getTargetBlock(null, 75);
           	World world = targetPlayer.getWorld();
           	Location loc = targetBlock.getLocation();
           	
               // The arrow spawns one block above the eyes.
               Arrow arrow = targetPlayer.getWorld().spawn(targetPlayer.getEyeLocation().add(0,1,0), Arrow.class);
               arrow.setVelocity(targetPlayer.getLocation().getDirection().multiply(plugin.getConfig().getInt("Stix.FeatherArrowSetVelocity")));    
               world.playEffect(loc, Effect.BLAZE_SHOOT, 19);
               arrow.setFireTicks(plugin.getConfig().getInt("Stix.FeatherArrowSetFireTicks")); 

    	    	 }
    	}
    }
    
    
    // location of the last placed C4 block, null when none is armed
    public Location c4Location;

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e){
         Player player = e.getPlayer();
         if(player.isOp()){
         int blockId=player.getItemInHand().getType().getId();
         // The placed item is matched against the configured id, not a fixed material.
         if(blockId==plugin.getConfig().getInt("Explosives.C4.BlockId")){
            // Only one C4 is tracked, so a new placement overwrites the earlier location and only
            // the last block can be set off.
            c4Location = e.getBlock().getLocation();
            player.sendMessage(ChatColor.RED + "You have placed C4!");
         }
      }
}


    @EventHandler
    public void onRightClick(PlayerInteractEvent e){
          Player player = e.getPlayer();
          World world = player.getWorld();

       if(player.isOp()){
          // Only clicks into air count, so right-clicking a block with the trigger does nothing
          // here.
          if(e.getAction() == Action.RIGHT_CLICK_AIR){
             if (player.getItemInHand().getType().getId() == plugin.getConfig().getInt("Explosives.C4.TriggerId")){
                if (c4Location != null){
                   world.createExplosion(c4Location, plugin.getConfig().getInt("Explosives.C4.ExplosionSize"));
                   // Clearing the location stops one placement from being detonated twice, and the
                   // next trigger press gets the warning until C4 is placed again.
                   c4Location = null;
                }else{
                   player.sendMessage(ChatColor.RED + "You need to place C4 Before you blow any up!");
                   }
                }
             }
          }
       }

    
    
    @EventHandler
    public void onHit(ProjectileHitEvent event){
    	if(event.getEntity() instanceof Snowball){
    		Entity e = event.getEntity();
    		Location loc = event.getEntity().getLocation();
    		World world = event.getEntity().getWorld();
    		// Zero power and no fire give the blast effect at the impact point without a sized
    		// explosion.
    		world.createExplosion(loc, 0F, false);
    		// The box reaches 4 blocks from the snowball on each axis, so it spans 8 by 8 by 8.
    		List<Entity> entities = e.getNearbyEntities(4, 4, 4);
    		for (Entity entity : entities)
    		        {
    		        // Only players get effects, each with the configured duration in ticks
    		        // (default 300, which is 15 seconds) at amplifier 1. The true flag forces each
    		        // effect to replace one already active.
    		        if (entity instanceof Player)
    		                {
    		        	((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, plugin.getConfig().getInt("Grenades.FlashBombEffect"), 1), true);
    		        	((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, plugin.getConfig().getInt("Grenades.FlashBombEffect"), 1), true);
    		            


    		                }
    		        }
    	}
    	else if(event.getEntity() instanceof Egg){
		Location loc = event.getEntity().getLocation();
		World world = event.getEntity().getWorld();
		// The egg explosion uses the configured power, default 3, and starts no fire.
		world.createExplosion(loc,plugin.getConfig().getInt("Grenades.EggGrenadeExplosion"), false);
    	}		
    }
}
