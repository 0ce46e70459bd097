// Stand-in for com.facebook.model.GraphObject of the Facebook SDK (a sign-in service, not
// rebuilt): a JSON object seen through an interface; a getter such as getFirstName reads the
// property first_name.
package com.facebook.model;

import java.lang.reflect.Proxy;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The SDK's GraphObject also has asMap, setProperty and removeProperty, which this stub lacks.
 */
public interface GraphObject {
	<T extends GraphObject> T cast(Class<T> graphObjectClass);

	Object getProperty(String propertyName);

	JSONObject getInnerJSONObject();

	final class Factory {
		public static GraphObject create(JSONObject json) {
			return view(GraphObject.class, json);
		}

		static <T extends GraphObject> T view(Class<T> type, JSONObject json) {
			return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "cast":
					return view((Class<? extends GraphObject>) args[0], json);
				case "getProperty":
					return json.opt((String) args[0]);
				case "getInnerJSONObject":
					return json;
				case "toString":
					return json.toString();
				case "hashCode":
					return System.identityHashCode(proxy);
				case "equals":
					return proxy == args[0];
				default:
					String name = method.getName().substring(3).replaceAll("([a-z])([A-Z])", "$1_$2");
					return json.opt(name.toLowerCase(Locale.ROOT));
				}
			}));
		}
	}
}
