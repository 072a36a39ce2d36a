// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Biome;

public class World {
	Map<String, Biome> biomes = new HashMap<>();
	/**
	 * Unset columns are PLAINS here rather than generated.
	 */
	public Biome getBiome(int x, int z) {return biomes.getOrDefault(x + "," + z, Biome.PLAINS);}
}
