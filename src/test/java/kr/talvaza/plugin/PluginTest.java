/*
 * Runs the plugin on the stub server and checks everything printed against an expected transcript.
 * play also derives the input script from that transcript, so one string gives the events and the
 * messages and verdicts they must produce. Every run shares one world: COLD_TAIGA at 1,0 and
 * PLAINS elsewhere, with ann at 0,0, bob at 1,0, cal at 2,0 and a pig at 3,0.
 */
package kr.talvaza.plugin;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class PluginTest {

	/**
	 * These are the messages as Player.sendMessage prints them after the name, each ending with
	 * the newline that println adds.
	 */
	static final String DENIED = "\u00a7cYou are not allowed to PVP in this biome!\n", ALLOWED = "\u00a7ePVP is allowed in this biome!\n";
	File settings = new File("plugins/BiomePVP/settings.yml");
	
	// Plays the events of the expected output on these settings, or none.
	void play(String operatorSettings, String expected) throws Exception {
		settings.delete();
		settings.getParentFile().delete();
		if (operatorSettings != null) {settings.getParentFile().mkdirs(); Files.write(settings.toPath(), operatorSettings.getBytes());}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// Dropping the message lines and the verdict suffixes turns the transcript into commands,
		// so "ann: ...\nhit ann cal -> cancelled\n" leaves "hit ann cal\n".
		System.setIn(new ByteArrayInputStream(("biome 1 0 COLD_TAIGA\njoin ann 0 0\njoin bob 1 0\njoin cal 2 0\nspawn pig 3 0\n" + expected.replaceAll("(?m)^\\w+: .*\n| -> \\w+", "")).getBytes()));
		Bukkit.main(null);
		assertEquals(expected, out.toString());
	}
	
	@Test
	public void firstEnableWritesDefaults() throws Exception {
		play(null, "");
		assertEquals("PVP:\n  Disable All Biomes: true\n  Disable All Biomes Except for: [COLD_TAIGA, FROZEN_OCEAN]\n  Enable All Biomes: false\n  Enable All Biomes Except for: [PLAINS]\n", new String(Files.readAllBytes(settings.toPath())));
	}
	
	@Test
	public void laterEnableKeepsOperatorsEnableMode() throws Exception {
		String enableMode = "PVP:\n  Enable All Biomes: true\n  Enable All Biomes Except for: [COLD_TAIGA]\n";
		// With COLD_TAIGA excepted, each hit or shot involving bob is cancelled and the actor is
		// told. ann gets a message only on leaving COLD_TAIGA for PLAINS.
		play(enableMode, "ann: " + DENIED + "hit ann bob -> cancelled\nbob: " + DENIED + "hit bob ann -> cancelled\nhit ann cal -> allowed\nshoot ann -> allowed\nbob: " + DENIED + "shoot bob -> cancelled\nmove ann 0 1 -> allowed\nmove ann 1 0 -> allowed\nann: " + ALLOWED + "move ann 2 0 -> allowed\n");
		assertEquals(enableMode, new String(Files.readAllBytes(settings.toPath())));
	}
	
	@Test
	public void meleeIsAllowedWhereEitherPlayerIsInAListedBiome() throws Exception {
		// Only ann and cal share PLAINS with no listed biome, so only that hit fails, and ann, the
		// attacker, gets the message.
		play(null, "hit ann bob -> allowed\nhit bob ann -> allowed\nann: " + DENIED + "hit ann cal -> cancelled\nhit pig ann -> allowed\nhit ann pig -> allowed\n");
	}
	
	@Test
	public void bowShotIsAllowedInAListedBiome() throws Exception {
		play(null, "ann: " + DENIED + "shoot ann -> cancelled\nshoot bob -> allowed\n");
	}
	
	@Test
	public void enteringAListedBiomeNotifies() throws Exception {
		// Entering COLD_TAIGA at 1,0 prints the message before the verdict line, and returning to
		// PLAINS at 2,0 prints none.
		play(null, "ann: " + ALLOWED + "move ann 1 0 -> allowed\nmove ann 2 0 -> allowed\n");
	}
}
