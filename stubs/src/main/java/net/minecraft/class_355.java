// Stand-in for Minecraft's class_355 (the tab list): its header and footer texts, which the server sends.
package net.minecraft;

public class class_355 {
    private class_2561 field_2154;
    private class_2561 field_2153;

    public void setHeader(class_2561 header) { field_2154 = header; }
    public void setFooter(class_2561 footer) { field_2153 = footer; }
}
