// Stand-in for the server API: a command a plug-in's plugin.yml lists.
package org.bukkit.command;

public class Command {
}
