/*
 * Part of the local server that stands in for the app's servers: a small JSON reader and writer
 * (objects as LinkedHashMap, arrays as ArrayList, numbers as Long or Double).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Json {

	private final String text;
	private int at;

	private Json(String text) {
		this.text = text;
	}

	static Object parse(String text) {
		Json json = new Json(text);
		Object value = json.value();
		json.space();
		if (json.at != text.length()) {
			throw new IllegalArgumentException("JSON: text after the value at " + json.at);
		}
		return value;
	}

	private Object value() {
		space();
		char c = text.charAt(at);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			at++;
			while (!next('}')) {
				// Commas are optional here, so a missing or leading comma is accepted, unlike
				// standard JSON, which requires exactly one between items.
				next(',');
				space();
				String key = string();
				space();
				expect(':');
				map.put(key, value());
				space();
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			at++;
			while (!next(']')) {
				next(',');
				list.add(value());
				space();
			}
			return list;
		}
		if (c == '"') {
			return string();
		}
		int start = at;
		while (at < text.length() && "{}[],: \t\r\n".indexOf(text.charAt(at)) < 0) {
			at++;
		}
		String word = text.substring(start, at);
		switch (word) {
		case "true": return true;
		case "false": return false;
		case "null": return null;
		// Any other word goes to Double.valueOf, so NaN and Infinity parse here as numbers, which
		// standard JSON rejects.
		default: return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
		}
	}

	private String string() {
		expect('"');
		StringBuilder out = new StringBuilder();
		for (char c; (c = text.charAt(at++)) != '"';) {
			if (c == '\\') {
				c = text.charAt(at++);
				switch (c) {
				case 'n': c = '\n'; break;
				case 't': c = '\t'; break;
				case 'r': c = '\r'; break;
				case 'b': c = '\b'; break;
				case 'f': c = '\f'; break;
				case 'u': c = (char) Integer.parseInt(text.substring(at, at += 4), 16); break;
				// An unknown escape keeps its character here, where standard JSON rejects it.
				default: break;
				}
			}
			out.append(c);
		}
		return out.toString();
	}

	private void space() {
		while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
			at++;
		}
	}

	private boolean next(char c) {
		space();
		if (text.charAt(at) == c) {
			at++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!next(c)) {
			throw new IllegalArgumentException("JSON: '" + c + "' expected at " + at);
		}
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value instanceof Map) {
			out.append('{');
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (out.charAt(out.length() - 1) != '{') {
					out.append(',');
				}
				write(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			for (Object item : (List<?>) value) {
				if (out.charAt(out.length() - 1) != '[') {
					out.append(',');
				}
				write(item, out);
			}
			out.append(']');
		} else if (value instanceof String) {
			out.append('"');
			for (char c : ((String) value).toCharArray()) {
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < ' ') {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		} else {
			out.append(value);
		}
	}
}
