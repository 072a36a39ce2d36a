/*
 * Plugin entry point: on enable, it loads or creates settings.yml and then registers the PVP
 * listener that reads those settings.
 */
package kr.talvaza.plugin;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import kr.talvaza.ls.PVPListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	/**
	 * The listener is created at construction, but it reads settings only during events, so it is
	 * safe for settings to be unset until onEnable.
	 */
	PVPListener pvp = new PVPListener(this);
	
	File settingsFile;
	FileConfiguration settings;
	
	public FileConfiguration getSettings() {return settings;}
	public File getSettingsFile() {return settingsFile;}
	
	public void registerListener(Listener... lis) {for (Listener l : lis) Bukkit.getPluginManager().registerEvents(l, this);}
	
	public void onEnable() {
		// The folder must exist before the defaults can be saved into it.
		if (!getDataFolder().exists()) getDataFolder().mkdir();
		
		settingsFile = new File(getDataFolder().getAbsolutePath(), "settings.yml");
		// If the file is absent, this yields an empty configuration, so the defaults below are
		// written only on the first run.
		settings = YamlConfiguration.loadConfiguration(settingsFile);
		// write default settings on first run
		if (!settingsFile.exists()) {
			settings.set("PVP.Disable All Biomes", true);
			settings.set("PVP.Disable All Biomes Except for", Arrays.asList("COLD_TAIGA", "FROZEN_OCEAN"));
			
			settings.set("PVP.Enable All Biomes", false);
			settings.set("PVP.Enable All Biomes Except for", Arrays.asList("PLAINS"));
			
			try {
				settings.save(settingsFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Registration happens last so that settings is already assigned when the first event
		// arrives.
		registerListener(pvp);
	}
	
}
