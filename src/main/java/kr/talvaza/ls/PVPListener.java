/*
 * Cancels player-versus-player combat by biome, using two modes from the plugin's settings:
 * "Disable All Biomes" allows PVP only in listed biomes, and "Enable All Biomes" forbids it only
 * in listed biomes. Each handler looks up the biome at the block X/Z of the relevant location and
 * compares the biome's enum name against the configured string lists. Melee hits between players
 * and bow shots by players are cancelled with a red message when the biome is not allowed. A
 * yellow notice is sent when a player crosses into a different biome. Settings are read from the
 * plugin on every event, so they must be loaded before this listener is registered.
 */
package kr.talvaza.ls;

import java.util.List;

import kr.talvaza.plugin.main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PVPListener implements Listener {

	/**
	 * Source of the settings that each handler reads on every event.
	 */
	main plugin;
	public PVPListener(main plugin) {
		this.plugin = plugin;
	}
	
	@SuppressWarnings("unchecked")
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPVP(EntityDamageByEntityEvent e) {
		// Projectile hits report the projectile as damager, so only melee between two players
		// reaches the checks below; bow use is gated in onShootBow instead.
		Entity damager = e.getDamager(), damaged = e.getEntity();
		Location damagerLoc = damager.getLocation(), damagedLoc = damaged.getLocation();
		
		// The biome is taken per column (X/Z only) and is computed for every damage event, before
		// the player check.
		Biome damagerBiome = damagerLoc.getWorld().getBiome(damagerLoc.getBlockX(), damagerLoc.getBlockZ()), damagedBiome = damagedLoc.getWorld().getBiome(damagedLoc.getBlockX(), damagedLoc.getBlockZ());
	
		if (damager instanceof Player && damaged instanceof Player) {
			// In Disable mode, a listed biome on either side lets the hit through. For example,
			// with the default list, a damager in PLAINS hitting a victim in COLD_TAIGA is
			// allowed. The return ends the handler, so the Enable check below is skipped.
			if (plugin.getSettings().getBoolean("PVP.Disable All Biomes")) {
				List<String> l = (List<String>) plugin.getSettings().getList("PVP.Disable All Biomes Except for");
				if (l.contains(damagerBiome.toString()) || l.contains(damagedBiome.toString())) return;
				Player p = (Player) damager;
				p.sendMessage(ChatColor.RED + "You are not allowed to PVP in this biome!");
				e.setCancelled(true);
			}
			// In Enable mode, the hit is cancelled if either player stands in a listed biome. If
			// both modes are on and the Disable branch already cancelled the hit, this branch can
			// send the message a second time.
			if (plugin.getSettings().getBoolean("PVP.Enable All Biomes")) {
				List<String> l = (List<String>) plugin.getSettings().getList("PVP.Enable All Biomes Except for");
				if (!l.contains(damagerBiome.toString()) && !l.contains(damagedBiome.toString())) return;
				Player p = (Player) damager;
				p.sendMessage(ChatColor.RED + "You are not allowed to PVP in this biome!");
				e.setCancelled(true);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onShootBow(EntityShootBowEvent e) {
		Entity shooter = e.getEntity();
		Location shooterLoc = shooter.getLocation();
		
		Biome shooterBiome = shooterLoc.getWorld().getBiome(shooterLoc.getBlockX(), shooterLoc.getBlockZ());
	
		// Only the shooter's biome is checked because the target is not known when the bow is
		// drawn.
		if (shooter instanceof Player) {
			if (plugin.getSettings().getBoolean("PVP.Disable All Biomes")) {
				List<String> l = (List<String>) plugin.getSettings().getList("PVP.Disable All Biomes Except for");
				if (l.contains(shooterBiome.toString())) return;
				Player p = (Player) shooter;
				p.sendMessage(ChatColor.RED + "You are not allowed to PVP in this biome!");
				e.setCancelled(true);
			}
			if (plugin.getSettings().getBoolean("PVP.Enable All Biomes")) {
				List<String> l = (List<String>) plugin.getSettings().getList("PVP.Enable All Biomes Except for");
				if (!l.contains(shooterBiome.toString())) return;
				Player p = (Player) shooter;
				p.sendMessage(ChatColor.RED + "You are not allowed to PVP in this biome!");
				e.setCancelled(true);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Biome from = e.getFrom().getWorld().getBiome(e.getFrom().getBlockX(), e.getFrom().getBlockZ());
		Biome to = e.getTo().getWorld().getBiome(e.getTo().getBlockX(), e.getTo().getBlockZ());
		// Move events fire very often, so messages are sent only when the biome actually changes.
		if (!from.equals(to)) {
			Player p = e.getPlayer();
			
			// In Disable mode, the notice appears only when the destination biome is in the
			// exception list.
			if (plugin.getSettings().getBoolean("PVP.Disable All Biomes")) {
				List<String> l = (List<String>) plugin.getSettings().getList("PVP.Disable All Biomes Except for");
				if (l.contains(to.toString()) || l.contains(to.toString())) p.sendMessage(ChatColor.YELLOW + "PVP is allowed in this biome!");
			}
			// In Enable mode, the notice appears only when the destination biome is not in the
			// exception list.
			if (plugin.getSettings().getBoolean("PVP.Enable All Biomes")) {
				List<String> l = (List<String>) plugin.getSettings().getList("PVP.Enable All Biomes Except for");
				if (l.contains(to.toString()) || l.contains(to.toString())) return;
				p.sendMessage(ChatColor.YELLOW + "PVP is allowed in this biome!");
			}
		}
	}
	
}
