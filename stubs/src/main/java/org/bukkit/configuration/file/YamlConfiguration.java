// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			// An empty file leaves root null here, where Bukkit yields an empty configuration.
			if (file.exists()) configuration.root = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return configuration;
	}
}
