/*
 * Returns true only when field_1724 is set, method_1496 is false, and the entry's field_3761
 * contains ModConstants.TARGET_SERVER_ADDRESS ignoring case; any null along the way gives false.
 */
package wtf.xbx.donutstats.util

import net.minecraft.class_310

object ServerUtil {
    @JvmStatic
    fun isOnTargetServer(): Boolean {
        val client = class_310.method_1551()

        if (client.field_1724 == null || client.method_1496()) return false

        val networkHandler = client.method_1562() ?: return false

        val entry = networkHandler.method_45734()
        val address = entry?.field_3761 ?: return false

        return address.contains(ModConstants.TARGET_SERVER_ADDRESS, ignoreCase = true)
    }
}
