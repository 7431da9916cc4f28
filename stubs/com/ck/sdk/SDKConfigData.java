// Stand-in for the union SDK (the host program that loads this plug-in): the channel config that
// the host reads from its settings and hands to the plug-in.
package com.ck.sdk;

import java.util.HashMap;
import java.util.Map;

public class SDKConfigData {
	private final Map<String, String> values;

	public SDKConfigData(Map<String, String> values) {
		this.values = new HashMap<String, String>(values);
	}

	public String getString(String key) {
		return values.get(key);
	}
}
