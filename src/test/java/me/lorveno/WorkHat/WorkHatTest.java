/*
 * Drives the WorkHat plugin through StandInServer console lines and checks what reaches standard
 * output and the written config file. load redirects System.out into the shared buffer, writes
 * config.yml and enables the plugin, so each test calls it before run. run then returns only what
 * its own lines printed.
 */
package me.lorveno.WorkHat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class WorkHatTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server = new StandInServer();

	private WorkHat load(String config) throws Exception {
		System.setOut(new PrintStream(out));
		Files.write(new File(folder.newFolder("WorkHat"), "config.yml").toPath(), config.getBytes());
		server.load(folder.getRoot());
		return (WorkHat) server.plugin;
	}

	private String run(String... lines) {
		// Clearing here keeps load's output out of each run's result.
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString();
	}

	@Test
	public void enablesWithDefaultsWrittenOutThenDisables() throws Exception {
		load("").onDisable();
		assertEquals("[WorkHat] v0.5 by exampleauthor is loaded\n[WorkHat] by exampleauthor is unloaded\n", out.toString());
		assertEquals("AutoStart: true\nEnabled: {IronHelmet: true, GoldHelmet: true, ChainHelmet: true, LeatherHelmet: true,\n  DiamondHelmet: true}\n",
				new String(Files.readAllBytes(folder.getRoot().toPath().resolve("WorkHat/config.yml"))));
	}

	@Test
	public void commandSwitchesAndReportsToWhoMayAsk() throws Exception {
		load("");
		// The test expects player a, who holds only workhat.use, to get no reply, and b, who holds
		// workhat.state, to switch WorkHat off.
		assertEquals("WorkHat is now disabled\nWorkHat is aldrealy disabled\nWorkHat is now enabled\nWorkHat is aldrealy enabled\n"
				+ "WorkHat is enabled\nEnable /workhat on\nDisable /workhat off\n[b] WorkHat is now disabled\n",
				run("workhat off", "workhat off", "workhat on", "workhat on", "workhat foo",
						"player a AIR workhat.use", "as a workhat off", "player b AIR workhat.state", "as b workhat off"));
	}

	@Test
	public void helmetsSpareOnlyTheirCausesWhenAllowed() throws Exception {
		load("");
		// Each row gives a helmet and the causes it spares; DIAMOND_HELMET spares all, AIR none.
		// Padding with spaces keeps FIRE from matching FIRE_TICK: "GOLD_HELMET FALL " contains "
		// FALL ", so FALL is spared.
		for (String row : new String[] { "GOLD_HELMET FALL", "CHAINMAIL_HELMET LAVA FIRE FIRE_TICK", "LEATHER_HELMET DROWNING SUFFOCATION",
				"IRON_HELMET CONTACT ENTITY_ATTACK ENTITY_EXPLOSION PROJECTILE", "DIAMOND_HELMET", "AIR" }) {
			run("player a " + row.split(" ")[0] + " workhat.use");
			for (DamageCause cause : DamageCause.values())
				assertEquals("a " + (row.startsWith("D") || (row + " ").contains(" " + cause + " ") ? "is spared " : "takes ") + cause + " damage\n",
						run("damage a " + cause));
		}
		// A damaged entity that is not a player must stay uncancelled.
		EntityDamageEvent event = new EntityDamageEvent(new Entity() {}, DamageCause.FALL);
		server.getPluginManager().callEvent(event);
		assertFalse(event.isCancelled());
		// Even under a diamond helmet, a player without workhat.use takes damage, and so does
		// anyone once WorkHat is off.
		assertEquals("a takes FALL damage\nWorkHat is now disabled\na takes FALL damage\n",
				run("player a DIAMOND_HELMET workhat.state", "damage a FALL", "player a DIAMOND_HELMET op", "workhat off", "damage a FALL"));
	}

	@Test
	public void configTurnsOffAutoStartAndAHelmet() throws Exception {
		// GoldHelmet false must leave gold unprotected even after the command turns WorkHat on.
		load("AutoStart: false\nEnabled:\n  GoldHelmet: false\n");
		assertEquals("a takes FALL damage\nWorkHat is now enabled\na takes FALL damage\n",
				run("player a GOLD_HELMET op", "damage a FALL", "workhat on", "damage a FALL"));
	}

	@Test
	public void registerEventsRegistersTheListener() throws Exception {
		WorkHat plugin = load("");
		// The new server's plugin manager starts empty, so sparing proves that registerEvents
		// added the listener. The temp root holds no config.yml, so defaults apply.
		server = new StandInServer();
		plugin.initialize(server, folder.getRoot());
		new WorkHatEntityListener(plugin).registerEvents();
		assertEquals("a is spared FALL damage\n", run("player a GOLD_HELMET op", "damage a FALL"));
	}
}
