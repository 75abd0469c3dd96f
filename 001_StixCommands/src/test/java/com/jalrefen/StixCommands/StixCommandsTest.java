/*
 * Drives the StixCommands plug-in end to end. Each test builds the test Server on a fresh plugins
 * folder, feeds it lines as a user would type them, and checks the console text that comes out.
 * The Server enables the plug-in when it is built and disables it when input ends, so each
 * captured log ends with the Disabled line.
 */
package com.jalrefen.StixCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in on the stand-in server, as the start does, on lines a user types. */
class StixCommandsTest {
	/**
	 * Each test gets its own empty folder, so a config.yml written by one test never reaches
	 * another.
	 */
	@TempDir
	Path plugins;

	/**
	 * Each call builds a new Server, which enables the plug-in again and reads whatever config the
	 * folder holds by then.
	 */
	String play(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(plugins.toFile(), new PrintStream(out, true)).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString();
	}

	/** An op with the items given, looking down at 45 degrees at the ground block 0 63 2. */
	String playOn(String... lines) throws Exception {
		// The eye sits 1.62 above the feet, at y 65.62. Yaw 0 and pitch 45 look along +z and down
		// at equal rates, so the look drops to y 64 after moving 1.62 in z. It meets the ground at
		// z 2.12, in block 0 63 2.
		String[] all = new String[lines.length + 3];
		all[0] = "join Steve op";
		all[1] = "Steve /stix on";
		all[2] = "Steve tp 0.5 64 0.5 0 45";
		System.arraycopy(lines, 0, all, 3, lines.length);
		return play(all);
	}

	Path config() {
		return plugins.resolve("StixCommands/config.yml");
	}

	@Test
	void enableWritesTheDefaultsAndKeepsAValueInTheFile() throws Exception {
		String log = play();
		assertEquals("[INFO] StixCommands Has been Enabled!1.0\n[INFO] StixCommands Has been Disabled!\n", log);
		assertEquals("""
				# This is the Default StixCommands Config.yml, Configure with care
				Stix:
				  TntSetVelocity: 2
				  TntNapalmSetVelocity: 2
				  BoomStickExplosionSize: 5
				  FeatherArrowSetVelocity: 2
				  FeatherArrowSetFireTicks: 150
				Grenades:
				  FlashBombEffect: 300
				  EggGrenadeExplosion: 3
				Explosives:
				  C4:
				    BlockId: 19
				    ExplosionSize: 6
				    TriggerId: 388
				""", Files.readString(config()));
		// The file now holds one changed value and lacks the rest, so the next enable must keep 7
		// and add the missing defaults back.
		Files.writeString(config(), "Stix:\n  BoomStickExplosionSize: 7\n");
		play();
		String kept = Files.readString(config());
		assertTrue(kept.contains("BoomStickExplosionSize: 7") && kept.contains("TntSetVelocity: 2"), kept);
	}

	@Test
	void stixAnswersByArgumentCount() throws Exception {
		String out = play("join Steve op", "console /stix", "Steve /stix", "Steve /stix a b", "Steve /stix help");
		assertTrue(out.contains("to console: Only a player can use StixCommands.\nto Steve: Please type in /stix help for help!\nto Steve: Invalid Commands sorry.\n"
				+ "to Steve: ----StixCommands (Admin)----\n"), out);
		// The bare call and the two-argument call send one message each, which leaves five for the
		// help.
		assertEquals(7, out.split("to Steve: ").length - 1, out);
	}

	@Test
	void onGivesAnOpTheItemsAndNobodyElse() throws Exception {
		// With the setup's /stix on this is the second call, so 18 items arrive in all; only the
		// stick click explodes.
		String out = playOn("Steve /stix on", "Steve hold STICK", "Steve left air");
		assertEquals(18, out.split("Steve receives ").length - 1, out);
		assertEquals(1, out.split("explosion").length - 1, out);
		assertTrue(out.contains("Steve receives SPONGE\nSteve receives EMERALD\nto Steve: StixCommands has now been Turned ON!"), out);
		// Alex is no op, so his /stix on leaves the plug-in off, and Steve's stick then does
		// nothing.
		out = play("join Alex", "join Steve op", "Alex /stix on", "Steve hold STICK", "Steve left air");
		assertFalse(out.contains("receives") || out.contains("Turned ON") || out.contains("explosion"), out);
	}

	@Test
	void itemsActForAnOpOnly() throws Exception {
		String out = playOn("Steve hold STICK", "Steve left block", "Steve hold BLAZE_ROD", "Steve right air",
				"Steve hold FENCE", "Steve left air", "Steve hold NETHER_FENCE", "Steve left air",
				"Steve hold FEATHER", "Steve left air", "join Alex", "Alex tp 0.5 64 0.5 0 45", "Alex hold STICK",
				"Alex left air", "Alex hold FEATHER", "Alex left air");
		// Velocity 0 -1.41 1.41 is the unit look (0, -0.707, 0.707) times the configured 2. Alex's
		// clicks add nothing, since the output ends right after Steve's arrow. Spawn lines come
		// after the effect lines because the Server prints spawns only after each line's handlers
		// have run.
		assertTrue(out.endsWith("""
				explosion at 0 63 2 power 5 fire false
				lightning at 0 63 2
				effect BLAZE_SHOOT at 0 63 2 data 19
				spawned TNTPrimed at 0.5 65.62 0.5 velocity 0 -1.41 1.41 fire ticks 0 fuse ticks 70 incendiary false
				effect BLAZE_SHOOT at 0 63 2 data 50
				spawned TNTPrimed at 0.5 65.62 0.5 velocity 0 -1.41 1.41 fire ticks 500 fuse ticks 70 incendiary true
				effect BLAZE_SHOOT at 0 63 2 data 19
				spawned Arrow at 0.5 66.62 0.5 velocity 0 -1.41 1.41 fire ticks 150
				[INFO] StixCommands Has been Disabled!
				"""), out);
	}

	@Test
	void c4IsPlacedThenTriggeredOnce() throws Exception {
		// The STONE lands just in front of the ground hit, at 0 64 2. The look then meets that
		// stone at z 2, y 64.12, so the SPONGE goes in front of it at 0 64 1. Its id 19 matches
		// BlockId, so it counts as C4.
		String out = playOn("Steve hold EMERALD", "Steve right air", "Steve hold STONE", "Steve place",
				"Steve hold SPONGE", "Steve place", "Steve hold EMERALD", "Steve right block", "Steve right air",
				"Steve right air");
		// Right-clicking a block sets nothing off. The first click in air blows the C4 with power
		// 6, and the next click finds none left.
		assertTrue(out.endsWith("""
				to Steve: You need to place C4 Before you blow any up!
				Steve places STONE at 0 64 2
				Steve places SPONGE at 0 64 1
				to Steve: You have placed C4!
				explosion at 0 64 1 power 6 fire false
				to Steve: You need to place C4 Before you blow any up!
				[INFO] StixCommands Has been Disabled!
				"""), out);
	}

	@Test
	void grenadesWorkForAnyone() throws Exception {
		String out = playOn("join Alex", "join Bob", "Bob tp 0.5 64 8 0 0", "Alex tp 0.5 64 0.5 0 45",
				"Alex hold SNOW_BALL", "Alex throw", "Alex hold EGG", "Alex throw");
		// Bob is 5.88 from the hit at z 2.12 and is spared the 300-tick FlashBombEffect, which
		// Steve and Alex, 1.62 away, both get. The egg uses EggGrenadeExplosion, power 3.
		assertTrue(out.endsWith("""
				SNOW_BALL hits at 0.5 64 2.12
				explosion at 0.5 64 2.12 power 0 fire false
				Steve gets BLINDNESS for 300 ticks at amplifier 1
				Steve gets CONFUSION for 300 ticks at amplifier 1
				Alex gets BLINDNESS for 300 ticks at amplifier 1
				Alex gets CONFUSION for 300 ticks at amplifier 1
				EGG hits at 0.5 64 2.12
				explosion at 0.5 64 2.12 power 3 fire false
				[INFO] StixCommands Has been Disabled!
				"""), out);
	}

	@Test
	void offStopsEveryEffect() throws Exception {
		String out = playOn("Steve /stix off", "Steve hold STICK", "Steve left air", "Steve hold EGG", "Steve throw",
				"Steve hold SNOW_BALL", "Steve throw", "Steve hold SPONGE", "Steve place");
		assertTrue(out.contains("Turned OFF!"), out);
		assertFalse(out.contains("explosion") || out.contains("gets") || out.contains("C4"), out);
	}

	@Test
	void reloadReadsTheConfigEditedWhileRunning() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String lines = "join Steve op\nSteve /stix on\nSteve tp 0.5 64 0.5 0 45\nSteve hold STICK\nSteve left air\n"
				+ "edit\nSteve left air\nSteve /reload\nSteve left air\n";
		new Server(plugins.toFile(), new PrintStream(out, true)).run(new BufferedReader(new StringReader(lines)) {
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				// The edit line itself is swallowed: the file changes, then the next line is
				// returned in its place.
				if ("edit".equals(line)) {
					Files.writeString(config(), Files.readString(config()).replace("BoomStickExplosionSize: 5", "BoomStickExplosionSize: 9"));
					return super.readLine();
				}
				return line;
			}
		});
		// The click after the edit still uses power 5, so the loaded value holds until /reload;
		// after it, 9 is used.
		assertTrue(out.toString().endsWith("""
				explosion at 0 63 2 power 5 fire false
				explosion at 0 63 2 power 5 fire false
				to Steve: StixCommands Has Successfully Reloaded!
				explosion at 0 63 2 power 9 fire false
				[INFO] StixCommands Has been Disabled!
				"""), out.toString());
	}
}
