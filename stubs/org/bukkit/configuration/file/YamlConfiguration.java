// Stand-in for the server API's YAML configuration (org.bukkit), on SnakeYAML: top-level keys
// only; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/** The file's values, or none when the file does not exist or cannot be read. */
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if(file.isFile()){
			try(Reader in = new FileReader(file)){
				Map<String, Object> loaded = new Yaml().load(in);
				if(loaded != null){
					config.values.putAll(loaded);
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return config;
	}

	public boolean isSet(String path){
		return values.containsKey(path);
	}

	/** The number at path, or 0 when it holds none. */
	public int getInt(String path){
		return values.get(path) instanceof Number n ? n.intValue() : 0;
	}

	public void set(String path, Object value){
		values.put(path, value);
	}

	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file)){
			new Yaml(options).dump(values, out);
		}
	}
}
