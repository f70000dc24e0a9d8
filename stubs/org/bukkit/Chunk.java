// Stand-in for a server chunk (org.bukkit): the project passes it on and reads nothing from it;
// not the real server.
package org.bukkit;

public class Chunk {
}
