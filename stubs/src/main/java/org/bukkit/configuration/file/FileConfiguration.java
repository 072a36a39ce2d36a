// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		section.put(keys[keys.length - 1], value);
	}
	Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}
	public boolean getBoolean(String path) {return Boolean.TRUE.equals(get(path));}
	public List<?> getList(String path) {return (List<?>) get(path);}
	/**
	 * This writes SnakeYAML's default flow-style lists and creates no parent folder, where Bukkit
	 * writes block lists and creates the folder.
	 */
	public void save(File file) throws IOException {Files.write(file.toPath(), new Yaml().dump(root).getBytes());}
}
