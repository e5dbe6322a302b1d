package eu.cyvalia.technology.mc.customjoinquitmessage;

import eu.cyvalia.technology.mc.customjoinquitmessage.JoinActionbar.Actionbar;
import eu.cyvalia.technology.mc.customjoinquitmessage.JoinMessages.messages;
import eu.cyvalia.technology.mc.customjoinquitmessage.JoinTitle.Title;
import eu.cyvalia.technology.mc.customjoinquitmessage.Motd.Motd;

import java.io.File;
import java.io.IOException;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomJoinQuitMessage extends JavaPlugin implements Listener, CommandExecutor {
    private static CustomJoinQuitMessage instance;

    FileConfiguration config = this.getConfig();

    /**
     * This is the plugin enable function.
     */
    @Override
    public void onEnable() {

        this.getConfig().options().copyDefaults();
        this.saveDefaultConfig();

        instance = this;

        getCommand("cjm").setExecutor(this);
        getCommand("motd").setExecutor(this);

        this.getServer().getPluginManager().registerEvents(this, this);

        this.getServer().getPluginManager().registerEvents(new messages(), this);

        this.getServer().getPluginManager().registerEvents(new Title(), this);

        this.getServer().getPluginManager().registerEvents(new Actionbar(), this);

        this.getServer().getPluginManager().registerEvents(new Motd(), this);

        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) Bukkit.getPluginManager().registerEvents(this, this);

        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) Bukkit.getPluginManager().registerEvents(this, this);
        else {
            this.getLogger().warning("Cloud not find PlaceholderAPI! This plugin is required.");
            Bukkit.getPluginManager().disablePlugin(this);
        }
    }

    /**
     * This is the plugin disable function.
     */
    @Override
    public void onDisable() {

    }

    /**
     * Function to get the instance of the main class (this)
     * @return the main class (instance).
     */
    public static CustomJoinQuitMessage getInstance(){
        return instance;
    }

    /**
     * Command executor method.
     * @param sender the sender of the command
     * @param cmd the executed command
     * @param label the alias used
     * @param args the command arguments
     * @return true if the command was handled, false otherwise.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("cjm")) {

            // CJQM command without parameters
            if (args.length == 0 && sender.hasPermission("cmj.admin")) {
                sender.sendMessage(cc("&6&lCustom Join Quit Message"));
                sender.sendMessage(cc("&l"));
                sender.sendMessage(cc("&6/cjm join <message> &fSetup Join Message"));
                sender.sendMessage(cc("&6/cjm leave <message> &fSetup Leave Message"));
                sender.sendMessage(cc("&6/motd &fShow MOTD"));
                sender.sendMessage(cc("&5&6/cjm reload &fReload config"));
                sender.sendMessage(cc("&5"));
                return true;
            }

            // CJQM command for reloading the config.
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                CustomJoinQuitMessage.getInstance().reloadConfig();
                sender.sendMessage("§f[§6§lCJQM§f] " + ChatColor.GREEN + "Plugin reloaded successfully!");
                return true;
            }

            // CJQM command for join message
            if (args.length > 1 && args[0].equalsIgnoreCase("join")) {

                String joinmsg = " ";

                for (int i = 1; i < args.length; i++) {

                    if (i == 1) joinmsg = joinmsg + args[i];
                    else {
                        joinmsg = joinmsg + " " + args[i];
                    }
                }

                CustomJoinQuitMessage.getInstance().getConfig().set("JoinMessage.Text", joinmsg);

                try {
                    CustomJoinQuitMessage.getInstance().getConfig().save(new File("plugins/CustomJoinQuitMessage/config.yml"));
                    sender.sendMessage("§f[§6§lCJQM§f] §aJoin Message has been set up successfully!");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return true;
            }

            // CJQM command for leave message
            if (args.length > 1 && args[0].equalsIgnoreCase("leave")) {

                String leavemsg = " ";

                for (int i = 1; i < args.length; i++) if (i == 1) leavemsg = leavemsg + args[i];
                else leavemsg = leavemsg + " " + args[i];

                CustomJoinQuitMessage.getInstance().getConfig().set("QuitMessage.Text", leavemsg);

                try {
                    CustomJoinQuitMessage.getInstance().getConfig().save(new File("plugins/CustomJoinQuitMessage/config.yml"));
                    sender.sendMessage("§f[§6§lCJQM§f] §aLeave Message has been set up successfully!");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /*
         Command executing the MOTD.
         it takes the text you specified in the config.yml file
         and applies placeholders and the text color.
         */
        if (cmd.getName().equalsIgnoreCase("motd")) {
            Player p = sender.getServer().getPlayer(sender.getName());

            if (CustomJoinQuitMessage.getInstance().getConfig().getBoolean("Welcome.Enabled")) {
                for (int i = 0; i < CustomJoinQuitMessage.getInstance().getConfig().getList("Welcome.Text").size(); i++) {
                    String noPlaceholderMOTD = getConfig().getList("Welcome.Text").get(i).toString();
                    String PlaceholderMOTD = PlaceholderAPI.setPlaceholders(p, noPlaceholderMOTD);

                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PlaceholderMOTD));
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Method for applying ChatColor in the txt parameter.
     * @param txt the text that should be applied ChatColor to.
     * @return the text with ChatColor.
     */
    private String cc(String txt) {
        return ChatColor.translateAlternateColorCodes('&', txt);
    }
}
