// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Paths are flat map keys here, whereas Bukkit splits dotted paths into nested sections.
 */
public class FileConfiguration extends HashMap<String, Object> {
	public boolean contains(String path) {
		return containsKey(path);
	}

	public void set(String path, Object value) {
		put(path, value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public List<String> getStringList(String path) {
		return (List<String>) get(path);
	}
}
