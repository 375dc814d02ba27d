// Stand-in for the game server: loads the plugin that plugin.yml names and runs console lines.
package standin;

import java.io.File;
import java.util.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
	public final Map<String, Player> players = new HashMap<String, Player>();
	public JavaPlugin plugin;
	private Map<String, Object> description;
	private static final Logger console = Logger.getLogger("Minecraft");
	static {
		console.setUseParentHandlers(false);
		console.addHandler(new StreamHandler() {
			public void publish(LogRecord record) {
				System.out.println(record.getMessage());
			}
		});
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");)
			server.run(line);
		server.plugin.onDisable();
	}

	public void load(File pluginsFolder) throws Exception {
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.initialize(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("player")) {
				players.put(words[1], new Player(words[1], Material.valueOf(words[2]), Arrays.asList(words).subList(3, words.length)));
			} else if (words[0].equals("as")) {
				command(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("damage")) {
				EntityDamageEvent event = new EntityDamageEvent(player(words[1]), EntityDamageEvent.DamageCause.valueOf(words[2]));
				getPluginManager().callEvent(event);
				System.out.println(words[1] + (event.isCancelled() ? " is spared " : " takes ") + words[2] + " damage");
			} else
				command(new CommandSender(), words);
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println("Cannot read: " + line);
		}
	}

	private Player player(String name) {
		return Optional.ofNullable(players.get(name)).orElseThrow(IllegalArgumentException::new);
	}

	private void command(CommandSender sender, String[] words) {
		// A command that plugin.yml does not list ends as unreadable input here, whereas Bukkit
		// answers an unknown command with its own message.
		if (!((Map<?, ?>) description.get("commands")).containsKey(words[0]))
			throw new IllegalArgumentException(words[0]);
		// On a false result this stub sends only a slash and the command name, whereas Bukkit
		// sends the usage text plugin.yml gives for that command.
		if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage("/" + words[0]);
	}
}
