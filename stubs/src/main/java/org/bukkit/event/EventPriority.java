package org.bukkit.event;

/** Stand-in for the server API: handlers of a lower priority get an event first. */
public enum EventPriority { NORMAL, HIGHEST }
