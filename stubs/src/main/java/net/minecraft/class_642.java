// Stand-in for Minecraft's class_642 (a server list entry): its address.
package net.minecraft;

public class class_642 {
    public String field_3761;

    public class_642(String address) { field_3761 = address; }
}
