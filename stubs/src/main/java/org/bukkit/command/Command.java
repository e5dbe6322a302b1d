package org.bukkit.command;

/** Stand-in for the server API: a command of a plug-in's plugin.yml. */
public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) { this.name = name; }

    public String getName() { return name; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String[] args) {
        if (executor != null) executor.onCommand(sender, this, name, args);
    }
}
