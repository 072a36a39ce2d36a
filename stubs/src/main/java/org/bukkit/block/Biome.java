// Bukkit API stand-in.
package org.bukkit.block;

public enum Biome {PLAINS, DESERT, COLD_TAIGA, FROZEN_OCEAN}
