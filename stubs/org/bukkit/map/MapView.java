// Stand-in for a map item's view (org.bukkit): the map item, nothing more; not the real server.
package org.bukkit.map;

public class MapView {
}
