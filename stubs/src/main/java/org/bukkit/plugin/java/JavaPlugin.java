// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin {
	/**
	 * This is public and set by Bukkit.main here, while Bukkit's loader sets it internally.
	 */
	public File dataFolder;
	public File getDataFolder() {return dataFolder;}
	public void onEnable() {}
}
