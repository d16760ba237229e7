/*
 * Builds log tags by putting a fixed marker before a class's simple name.
 */
package com.cydavo.activity.mqtt;

public class LogUtil {
	public static String makeLogTag(Class<?> cls){
		return "ZKCM_" + cls.getSimpleName();
	}
}
