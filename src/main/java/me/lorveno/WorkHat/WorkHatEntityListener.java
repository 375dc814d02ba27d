/*
 * Cancels damage to a player when the worn helmet matches the damage cause, provided the plugin's
 * modIsEnabled flag is on and the player is op or has workhat.use. Each helmet type covers a set
 * of causes: gold covers falling, chainmail covers lava and fire, and leather covers drowning and
 * suffocation. Iron covers contact, attacks, entity explosions and projectiles, and diamond covers
 * every cause. Each mapping also requires its config toggle on the plugin to be true.
 */
package me.lorveno.WorkHat;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class WorkHatEntityListener extends EntityListener {

	/**
	 * Owning plugin, the source of the enable flag and the helmet toggles.
	 */
	private WorkHat plugin;
	
	/**
	 * Registers this listener for entity damage at Highest priority under the owning plugin.
	 */
	public void registerEvents(){
		
		PluginManager pm = plugin.getServer().getPluginManager();

		pm.registerEvent(Event.Type.ENTITY_DAMAGE, this, Event.Priority.Highest, plugin);
		
	}
	
	public WorkHatEntityListener(WorkHat plugin) {
		this.plugin = plugin;
	}	
	
	
    public void onEntityDamage(EntityDamageEvent event) {
    	Entity ent = event.getEntity();
    	// Non-player entities and a disabled plugin leave the event untouched.
    	if(ent instanceof Player && plugin.modIsEnabled){
    		Player player = (Player) ent;
    		ItemStack helmet = player.getInventory().getHelmet();
    		EntityDamageEvent.DamageCause type = event.getCause();
    		
    		// The branches are checked in order and at most one cancels. For example, a LAVA cause
    		// with a chainmail helmet fails the gold test because the cause is not FALL, then
    		// cancels in the chainmail branch.
    		if(playerHasPerm(player))
    			//player has perm to use WorkHat
    			if(type == EntityDamageEvent.DamageCause.FALL && helmet.getType() == Material.GOLD_HELMET && plugin.config_EnabledGold==true ){
    				event.setCancelled(true);
    			} else if(this.chainmailDamageTest(type) && helmet.getType() == Material.CHAINMAIL_HELMET && plugin.config_EnabledChain==true){
    				event.setCancelled(true);
    		} else if (this.leatherDamageTest(type) && helmet.getType() == Material.LEATHER_HELMET && plugin.config_EnabledLeather==true ){ 
    				event.setCancelled(true);
    		} else if(this.ironDamageTest(type) && helmet.getType() == Material.IRON_HELMET && plugin.config_EnabledIron==true ){
    			event.setCancelled(true);
    		}else if(helmet.getType() == Material.DIAMOND_HELMET && plugin.config_EnabledDiamond==true ){
    				event.setCancelled(true);
    			}        		
    	}
    }
    
    /**
     * Op status returns true before the permission lookup runs.
     */
    private boolean playerHasPerm(Player player){
	
		if(player.isOp())
			return true;
		if(player.hasPermission("workhat.use"))
			return true;
		
		return false;
	}
    
    /**
     * True for contact, melee attacks, entity explosions and projectiles; other causes, such as
     * block explosions, return false.
     */
    private boolean ironDamageTest(EntityDamageEvent.DamageCause type){

    		if(type == EntityDamageEvent.DamageCause.CONTACT ||
    		   type == EntityDamageEvent.DamageCause.ENTITY_ATTACK ||
    		   type == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION ||
    		   type == EntityDamageEvent.DamageCause.PROJECTILE
    		   )
    			return true;
    		else
    	  	return false;
    }
    /**
     * Covers running out of air and being stuck inside blocks; every other cause returns false.
     */
    private boolean leatherDamageTest(EntityDamageEvent.DamageCause type){

		if(type == EntityDamageEvent.DamageCause.DROWNING ||
		   type == EntityDamageEvent.DamageCause.SUFFOCATION
		   )
			return true;
		else
	  	return false;
}
    
    /**
     * Covers standing in lava, in fire, and burning afterwards through FIRE_TICK.
     */
    private boolean chainmailDamageTest(EntityDamageEvent.DamageCause type){
    	if(type == EntityDamageEvent.DamageCause.LAVA ||
    	   type == EntityDamageEvent.DamageCause.FIRE ||
    	   type == EntityDamageEvent.DamageCause.FIRE_TICK
    		)
    		return true;
    	else
    	return false;

}
}
