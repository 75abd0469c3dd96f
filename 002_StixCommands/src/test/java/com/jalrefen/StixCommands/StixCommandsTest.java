/*
 * Checks the StixCommands plug-in against the test Server. Each test starts from an op named Steve
 * who has joined and looks down at the ground block 0 63 2. The expected console text shows which
 * actions the plug-in answers, and with what values.
 */
package com.jalrefen.StixCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in on the stand-in server, as the start does, on lines a user types. */
class StixCommandsTest {
	@TempDir
	Path plugins;

	/** Lines after an op has joined, looking down at 45 degrees at the ground block 0 63 2. */
	String play(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String typed = "join Steve op\nSteve tp 0.5 64 0.5 0 45\n" + String.join("\n", lines);
		new Server(plugins.toFile(), new PrintStream(out, true)).run(new BufferedReader(new StringReader(typed)));
		return out.toString();
	}

	@Test
	void onGivesTheItemsThatActWithFixedValues() throws Exception {
		// Two /stix on calls give 14 items, so 7 each. The incendiary TNT and the arrow get 50
		// fire ticks here. Alex, who is no op, can still blow up an egg with power 3.
		String out = play("Steve /stix on", "Steve /stix on", "Steve hold STICK", "Steve left block", "Steve hold BLAZE_ROD", "Steve right air",
				"Steve hold FENCE", "Steve left air", "Steve hold NETHER_FENCE", "Steve left air", "Steve hold FEATHER",
				"Steve left air", "join Alex", "Alex tp 0.5 64 0.5 0 45", "Alex hold EGG", "Alex throw");
		assertEquals(14, out.split("Steve receives ").length - 1, out);
		assertTrue(out.endsWith("""
				Steve receives NETHER_FENCE
				to Steve: StixCommands has now been Turned ON! Items have been given, right click or left click on each item to see what it does!
				explosion at 0 63 2 power 5 fire false
				lightning at 0 63 2
				effect BLAZE_SHOOT at 0 63 2 data 19
				spawned TNTPrimed at 0.5 65.62 0.5 velocity 0 -1.41 1.41 fire ticks 0 fuse ticks 70 incendiary false
				effect BLAZE_SHOOT at 0 63 2 data 50
				spawned TNTPrimed at 0.5 65.62 0.5 velocity 0 -1.41 1.41 fire ticks 50 fuse ticks 70 incendiary true
				effect BLAZE_SHOOT at 0 63 2 data 19
				spawned Arrow at 0.5 66.62 0.5 velocity 0 -1.41 1.41 fire ticks 50
				EGG hits at 0.5 64 2.12
				explosion at 0.5 64 2.12 power 3 fire false
				[INFO] StixCommands Has been Disabled!
				"""), out);
	}

	@Test
	void bowSwitchesAnOpsLeftClickInAirOnly() throws Exception {
		// Alex's /bow is accepted although he is no op, and his egg hits but sets off nothing
		// before any /stix on. For Steve, only a left click in air with the bow switches arrows.
		// His right click, and Alex's left click, print nothing before the stick's explosion.
		String out = play("join Alex", "console /bow", "Alex /bow", "Alex tp 0.5 64 0.5 0 45", "Alex hold EGG", "Alex throw",
				"Steve /stix on", "Steve /bow", "Steve /bow", "Steve hold BOW", "Steve right air", "Steve left air",
				"Alex hold BOW", "Alex left air", "Steve hold STICK", "Steve left air");
		assertTrue(out.contains("to console: Only a player can use StixCommands.\nto Alex: bow enabled!\nEGG hits at 0.5 64 2.12\nSteve receives"), out);
		assertTrue(out.endsWith("""
				to Steve: bow enabled!
				to Steve: bow enabled!
				to Steve: You Have Switched to Razor Arrows!
				explosion at 0 63 2 power 5 fire false
				[INFO] StixCommands Has been Disabled!
				"""), out);
	}

	@Test
	void offStopsEveryEffect() throws Exception {
		// After off, the stick and both grenades cause no explosion and no potion effect.
		String out = play("Steve /stix on", "Steve /stix off", "Steve hold STICK", "Steve left air", "Steve hold EGG",
				"Steve throw", "Steve hold SNOW_BALL", "Steve throw");
		assertTrue(out.contains("Turned OFF!"), out);
		assertFalse(out.contains("explosion") || out.contains("gets"), out);
	}
}
