/*
 * Bukkit plugin entry point that loads per-helmet toggles from the plugin configuration, registers
 * the damage listener, and serves the workhat command that switches protection on or off. onEnable
 * fills the public config fields and modIsEnabled, and the listener reads them on each damage
 * event. The command handler changes only the in-memory modIsEnabled flag, never the saved
 * configuration.
 */
package me.lorveno.WorkHat;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class WorkHat extends JavaPlugin {
	
	/**
	 * Created with this plugin so the listener can read modIsEnabled and the config fields
	 * directly.
	 */
	private final WorkHatEntityListener entityListener = new WorkHatEntityListener(this);
	ArrayList<String> list = new ArrayList<String>();
	Logger log = Logger.getLogger("Minecraft");
	/**
	 * Shared switch read by the listener; false until AutoStart or the on command sets it.
	 */
	public boolean modIsEnabled = false;
	public Configuration config;
	public Boolean config_AutoStart;
	/**
	 * Per-helmet toggles; each defaults to true when its key is absent, and the listener checks
	 * the matching one before cancelling.
	 */
	public Boolean config_EnabledIron;
	public Boolean config_EnabledGold;
	public Boolean config_EnabledDiamond;
	public Boolean config_EnabledChain;
	public Boolean config_EnabledLeather;
	
	public void onEnable(){
		// Retrieve the plugin configuration	
		this.config = getConfiguration();
		
		// Configuration defaults if no config found
		this.config_AutoStart = config.getBoolean("AutoStart", true);
		// With AutoStart false, protection stays off until someone runs /workhat on.
		if(config_AutoStart){
			modIsEnabled = true;	
		}
		
		this.config_EnabledIron = config.getBoolean("Enabled.IronHelmet", true);
		this.config_EnabledGold = config.getBoolean("Enabled.GoldHelmet", true);
		this.config_EnabledChain = config.getBoolean("Enabled.ChainHelmet", true);
		this.config_EnabledLeather = config.getBoolean("Enabled.LeatherHelmet", true);
		this.config_EnabledDiamond = config.getBoolean("Enabled.DiamondHelmet", true);
		
		// Save the configuration
		this.config.save();
		
		PluginManager pm = getServer().getPluginManager();

		// Highest priority makes this listener run after the lower-priority listeners for the same
		// event.
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, this.entityListener, Event.Priority.Highest, this);
		log.info("[WorkHat] v0.5 by exampleauthor is loaded");
	}
	
	public void onDisable(){
		log.info("[WorkHat] by exampleauthor is unloaded");
	}
		
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	if (cmd.getName().equalsIgnoreCase("workhat")){
    		// The console always passes; players need workhat.state or op. A player without either
    		// gets no reply, yet true is still returned so Bukkit prints no usage text.
    		if(!(sender instanceof Player) || sender.hasPermission("workhat.state") || sender.isOp()){
    			if(args.length == 1 && args[0].equalsIgnoreCase("on")){          
    				if(modIsEnabled) {
    					this.reply(sender, "WorkHat is aldrealy enabled");
    				}else {
    					modIsEnabled = true;
    					this.reply(sender, "WorkHat is now enabled");
    				}
              
    			}else if( args.length == 1 && args[0].equalsIgnoreCase("off")){
    				if(modIsEnabled) {
    					modIsEnabled = false;
    					this.reply(sender, "WorkHat is now disabled");
    				}else {
    					this.reply(sender, "WorkHat is aldrealy disabled");
    				}
    			}else{
    				// Any other argument count or word, including no arguments, reports the
    				// current state followed by the usage lines.
    				if (modIsEnabled)
    					this.reply(sender, "WorkHat is enabled");
    				else
    					this.reply(sender, "WorkHat is disabled");
    				this.reply(sender, "Enable /workhat on\nDisable /workhat off");
    			}
    		}
    		return true;
    	}
		return false;
    }
    
    /**
     * Sends the message to players holding workhat.state or op, and a refusal to other players;
     * console output goes to the server log instead.
     */
    private void reply(CommandSender sender, String message){
    	if (sender instanceof Player) {
    		if (!sender.hasPermission("workhat.state") && !sender.isOp() ){
    			sender.sendMessage("You doesnt have the perm to do that!");
    		}else
    			sender.sendMessage(message);
    	}else{
    		log.info(message);
    	}
    }
}
