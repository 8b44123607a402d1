/*
 * A single transformation from one ConfigValues to another, which Dispatcher implements by
 * applying override values.
 */
package net.zalvilix;

import config.ConfigValues;

public interface CallTransform {
	ConfigValues transform(ConfigValues configValues);
}
