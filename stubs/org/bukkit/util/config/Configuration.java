// Stand-in for the Bukkit API.
package org.bukkit.util.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root;

	/**
	 * Reads the file at once, unlike Bukkit's Configuration, whose constructor leaves reading to a
	 * separate load() call.
	 */
	public Configuration(File file) throws IOException {
		this.file = file;
		if (file.isFile())
			root = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		if (root == null)
			root = new LinkedHashMap<String, Object>();
	}

	public boolean getBoolean(String path, boolean def) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		Object value = map.putIfAbsent(keys[keys.length - 1], def);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public boolean save() {
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dump(root).getBytes());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
