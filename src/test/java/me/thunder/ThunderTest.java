/*
 * Runs the plugin end to end: each test feeds scripted input lines to StandInServer, which loads
 * the built classes from target/classes, and compares everything printed with the exact expected
 * text. run captures standard output and error into one buffer, and lines builds the expected text
 * with the platform line separator. Each test gets a fresh plugins folder, so config.yml starts as
 * the default unless a test edits it between two runs.
 */
package me.thunder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the plugin as the stand-in server loads it by its plugin.yml, from the built classes. */
class ThunderTest {
	/**
	 * A new empty folder per test, so a config.yml written by one test never reaches another.
	 */
	@TempDir
	Path plugins;

	/** What the server prints, errors included, for these input lines, after "join Steve op" and "join Alex". */
	private String run(String... lines) throws Exception {
		// The real streams are kept so the finally block can restore them even when the server
		// throws.
		PrintStream console = System.out;
		PrintStream errors = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		// Stack traces go into the same buffer, so any error the server prints makes the
		// comparison fail.
		System.setErr(System.out);
		try {
			// Steve joins as an operator and Alex without, so every test can check both permission
			// cases; the last line needs no trailing newline.
			String input = "join Steve op\njoin Alex\n" + String.join("\n", lines);
			// Reads the compiled classes, so the main code must be built before the tests run.
			StandInServer.run(new File("target/classes"), plugins.toFile(), new BufferedReader(new StringReader(input)));
		} finally {
			System.setOut(console);
			System.setErr(errors);
		}
		// Decoded as UTF-8 to match the encoding above, which keeps each '§' intact.
		return printed.toString("UTF-8");
	}

	private static String lines(String... lines) {
		// Every expected line, the last one included, ends with the separator that println writes.
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	@Test
	void startWritesTheConfigAndReadsItsMessages() throws Exception {
		// This first run only lets saveDefaultConfig write config.yml into the fresh folder.
		run();
		Path config = plugins.resolve("Thunder/config.yml");
		// The second run must show the edited text, so the config is read at start and the
		// existing file is not overwritten.
		String edited = new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("&aYou can fly now.", "&eUp you go!");
		Files.write(config, edited.getBytes(StandardCharsets.UTF_8));
		assertEquals(lines("[Steve] §6[Thunder] §eUp you go!", "[Steve] allow flight: true"), run("Steve /fly"));
	}

	@Test
	void flyTogglesForPlayersOnly() throws Exception {
		// The third, bare /fly comes from the console, which gets the refusal instead of a toggle.
		assertEquals(lines("[Steve] §6[Thunder] §aYou can fly now.", "[Steve] allow flight: true",
				"[Steve] §6[Thunder] §cYou can no longer fly.", "[Steve] allow flight: false",
				"You must be a player to fly."), run("Steve /fly", "Steve /fly", "/fly"));
	}

	@Test
	void gamemodeSetsTheSendersModeByNumberNameOrLetter() throws Exception {
		// The number 1, the letter A and the name Survival each pick a mode; the last two calls
		// give a single usage line between them.
		assertEquals(lines("[Steve] §6[Thunder] §aYour game mode is now creative.", "[Steve] sound: LEVEL_UP", "[Steve] game mode: CREATIVE",
				"[Steve] §6[Thunder] §aYour game mode is now adventure.", "[Steve] sound: LEVEL_UP", "[Steve] game mode: ADVENTURE",
				"[Steve] §6[Thunder] §aYour game mode is now survival.", "[Steve] sound: LEVEL_UP", "[Steve] game mode: SURVIVAL",
				"[Steve] : /gm 0-3 <name>"), run("Steve /gm 1", "Steve /gamemode A", "Steve /gm Survival", "Steve /gm 7", "Steve /gm"));
	}

	@Test
	void gamemodeSetsAnOnlinePlayersMode() throws Exception {
		// "alex" in lower case still finds Alex; Steve's confirmation comes before Alex's mode
		// changes.
		assertEquals(lines("[Steve] have change gamemode Alex", "[Steve] sound: LEVEL_UP", "[Alex] game mode: SPECTATOR",
				"[Alex] §6[Thunder] §aYour game mode is now spectator.",
				"[Steve] : /gm 0-3 <name>", "[Steve] §6[Thunder] §cThat player is not online."),
				run("Steve /gm sp alex", "Steve /gm 9 Alex", "Steve /gm 1 Nobody"));
	}

	@Test
	void healRestoresTheSender() throws Exception {
		assertEquals(lines("[Steve] §6[Thunder] §aYou have been healed.", "[Steve] sound: LEVEL_UP", "[Steve] health: 20.0", "[Steve] food: 20"),
				run("Steve /heal"));
	}

	@Test
	void healRestoresAnOnlinePlayerOnly() throws Exception {
		// The last call has one argument too many and gets the usage text.
		assertEquals(lines("[Steve] §6[Thunder] §aYou healed Alex.", "[Steve] sound: LEVEL_UP", "[Alex] health: 20.0", "[Alex] food: 20",
				"[Alex] §6[Thunder] §aYou were healed by Steve.",
				"[Steve] §6[Thunder] §cThat player is not online.",
				"[Steve] §6[Thunder]  §eThunder <player>"), run("Steve /heal Alex", "Steve /heal Nobody", "Steve /heal Alex now"));
	}

	@Test
	void freezeTogglesHoldsInPlaceAndClearsEffects() throws Exception {
		// Alex is frozen at 5,64,5, so his move to 9,64,9 is held there while Steve moves freely;
		// once unfrozen, Alex reaches 9,64,9.
		assertEquals(lines("[Alex] at: 5.0 64.0 5.0", "[Alex] effect added: BLINDNESS", "[Steve] §6[Thunder] §bAlex is frozen.",
				"[Alex] §cYou have been frozen.", "[Alex] §cDo not log out.", "[Alex] at: 5.0 64.0 5.0", "[Steve] at: 9.0 64.0 9.0",
				"[Steve] §6[Thunder] §bAlex is no longer frozen.", "[Alex] §aYou have been unfrozen.", "[Alex] effect removed: BLINDNESS",
				"[Alex] at: 9.0 64.0 9.0"),
				run("move Alex 5 64 5", "Steve /freeze Alex", "move Alex 9 64 9", "move Steve 9 64 9", "Steve /freeze Alex", "move Alex 9 64 9",
						"Steve /freeze Nobody", "/freeze Alex"));
	}

	@Test
	void vanishHidesFromEveryoneOnlineThenShows() throws Exception {
		// Hiding and showing reach each online player in join order, Steve himself included.
		assertEquals(lines("[Steve] §6[Thunder] §7You are vanished.", "[Steve] hides: Steve", "[Alex] hides: Steve",
				"[Steve] §6[Thunder] §7You are visible again.", "[Steve] shows: Steve", "[Alex] shows: Steve"),
				run("Steve /vanish", "Steve /vanish"));
	}

	@Test
	void playersWithoutPermissionAreRefused() throws Exception {
		// The first two texts differ in one capital letter, and the comparison is exact.
		assertEquals(lines("[Alex] Unknown command. Type '/help' for help.", "[Alex] Unknown Command. Type '/help' for help.",
				"[Alex] You do not have permission to do that.", "[Alex] You do not have permission to do that.",
				"[Alex] You do not have permission to do that."), run("Alex /fly", "Alex /freeze Steve", "Alex /heal", "Alex /vanish", "Alex /gm 1"));
	}
}
